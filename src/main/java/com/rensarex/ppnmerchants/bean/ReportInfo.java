/*
 * Models a report response with summary text fields, rate and type fields, and a result list of
 * ResultBean rows, matching the doc sample above the fields. Every scalar is a String kept exactly
 * as delivered, so empty sample values such as sum_now and myjz stay empty strings. ResultBean is
 * the one place where id is an int, following the unquoted ids in the sample.
 */
package com.rensarex.ppnmerchants.bean;

import java.util.List;

public class ReportInfo {
    /**
     * sum_all : 30
     * sum_now :
     * yes_repay: 25
     * days : 8
     * result : [{"id":83,"sid":"2","repay":"","create_time":"1510545600","ratio":"0.6000","type":"+"},{"id":76,"sid":"2","repay":"300.00","create_time":"1509935655","ratio":"0.6000","type":"+"},{"id":75,"sid":"2","repay":"400.00","create_time":"1509925694","ratio":"0.4000","type":"+"},{"id":74,"sid":"2","repay":"200.00","create_time":"1509925655","ratio":"0.6000","type":"+"},{"id":73,"sid":"2","repay":"400.00","create_time":"1509925611","ratio":"0.4000","type":"+"},{"id":72,"sid":"2","repay":"400.00","create_time":"1509925345","ratio":"0.4000","type":"+"},{"id":71,"sid":"2","repay":"1.00","create_time":"1509924754","ratio":"0.4000","type":"+"},{"id":49,"sid":"2","repay":"0.40","create_time":"1509406552","ratio":"0.4000","type":"+"}]
     * mytype : 普通会员
     * mylilv : 0.40
     * days_lilv : 0.90
     * myjz :
     * myoldday : 27
     * myoldlilv : 0.60
     * myoldtype : 广告商
     */

    private String sum_all;
    private String sum_now;
    private String yes_repay;
    /**
     * days arrives as text, e.g. 8, which in the sample equals the number of result rows; nothing
     * here enforces that.
     */
    private String days;
    /**
     * The myold fields sit beside mytype and mylilv as separate values, e.g. mylilv 0.40 next to
     * myoldlilv 0.60 in the sample; all are text.
     */
    private String mytype;
    private String mylilv;
    private String myjz;
    private String days_lilv;
    private String myoldday;
    private String myoldlilv;
    private String myoldtype;
    /**
     * Null until set; order is whatever the response lists, which in the sample runs by descending
     * id.
     */
    private List<ResultBean> result;

    public String getYes_repay() {
        return yes_repay;
    }

    public void setYes_repay(String yes_repay) {
        this.yes_repay = yes_repay;
    }

    public String getSum_all() {
        return sum_all;
    }

    public void setSum_all(String sum_all) {
        this.sum_all = sum_all;
    }

    public String getSum_now() {
        return sum_now;
    }

    public void setSum_now(String sum_now) {
        this.sum_now = sum_now;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public String getMytype() {
        return mytype;
    }

    public void setMytype(String mytype) {
        this.mytype = mytype;
    }

    public String getMylilv() {
        return mylilv;
    }

    public void setMylilv(String mylilv) {
        this.mylilv = mylilv;
    }

    public String getMyjz() {
        return myjz;
    }

    public void setMyjz(String myjz) {
        this.myjz = myjz;
    }

    public String getDays_lilv() {
        return days_lilv;
    }

    public void setDays_lilv(String days_lilv) {
        this.days_lilv = days_lilv;
    }

    public String getMyoldtype() {
        return myoldtype;
    }

    public void setMyoldtype(String myoldtype) {
        this.myoldtype = myoldtype;
    }

    public String getMyoldlilv() {
        return myoldlilv;
    }

    public void setMyoldlilv(String myoldlilv) {
        this.myoldlilv = myoldlilv;
    }

    public String getMyoldday() {
        return myoldday;
    }

    public void setMyoldday(String myoldday) {
        this.myoldday = myoldday;
    }

    /**
     * One result row; its fields match the sample result objects.
     */
    public static class ResultBean {
        /**
         * id : 83
         * sid : 2
         * repay :
         * create_time : 1510545600
         * ratio : 0.6000
         * type : +
         */

        private int id;
        private String sid;
        /**
         * repay may be an empty string, as in the first sample row, so callers parsing it as a
         * number must handle empty text.
         */
        private String repay;
        private String create_time;
        /**
         * ratio stays text with four decimals, e.g. 0.6000, unlike RetBean's double ratio.
         */
        private String ratio;
        /**
         * type is a sign string, + in every sample row; no other values are checked here.
         */
        private String type;

        /**
         * id is an int, unlike the String ids elsewhere, matching the sample, which sends it
         * unquoted, e.g. 83; a missing id reads as 0.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getRepay() {
            return repay;
        }

        public void setRepay(String repay) {
            this.repay = repay;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getRatio() {
            return ratio;
        }

        public void setRatio(String ratio) {
            this.ratio = ratio;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
