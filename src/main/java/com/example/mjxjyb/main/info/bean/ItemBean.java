/*
 * Outer holder for a nested data type with read-only thumb and url fields that has no setters.
 */
package com.example.mjxjyb.main.info.bean;

public class ItemBean {

    public static class DataBean {
        private String thumb;
        private String url;

        public String getThumb() {
            return thumb;
        }

        public String getUrl() {
            return url;
        }
    }
}
