/*
 * Pairs a name with a tel, both stored exactly as given, with no format check on tel, and both
 * null until set.
 */
package com.rensarex.ppnmerchants.bean;

/**
 * One earlier customer of Ludan.old.
 */
public class HistoryPhoneBean {
    private String name;
    private String tel;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
