/*
 * Single-field holder: zhekou is stored and returned as text, null until set.
 */
package com.rensarex.ppnmerchants.bean;

/**
 * One discount choice of Yingye.activezhekou.
 */
public class ActiveZhekouBean {
    private String zhekou;

    public String getZhekou() {
        return zhekou;
    }

    public void setZhekou(String zhekou) {
        this.zhekou = zhekou;
    }
}
