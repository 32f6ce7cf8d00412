/*
 * Read-only shape of the home reply. data holds one object per home row, and each row object
 * carries an is_start flag except hotProduct. hotProduct is a single product with id, title,
 * maxMoney and logo as strings.
 */
package com.example.mjxjyb.main.jk.bean;

import java.util.List;

public class NewHomeBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * One field per home row: JKAdapter counts the declared fields to get its rows.
     */
    public static class DataBean {
        private BannerBean banner;
        private StartBean prod_class;
        private HotProductBean hotProduct;
        private StartBean loanInfo;
        private StartBean classList;

        public BannerBean getBanner() {
            return banner;
        }

        public StartBean getProd_class() {
            return prod_class;
        }

        public HotProductBean getHotProduct() {
            return hotProduct;
        }

        public StartBean getClassList() {
            return classList;
        }
    }

    /**
     * Base for rows that can be switched on or off: is_start is an int flag and stays 0 if it is
     * never set.
     */
    public static class StartBean {
        private int is_start;

        public int getIs_start() {
            return is_start;
        }
    }

    /**
     * Banner row: inherits is_start and adds a list of slides, each with a link state and a link
     * url kept as strings.
     */
    public static class BannerBean extends StartBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String linkState;
            private String linkUrl;

            public String getLinkState() {
                return linkState;
            }

            public String getLinkUrl() {
                return linkUrl;
            }
        }
    }

    /**
     * Not a StartBean, so this row has no is_start flag; maxMoney stays a string rather than a
     * number.
     */
    public static class HotProductBean {
        private String id;
        private String title;
        private String maxMoney;
        private String logo;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getMaxMoney() {
            return maxMoney;
        }

        public String getLogo() {
            return logo;
        }
    }
}
