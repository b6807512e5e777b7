/*
 * Holds one order as text fields for its number, buyer, amounts, time and four status values, plus
 * a list of goods lines of the nested MyBuyGoodsInfo type. Every value, money and status codes
 * included, is a String, so any sum, compare or branch on them is left to the caller, by parsing
 * or by string equality. The goods list is null until set, and its getter returns the stored list
 * itself.
 */
package com.rensarex.ppnmerchants.bean;

import java.util.List;

/**
 * One order of ChargeGoods.myshoporder.
 */
public class MineOrderInfo {
    private String order_sn;
    private String username;
    private String userphone;
    /**
     * money, pay and discount are separate text values. Nothing here derives one from another or
     * checks that they agree, so a screen that shows a total must choose which field to read.
     */
    private String money;
    private String pay;
    private String type;
    private String addtime;
    /**
     * pay_status, s_status, u_status and status are four independent Strings. Setting one never
     * changes the others, so a caller must update each one it relies on.
     */
    private String pay_status;
    private String s_status;
    private String u_status;
    private String status;
    private String discount;
    private String score;
    private String require;
    /**
     * Null until set, and null is distinct from an empty list, so check before iterating.
     */
    private List<MyBuyGoodsInfo> goods;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserphone() {
        return userphone;
    }

    public void setUserphone(String userphone) {
        this.userphone = userphone;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getPay_status() {
        return pay_status;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public String getS_status() {
        return s_status;
    }

    public void setS_status(String s_status) {
        this.s_status = s_status;
    }

    public String getU_status() {
        return u_status;
    }

    public void setU_status(String u_status) {
        this.u_status = u_status;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getRequire() {
        return require;
    }

    public void setRequire(String require) {
        this.require = require;
    }

    public List<MyBuyGoodsInfo> getGoods() {
        return goods;
    }

    public void setGoods(List<MyBuyGoodsInfo> goods) {
        this.goods = goods;
    }

    /**
     * One goods line. goods_thumb is a list, so a line may carry several pictures or none, and
     * that list is null until set.
     */
    public static class MyBuyGoodsInfo {
        private List<String> goods_thumb;
        private String name;
        /**
         * price, score and number are text. A line total needs price and number parsed first:
         * price "2.50" and number "3" give 7.50 as numbers, but joining the Strings gives "2.503".
         */
        private String price;
        private String score;
        private String number;

        public List<String> getGoods_thumb() {
            return goods_thumb;
        }

        public void setGoods_thumb(List<String> goods_thumb) {
            this.goods_thumb = goods_thumb;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }
}
