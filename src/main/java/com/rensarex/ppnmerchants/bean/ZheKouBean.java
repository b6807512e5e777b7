/*
 * One row of a discount list with id, zhekou, bili and jifen as text, plus a local ischoose flag
 * for marking the picked row.
 */
package com.rensarex.ppnmerchants.bean;

/**
 * One discount and points ratio of the zhekou lists.
 */
public class ZheKouBean {
    private String id;
    private String zhekou;
    private String bili;
    private String jifen;
    /**
     * Local selection state, not in the reply.
     */
    private boolean ischoose;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getZhekou() {
        return zhekou;
    }

    public void setZhekou(String zhekou) {
        this.zhekou = zhekou;
    }

    public String getBili() {
        return bili;
    }

    public void setBili(String bili) {
        this.bili = bili;
    }

    public String getJifen() {
        return jifen;
    }

    public void setJifen(String jifen) {
        this.jifen = jifen;
    }

    /**
     * Returns false for every freshly parsed row, since the reply carries no such value.
     */
    public boolean getIschoose() {
        return ischoose;
    }

    public void setIschoose(boolean ischoose) {
        this.ischoose = ischoose;
    }
}
