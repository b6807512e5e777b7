/*
 * Models one response carrying score records plus summary text fields, where each record is a
 * nested RetBean. The doc sample below shows the shape: top-level list, trepay and shoptype, and a
 * ret array whose objects map field by field onto RetBean. Nearly every value, numbers included,
 * is held as a String exactly as delivered, so callers do any parsing. RetBean is also the element
 * type of NewMineReportInfo's ret list, so changing its fields changes both responses.
 */
package com.rensarex.ppnmerchants.bean;

import java.util.List;

public class CoreRecordInfo {

    /**
     * list : 1
     * ret : [{"uid":"4","sid":"1","ratio":"0.1000","score":"50.00","create_time":"1513220200","status":"待用户确认","finish_time":"1525420200","sign_thumb":"","is_duihuan":"0","id":"58","newscore":"0.5","duihuantime":"0","storetypes":"1","yujimoney":"1","title":"环保建议"}]
     * trepay : 6.00
     * shoptype : 否
     */

    private String list;
    /**
     * Held as text such as 6.00 in the sample, keeping the two decimals as delivered rather than
     * as a double.
     */
    private String trepay;
    private String shoptype;
    /**
     * Stays null until set; nothing here creates an empty list, so callers iterating it must check
     * for null first.
     */
    private List<RetBean> ret;

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }

    public List<RetBean> getRet() {
        return ret;
    }

    public void setRet(List<RetBean> ret) {
        this.ret = ret;
    }

    public String getShoptype() {
        return shoptype;
    }

    public void setShoptype(String shoptype) {
        this.shoptype = shoptype;
    }

    public String getTrepay() {
        return trepay;
    }

    public void setTrepay(String trepay) {
        this.trepay = trepay;
    }

    /**
     * One score record whose fields follow the sample's ret objects; money and store_name are not
     * in that sample, so they stay null when absent.
     */
    public static class RetBean {
        /**
         * uid : 1
         * sid : 1
         * ratio : 0.10
         * money : 5.00
         * create_time : 1511869838
         * status : 待确认
         * finish_time : 1511870007
         * sign_thumb :
         * id : 22
         */
        private String title;
        private String uid;
        private String sid;
        private String money;
        private String score;
        /**
         * Times arrive as digit strings, e.g. 1513220200, and are returned unchanged; any
         * formatting is up to the caller.
         */
        private String create_time;
        private String finish_time;
        private String status; //待发放
        private String sign_thumb;
        private String store_name;
        /**
         * The only numeric field here: the sample sends ratio as quoted text like 0.1000, which
         * has to become a double when mapped, and a missing value reads as 0.0.
         */
        private double ratio;
        /**
         * Kept as the string flag from the sample, e.g. "0", so compare it as text, not as a
         * boolean.
         */
        private String is_duihuan; //0是添加
        private String id; //积分明细id
        private String newscore; //积分
        private String duihuantime;//兑换时间
        private String storetypes;//区分订单类型
        private String yujimoney;//预计返利
        /**
         * Client-side selection state, absent from the sample; it starts false and only
         * setChooseScore changes it.
         */
        private boolean isChooseScore = false; //是否选中此积分进行兑换

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getFinish_time() {
            return finish_time;
        }

        public void setFinish_time(String finish_time) {
            this.finish_time = finish_time;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getSign_thumb() {
            return sign_thumb;
        }

        public void setSign_thumb(String sign_thumb) {
            this.sign_thumb = sign_thumb;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public double getRatio() {
            return ratio;
        }

        public void setRatio(double ratio) {
            this.ratio = ratio;
        }

        public String getIs_duihuan() {
            return is_duihuan;
        }

        public void setIs_duihuan(String is_duihuan) {
            this.is_duihuan = is_duihuan;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNewscore() {
            return newscore;
        }

        public void setNewscore(String newscore) {
            this.newscore = newscore;
        }

        public String getDuihuantime() {
            return duihuantime;
        }

        public void setDuihuantime(String duihuantime) {
            this.duihuantime = duihuantime;
        }

        public String getStoretypes() {
            return storetypes;
        }

        public void setStoretypes(String storetypes) {
            this.storetypes = storetypes;
        }

        public String getYujimoney() {
            return yujimoney;
        }

        public void setYujimoney(String yujimoney) {
            this.yujimoney = yujimoney;
        }

        /**
         * Named isChooseScore with setter setChooseScore, so accessor-based tools see the property
         * as chooseScore while the field keeps the name isChooseScore.
         */
        public boolean isChooseScore() {
            return isChooseScore;
        }

        public void setChooseScore(boolean chooseScore) {
            isChooseScore = chooseScore;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
