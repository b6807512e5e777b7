/*
 * Holds one record of member and store text fields, all Strings set and read as given, with no
 * validation.
 */
package com.rensarex.ppnmerchants.bean;

public class LuDanBean {
    /**
     * Every field starts null until its setter runs.
     */
    private String member;
    private String store_name;
    private String store_place;
    private String jifen;//积分转入时间
    /**
     * Both jifen and bili stay raw text; bili is not converted to a number here, so callers parse
     * it themselves.
     */
    private String bili;//积分比例

    public String getMember() {
        return member;
    }

    public void setMember(String member) {
        this.member = member;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getStore_place() {
        return store_place;
    }

    public void setStore_place(String store_place) {
        this.store_place = store_place;
    }

    public String getJifen() {
        return jifen;
    }

    public void setJifen(String jifen) {
        this.jifen = jifen;
    }

    public String getBili() {
        return bili;
    }

    public void setBili(String bili) {
        this.bili = bili;
    }
}
