/*
 * Holds four String fields of one card with plain accessors.
 */
package com.rensarex.ppnmerchants.bean;

import java.io.Serializable;

/**
 * One bank card of Shop.myCredit. Serializable because MineBankAty hands it back in a Bundle.
 */
public class BankCardInfo implements Serializable {
    /**
     * Every field is a String, which is serializable, so the whole object can be written as it
     * stands; a non-serializable field added later would break that.
     */
    private String id;
    private String bank_name;
    private String account_number;
    private String icon;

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

    public String getAccount_number() {
        return account_number;
    }

    public void setAccount_number(String account_number) {
        this.account_number = account_number;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
