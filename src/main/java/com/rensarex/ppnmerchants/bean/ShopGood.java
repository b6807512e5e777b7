/*
 * Holds one good as the shop's goods replies send it, with every value kept as text and the
 * thumbnails as a list of strings. AddGoodAty reads a list of these from the Shop.GoodsInfo reply
 * through AppJsonUtil.getArrayList and copies the one whose id matches its own into the edit form.
 */
package com.rensarex.ppnmerchants.bean;

import java.util.List;

/**
 * One good of Shop.GoodsInfo or Ad.activegoods.
 */
public class ShopGood {
    /**
     * Compared with String.equals against the "id" extra in AddGoodAty, so "7" and "07" count as
     * different goods.
     */
    private String id;
    private String goods_name;
    /**
     * Not read by AddGoodAty, which starts its photo grid empty when editing, so existing
     * thumbnails are not shown there.
     */
    private List<String> goods_thumb;
    private String goods_price;
    private String goods_discount;
    private String endtime;
    /**
     * AddGoodAty shows its activity block only when this is exactly "1"; any other value, or null,
     * leaves the block as it was.
     */
    private String is_huodong;
    private String hprice;
    private String goods_content;
    private String goods_endprice;
    /**
     * Read as checked only when exactly "1"; AddGoodAty sends "1" or "0" back, so a null here
     * becomes "0" once an edit is saved.
     */
    private String isonline;
    private String num;
    /**
     * Local selection state, not in the reply.
     */
    private boolean choose;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public List<String> getGoods_thumb() {
        return goods_thumb;
    }

    public void setGoods_thumb(List<String> goods_thumb) {
        this.goods_thumb = goods_thumb;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getGoods_discount() {
        return goods_discount;
    }

    public void setGoods_discount(String goods_discount) {
        this.goods_discount = goods_discount;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getIs_huodong() {
        return is_huodong;
    }

    public void setIs_huodong(String is_huodong) {
        this.is_huodong = is_huodong;
    }

    public String getHprice() {
        return hprice;
    }

    public void setHprice(String hprice) {
        this.hprice = hprice;
    }

    public String getGoods_content() {
        return goods_content;
    }

    public void setGoods_content(String goods_content) {
        this.goods_content = goods_content;
    }

    public String getGoods_endprice() {
        return goods_endprice;
    }

    public void setGoods_endprice(String goods_endprice) {
        this.goods_endprice = goods_endprice;
    }

    public String getIsonline() {
        return isonline;
    }

    public void setIsonline(String isonline) {
        this.isonline = isonline;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    /**
     * False for every parsed good until setChoose is called, since the reply carries no value for
     * it.
     */
    public boolean getChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
