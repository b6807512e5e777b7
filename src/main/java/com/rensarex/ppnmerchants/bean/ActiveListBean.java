/*
 * Plain holder of seven String fields for one activity entry, with one getter and setter each and
 * no checks or conversions.
 */
package com.rensarex.ppnmerchants.bean;

/**
 * One activity of Yingye.activelist.
 */
public class ActiveListBean {
    /**
     * Every field starts null and stays null until its setter runs; starttime and endtime are raw
     * text, never parsed here.
     */
    private String id;
    private String activename;
    private String activepic;
    private String starttime;
    private String endtime;
    /**
     * status and types are free text; no allowed values are enforced.
     */
    private String status;
    private String types;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getActivename() {
        return activename;
    }

    public void setActivename(String activename) {
        this.activename = activename;
    }

    public String getActivepic() {
        return activepic;
    }

    public void setActivepic(String activepic) {
        this.activepic = activepic;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTypes() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }
}
