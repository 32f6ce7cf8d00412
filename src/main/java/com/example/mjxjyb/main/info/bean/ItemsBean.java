/*
 * Read-only shape of a list reply: ret holds the status, and data holds a list of articles, each
 * with title, subtitle, time, thumb and url as strings. Callers reach the articles through
 * getData().getList(), so a reply without data gives null at the first step.
 */
package com.example.mjxjyb.main.info.bean;

import java.util.List;

public class ItemsBean {
    private int ret;
    private DataBean data;

    public int getRet() {
        return ret;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String title;
            private String subtitle;
            private String time;
            private String thumb;
            private String url;

            public String getTitle() {
                return title;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public String getTime() {
                return time;
            }

            public String getThumb() {
                return thumb;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
