/*
 * Holds one advert record as plain text fields plus a boolean flag, read and written only through
 * its getters and setters, with no checks or conversion of its own.
 */
package com.rensarex.ppnmerchants.bean;

public class AdvertInfo {
    private String a_id;
    private String ad_content;//广告名称
    /**
     * starttime and endtime are kept as given text; nothing here parses them or checks that one
     * comes before the other.
     */
    private String starttime;
    private String endtime;
    private String youqiangqi;
    private String img;
    /**
     * A primitive, so it reads false when never set and, unlike the String fields, can never be
     * null.
     */
    private boolean isguoqi;

    public boolean getIsguoqi() {
        return isguoqi;
    }

    public void setIsguoqi(boolean isguoqi) {
        this.isguoqi = isguoqi;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getA_id() {
        return a_id;
    }

    public void setA_id(String a_id) {
        this.a_id = a_id;
    }

    public String getYouqiangqi() {
        return youqiangqi;
    }

    public void setYouqiangqi(String youqiangqi) {
        this.youqiangqi = youqiangqi;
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
}
