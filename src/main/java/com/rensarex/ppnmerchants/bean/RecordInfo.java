/*
 * Holds one member row as six text fields (sid, thumb, nickname, reg_time, real_name and tel) with
 * plain getters and setters.
 */
package com.rensarex.ppnmerchants.bean;

/**
 * One recommended member of Shopma.recommend.
 */
public class RecordInfo {
    /**
     * sid is text and is never compared here, so nothing in this type stops two rows from holding
     * the same value.
     */
    private String sid;
    private String thumb;
    private String nickname;
    /**
     * reg_time is a String and is not parsed, so ordering rows by it compares them as text.
     */
    private String reg_time;
    private String real_name;
    private String tel;

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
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

    public String getReg_time() {
        return reg_time;
    }

    public void setReg_time(String reg_time) {
        this.reg_time = reg_time;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
