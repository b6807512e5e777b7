/*
 * Holds one recorded order as eleven text fields with plain getters and setters and no logic.
 * Every value, money and score included, is a String, and each stays null until its setter runs.
 */
package com.rensarex.ppnmerchants.bean;

/**
 * One recorded order of the Ludan and Yingye history lists.
 */
public class OrderHistoryInfo {
    private String order_sn;
    private String shop_name;
    private String shop_dizhi;
    private String tel;
    private String member;
    private String nicheng;
    /**
     * money, bili and score sit side by side as text. Nothing here derives score from money and
     * bili or checks that they agree, so a caller that needs any of them as a number parses it
     * itself.
     */
    private String money;
    private String bili;
    private String score;
    /**
     * type is a String, so any test on it is a text match: "1" and "01" are not equal.
     */
    private String type;
    private String addtime;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShop_dizhi() {
        return shop_dizhi;
    }

    public void setShop_dizhi(String shop_dizhi) {
        this.shop_dizhi = shop_dizhi;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getMember() {
        return member;
    }

    public void setMember(String member) {
        this.member = member;
    }

    public String getNicheng() {
        return nicheng;
    }

    public void setNicheng(String nicheng) {
        this.nicheng = nicheng;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getBili() {
        return bili;
    }

    public void setBili(String bili) {
        this.bili = bili;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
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
}
