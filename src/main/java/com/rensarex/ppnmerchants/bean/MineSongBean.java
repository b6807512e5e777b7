/*
 * Holds one option as an id, a name and a money value, all text. money must be parsed before it is
 * added to an amount, and each field is null until set.
 */
package com.rensarex.ppnmerchants.bean;

/**
 * One delivery-fee option of Ludan.gettype.
 */
public class MineSongBean {
    private String id;
    private String name;
    private String money;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
