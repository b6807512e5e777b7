/*
 * Declares no fields of its own and only holds two nested types. ExpressDeliveryBean is a single
 * name; MyBuyGoodsBean is one goods line with thumbnails, name, score, price and number. Both are
 * plain getter and setter holders with no parsing or checks.
 */
package com.rensarex.ppnmerchants.bean;

import java.util.List;

/**
 * One order's detail: the couriers to choose from and the goods lines.
 */
public class MineOrderDetailsInfo {

    public static class ExpressDeliveryBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Has the same fields as MineOrderInfo.MyBuyGoodsInfo but is a separate type, so turning one
     * into the other means copying field by field.
     */
    public static class MyBuyGoodsBean {
        private List<String> goods_thumb;
        private String name;
        private String score;
        private String price;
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

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }
}
