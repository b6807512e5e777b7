/*
 * Has no fields of its own and serves only as the enclosing type for JiluBean, one record of user,
 * time and money kept as text.
 */
package com.rensarex.ppnmerchants.bean;

/**
 * Turnover records; only the row type is used.
 */
public class TurnoverHistoryInfo {

    public static class JiluBean {
        private String user;
        private String time;
        /**
         * Kept as a string, so summing records needs parsing first, e.g. new BigDecimal("12.50").
         */
        private String money;

        public String getUser() {
            return user;
        }

        public void setUser(String user) {
            this.user = user;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
