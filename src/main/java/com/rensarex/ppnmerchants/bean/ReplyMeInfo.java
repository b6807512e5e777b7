/*
 * Holds one entry as fourteen text fields with plain getters and setters and no logic. Every field
 * is null until set, and nothing here requires any of them, so a caller that reads a field never
 * set gets null.
 */
package com.rensarex.ppnmerchants.bean;

/**
 * One reply or like of Shop.remind.
 */
public class ReplyMeInfo {
    private String cid;
    private String uid;
    /**
     * cid, uid and rid are three separate text values. Nothing here links them to each other or to
     * fields of any other type.
     */
    private String rid;
    private String thumb;
    private String nickname;
    private String time;
    private String content;
    private String dynamic_nickname;
    private String dynamic_content;
    private String replyed_content;
    /**
     * replyed_shop_nickname and replyed_cus_nickname are two separate fields, and nothing here
     * chooses between them. A caller showing the replied-to name must decide which one to use, for
     * example by checking each for null or empty.
     */
    private String replyed_shop_nickname;
    private String replyed_cus_nickname;
    /**
     * dynamic_img is one String, not a list, so this entry carries at most one image reference.
     */
    private String dynamic_img;
    /**
     * point_type is a String, so any branch on it is a text match: "1" and "1 " are not equal.
     */
    private String point_type;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDynamic_nickname() {
        return dynamic_nickname;
    }

    public void setDynamic_nickname(String dynamic_nickname) {
        this.dynamic_nickname = dynamic_nickname;
    }

    public String getDynamic_content() {
        return dynamic_content;
    }

    public void setDynamic_content(String dynamic_content) {
        this.dynamic_content = dynamic_content;
    }

    public String getReplyed_content() {
        return replyed_content;
    }

    public void setReplyed_content(String replyed_content) {
        this.replyed_content = replyed_content;
    }

    public String getReplyed_shop_nickname() {
        return replyed_shop_nickname;
    }

    public void setReplyed_shop_nickname(String replyed_shop_nickname) {
        this.replyed_shop_nickname = replyed_shop_nickname;
    }

    public String getReplyed_cus_nickname() {
        return replyed_cus_nickname;
    }

    public void setReplyed_cus_nickname(String replyed_cus_nickname) {
        this.replyed_cus_nickname = replyed_cus_nickname;
    }

    public String getDynamic_img() {
        return dynamic_img;
    }

    public void setDynamic_img(String dynamic_img) {
        this.dynamic_img = dynamic_img;
    }

    public String getPoint_type() {
        return point_type;
    }

    public void setPoint_type(String point_type) {
        this.point_type = point_type;
    }
}
