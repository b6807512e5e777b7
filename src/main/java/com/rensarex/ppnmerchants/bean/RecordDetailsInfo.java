/*
 * Holds one purchase row as six text fields with plain getters and setters and no logic.
 */
package com.rensarex.ppnmerchants.bean;

/**
 * One purchase of a recommended member, from Shopma.recommendlist.
 */
public class RecordDetailsInfo {
    private String xiaofei_name;
    private String tel;
    private String shop_name;
    /**
     * xiaofei_jine and xiaofei_zhekou are Strings, so any derived amount needs each one parsed
     * first. Nothing here computes one from the other or checks its range.
     */
    private String xiaofei_jine;
    private String xiaofei_zhekou;
    /**
     * add_time is kept as text in whatever form it was set. Nothing parses it here, so sorting
     * rows by it is a string sort, not a time sort.
     */
    private String add_time;

    public String getXiaofei_name() {
        return xiaofei_name;
    }

    public void setXiaofei_name(String xiaofei_name) {
        this.xiaofei_name = xiaofei_name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getXiaofei_jine() {
        return xiaofei_jine;
    }

    public void setXiaofei_jine(String xiaofei_jine) {
        this.xiaofei_jine = xiaofei_jine;
    }

    public String getXiaofei_zhekou() {
        return xiaofei_zhekou;
    }

    public void setXiaofei_zhekou(String xiaofei_zhekou) {
        this.xiaofei_zhekou = xiaofei_zhekou;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }
}
