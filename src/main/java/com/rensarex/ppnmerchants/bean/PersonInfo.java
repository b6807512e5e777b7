/*
 * Holds a profile as five text fields with plain getters and setters.
 */
package com.rensarex.ppnmerchants.bean;

/**
 * Reply of Shop.shopInfo.
 */
public class PersonInfo {
    private String thumb;
    private String nickname;
    /**
     * phone, real_name and id_number are stored exactly as given, with no format or length check.
     * Each setter accepts null and an empty string alike, so a caller that needs a valid value
     * must check before reading or displaying it.
     */
    private String phone;
    private String real_name;
    private String id_number;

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getId_number() {
        return id_number;
    }

    public void setId_number(String id_number) {
        this.id_number = id_number;
    }
}
