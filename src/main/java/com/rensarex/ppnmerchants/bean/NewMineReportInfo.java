/*
 * Models a report response that combines summary totals, a data list of NewReportBean rows and a
 * ret list of score records typed as CoreRecordInfo.RetBean. The doc sample shows both lists
 * together, with ret objects in the same shape CoreRecordInfo uses, so one nested type serves both
 * responses. All scalar values are Strings holding text as delivered, including the empty sumnow.
 */
package com.rensarex.ppnmerchants.bean;

import java.util.List;

public class NewMineReportInfo {

    /**
     * sumnow :
     * sumall : 11
     * totlereplay : 162.30
     * data : [{"id":"77","uid":"4","repay":"6.00","create_time":"1513218929","ratio":"0.1000","score":"60.00","addtime":"1513218929","newscore":"0.6"}]
     * state : 1
     * ret : [{"uid":"4","sid":"1","ratio":"0.1000","score":"50.00","create_time":"1513220200","status":"待用户确认","finish_time":"1525420200","sign_thumb":"","is_duihuan":"0","id":"58","newscore":"0.5","duihuantime":"0","storetypes":"1","yujimoney":"1","title":"环保建议"}]
     * jifenrepay : 3.50
     * qitarepay : 6.00
     */

    private String sumnow;
    private String sumall;
    private String totlereplay;
    /**
     * state comes as text such as 1 in the sample; compare it as a string.
     */
    private String state;
    /**
     * jifenrepay and qitarepay, e.g. 3.50 and 6.00, keep their two decimals as text.
     */
    private String jifenrepay;
    private String qitarepay;
    /**
     * sum_repay and now_repay are absent from the sample and stay null unless the response
     * includes them.
     */
    private String sum_repay;     //累计总收益
    private String now_repay;     //今日预计收益
    /**
     * Null until set; no empty list is created here.
     */
    private List<NewReportBean> data;
    /**
     * Shares CoreRecordInfo.RetBean, so each element also carries the client-side isChooseScore
     * flag, starting false.
     */
    private List<CoreRecordInfo.RetBean> ret;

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

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this object.
     */
    public List<NewReportBean> getData() {
        return data;
    }

    public void setData(List<NewReportBean> data) {
        this.data = data;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<CoreRecordInfo.RetBean> getRet() {
        return ret;
    }

    public void setRet(List<CoreRecordInfo.RetBean> ret) {
        this.ret = ret;
    }

    public String getJifenrepay() {
        return jifenrepay;
    }

    public void setJifenrepay(String jifenrepay) {
        this.jifenrepay = jifenrepay;
    }

    public String getQitarepay() {
        return qitarepay;
    }

    public void setQitarepay(String qitarepay) {
        this.qitarepay = qitarepay;
    }


    public String getSum_repay() {
        return sum_repay;
    }

    public void setSum_repay(String sum_repay) {
        this.sum_repay = sum_repay;
    }

    public String getNow_repay() {
        return now_repay;
    }

    public void setNow_repay(String now_repay) {
        this.now_repay = now_repay;
    }

    /**
     * One row of the data array; its ratio is text here, e.g. 0.1000, whereas RetBean stores ratio
     * as a double, so the two need different handling.
     */
    public static class NewReportBean {
        /**
         * id : 77
         * uid : 4
         * repay : 6.00
         * create_time : 1513218929
         * ratio : 0.1000
         * score : 60.00
         * addtime : 1513218929
         * newscore : 0.6
         */

        private String id;
        private String uid;
        private String repay;
        /**
         * create_time and addtime both arrive as digit strings, equal in the sample, and are kept
         * unchanged.
         */
        private String create_time;
        private String ratio;
        private String score;
        private String addtime;
        private String newscore;   //可以兑换的积分

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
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

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getNewscore() {
            return newscore;
        }

        public void setNewscore(String newscore) {
            this.newscore = newscore;
        }
    }

}
