/*
 * Read-only shape of a paged list reply: data holds total and the current page of loan products,
 * each with id, name, logo, amount text, lending time and rate as strings. LoanFragment stores
 * total as its page count and stops loading more once its page number reaches that count.
 */
package com.example.mjxjyb.main.loan.bean;

import java.util.List;

public class ClassListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String name;
            private String logo;
            private String money_str;
            private String lending_time;
            private String rate;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }

            public String getMoney_str() {
                return money_str;
            }

            public String getLending_time() {
                return lending_time;
            }

            public String getRate() {
                return rate;
            }
        }
    }
}
