/*
 * Read-only shape of a product detail reply: data holds the product's name, logo, money_str, rate,
 * deadline and repay_type as strings, plus the application and required string lists.
 */
package com.example.mjxjyb.main.loan.bean;

import java.util.List;

public class ItemDetailsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String logo;
        private String money_str;
        private String rate;
        private String deadline;
        private String repay_type;
        private List<String> application;
        private List<String> required;

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getMoney_str() {
            return money_str;
        }

        public String getRate() {
            return rate;
        }

        public String getDeadline() {
            return deadline;
        }

        public String getRepay_type() {
            return repay_type;
        }

        public List<String> getApplication() {
            return application;
        }

        public List<String> getRequired() {
            return required;
        }
    }
}
