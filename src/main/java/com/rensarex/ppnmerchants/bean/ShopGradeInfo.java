/*
 * Wraps the list of shop types returned by Shop.nexttypes, each row holding an id, a name and a
 * money value, all kept as text.
 */
package com.rensarex.ppnmerchants.bean;

import java.util.List;

/**
 * Reply of Shop.nexttypes.
 */
public class ShopGradeInfo {
    /**
     * Stays null unless the reply fills it, so callers check before iterating.
     */
    private List<ShopGradeTypeBean> shoptypes;

    public List<ShopGradeTypeBean> getShoptypes() {
        return shoptypes;
    }

    public void setShoptypes(List<ShopGradeTypeBean> shoptypes) {
        this.shoptypes = shoptypes;
    }

    public static class ShopGradeTypeBean {
        private String id;
        private String name;
        /**
         * Kept as text exactly as sent, so a value such as "99.00" keeps its two decimals.
         */
        private String money;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
