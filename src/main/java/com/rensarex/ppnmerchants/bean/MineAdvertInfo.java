/*
 * Holds two lists of advert records. ZhengzaiBean carries an image, text, start and end times and
 * the goods it shows; GuoqiBean declares no fields. Each ZhengzaiBean's goods list, unlike the two
 * outer lists, is null until set. Getters return the stored lists, so adding through them changes
 * this object.
 */
package com.rensarex.ppnmerchants.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of Ad.index: the adverts playing now and the expired ones.
 */
public class MineAdvertInfo {
    /**
     * Both lists start empty, because MineAdvertAty adds them to its own lists without a check.
     */
    private List<ZhengzaiBean> zhengzai = new ArrayList<>();
    private List<GuoqiBean> guoqi = new ArrayList<>();

    public List<ZhengzaiBean> getZhengzai() {
        return zhengzai;
    }

    /**
     * Stores the given list itself. Passing null replaces the empty default, so a later
     * getZhengzai() returns null.
     */
    public void setZhengzai(List<ZhengzaiBean> zhengzai) {
        this.zhengzai = zhengzai;
    }

    public List<GuoqiBean> getGuoqi() {
        return guoqi;
    }

    /**
     * Same as setZhengzai: the given list is stored as is, and null replaces the empty default.
     */
    public void setGuoqi(List<GuoqiBean> guoqi) {
        this.guoqi = guoqi;
    }

    public static class ZhengzaiBean {
        private String a_id;
        private String img;
        private String ad_content;
        /**
         * starttime and endtime are text. Nothing here parses either one or checks that the start
         * comes before the end.
         */
        private String starttime;
        private String endtime;
        /**
         * Null until set, so iterate it only after a check.
         */
        private List<IndexGoodsBean> goods;

        public String getA_id() {
            return a_id;
        }

        public void setA_id(String a_id) {
            this.a_id = a_id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getAd_content() {
            return ad_content;
        }

        public void setAd_content(String ad_content) {
            this.ad_content = ad_content;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public List<IndexGoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<IndexGoodsBean> goods) {
            this.goods = goods;
        }
    }

    /**
     * An expired advert. No member of it is read.
     */
    public static class GuoqiBean {
    }

    /**
     * Holds one goods entry's thumbnail and three prices, all as Strings. Comparing prices as text
     * orders "10" before "9", so a numeric compare needs a parse first.
     */
    public static class IndexGoodsBean {
        private String goods_thumb;
        private String hprice;
        private String goods_price;
        private String sprice;

        public String getGoods_thumb() {
            return goods_thumb;
        }

        public void setGoods_thumb(String goods_thumb) {
            this.goods_thumb = goods_thumb;
        }

        public String getHprice() {
            return hprice;
        }

        public void setHprice(String hprice) {
            this.hprice = hprice;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getSprice() {
            return sprice;
        }

        public void setSprice(String sprice) {
            this.sprice = sprice;
        }
    }
}
