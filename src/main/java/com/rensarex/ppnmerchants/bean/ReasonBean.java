/*
 * Pairs a tl_id text key with a reason string, both set and read as given with no checks.
 */
package com.rensarex.ppnmerchants.bean;

public class ReasonBean {
    private String tl_id;
    private String reason;

    public String getTl_id() {
        return tl_id;
    }

    public void setTl_id(String tl_id) {
        this.tl_id = tl_id;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
