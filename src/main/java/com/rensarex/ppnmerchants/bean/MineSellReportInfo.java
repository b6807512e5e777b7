/*
 * Models a sales report response: summary totals as text plus a data list of MineSellBean entries,
 * per the doc sample. Values stay as delivered strings, so the empty sumnow in the sample is
 * stored as an empty string, not null or zero.
 */
package com.rensarex.ppnmerchants.bean;

import java.util.List;

public class MineSellReportInfo {

    /**
     * sumnow :
     * sumall : 30
     * totlereplay : 162.30
     * data : [{"id":"19","sid":"1","repay":"0.60","addtime":"1511875836","newrepay":"100"},{"id":"18","sid":"1","repay":"0.40","addtime":"1511873333","newrepay":"30"}]
     */

    private String sumnow;
    private String sumall;
    /**
     * Sample values such as 30 and 162.30 are kept as text, so sums or comparisons need explicit
     * parsing.
     */
    private String totlereplay;
    /**
     * Null until set; each element matches one object in the sample data array.
     */
    private List<MineSellBean> data;
    /**
     * Not in the sample, so it stays null when the response lacks it.
     */
    private String yestdaymoney;//昨日营业额

    public String getSumnow() {
        return sumnow;
    }

    public void setSumnow(String sumnow) {
        this.sumnow = sumnow;
    }

    public String getSumall() {
        return sumall;
    }

    public void setSumall(String sumall) {
        this.sumall = sumall;
    }

    public String getTotlereplay() {
        return totlereplay;
    }

    public void setTotlereplay(String totlereplay) {
        this.totlereplay = totlereplay;
    }

    public List<MineSellBean> getData() {
        return data;
    }

    public void setData(List<MineSellBean> data) {
        this.data = data;
    }

    public String getYestdaymoney() {
        return yestdaymoney;
    }

    public void setYestdaymoney(String yestdaymoney) {
        this.yestdaymoney = yestdaymoney;
    }

    /**
     * One report row; the sample pairs repay 0.60 with newrepay 100, both kept as text with their
     * original decimals.
     */
    public static class MineSellBean {
        /**
         * id : 19
         * sid : 1
         * repay : 0.60
         * addtime : 1511875836
         * newrepay : 100
         */

        private String id;
        private String sid;
        private String repay;
        private String addtime;
        private String newrepay;

        public String getId() {
            return id;
        }

        public void setId(String id) {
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

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getNewrepay() {
            return newrepay;
        }

        public void setNewrepay(String newrepay) {
            this.newrepay = newrepay;
        }
    }
}
