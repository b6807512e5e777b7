/*
 * Holds one row as four text fields with plain getters and setters. convert_repay and status stay
 * Strings, so a sum or status test needs a parse or a string compare by the caller, and every
 * field is null until set.
 */
package com.rensarex.ppnmerchants.bean;

/**
 * One row of Shop.converts.
 */
public class ExchangeHistoryInfo {
    private String create_time;
    private String convert_repay;
    private String use;
    private String status;

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getConvert_repay() {
        return convert_repay;
    }

    public void setConvert_repay(String convert_repay) {
        this.convert_repay = convert_repay;
    }

    public String getUse() {
        return use;
    }

    public void setUse(String use) {
        this.use = use;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
