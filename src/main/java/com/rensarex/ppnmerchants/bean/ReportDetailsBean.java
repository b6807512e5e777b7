/*
 * Holds one detail line as three text fields, recommend, create_time and repay, with plain getters
 * and setters. repay is a String, so a total needs each value parsed first, and all three fields
 * are null until set.
 */
package com.rensarex.ppnmerchants.bean;

/**
 * One detail line of the business report.
 */
public class ReportDetailsBean {
    private String recommend;
    private String create_time;
    private String repay;

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getRepay() {
        return repay;
    }

    public void setRepay(String repay) {
        this.repay = repay;
    }
}
