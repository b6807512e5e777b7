/*
 * Holds two Strings, id and bank_name, each null until its setter runs.
 */
package com.rensarex.ppnmerchants.bean;

/**
 * One bank of Shop.choose_bank.
 */
public class BankClassInfo {
    private String id;
    private String bank_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }
}
