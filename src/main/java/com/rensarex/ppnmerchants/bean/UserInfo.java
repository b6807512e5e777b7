/*
 * An outer s_id and a nested RetBean make up the account; the same RetBean shape is reused when a
 * profile reply is parsed alone, so adding a field here affects both uses. All values are Strings,
 * so a stored copy reads back character for character, e.g. "0.50" does not turn into 0.5.
 */
package com.rensarex.ppnmerchants.bean;

/**
 * Logged-in shop account, from Shop.shopLogin and Shop.check_reg. UserManger keeps it as JSON
 * under "userInfo" and parses it back, so every value here must survive that round trip.
 */
public class UserInfo {
    /**
     * Starts as an empty RetBean, so an empty cache ("{}") still gives a non-null getRet().
     */
    private RetBean ret = new RetBean();
    /**
     * Sits on the outer object, apart from RetBean.sid; the two are stored and read independently.
     */
    private String s_id;

    /**
     * Returns whatever setRet last stored; setRet(null) brings back the null that the default
     * instance avoids.
     */
    public RetBean getRet() {
        return ret;
    }

    public void setRet(RetBean ret) {
        this.ret = ret;
    }

    public String getS_id() {
        return s_id;
    }

    public void setS_id(String s_id) {
        this.s_id = s_id;
    }

    /**
     * The shop profile. Also parsed alone from Shop.info.
     */
    public static class RetBean {
        private String sid;
        private String phone;
        private String nickname;
        private String real_name;
        private String id_number;
        /**
         * A single string, held as the reply sends it.
         */
        private String thumb;
        private String d_status;
        private String is_show;
        private String kefu;
        /**
         * mycapital through scorerepay are text, so arithmetic on them needs parsing first and a
         * missing one reads as null.
         */
        private String mycapital;
        private String myrepay;
        private String myscore;
        private String myshoprepay;
        private String scorerepay;
        /**
         * Also a String, so comparing it as text gives wrong orders, e.g. "10" sorts before "9".
         */
        private String ordernum;
        private String shoptype;
        private String shoptypepic;
        /**
         * tgy, tgyphone and tgyrealname are stored as given; nothing in this type links them to
         * the other fields.
         */
        private String tgy;
        private String tgyphone;
        private String tgyrealname;

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getId_number() {
            return id_number;
        }

        public void setId_number(String id_number) {
            this.id_number = id_number;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getD_status() {
            return d_status;
        }

        public void setD_status(String d_status) {
            this.d_status = d_status;
        }

        public String getIs_show() {
            return is_show;
        }

        public void setIs_show(String is_show) {
            this.is_show = is_show;
        }

        public String getKefu() {
            return kefu;
        }

        public void setKefu(String kefu) {
            this.kefu = kefu;
        }

        public String getMycapital() {
            return mycapital;
        }

        public void setMycapital(String mycapital) {
            this.mycapital = mycapital;
        }

        public String getMyrepay() {
            return myrepay;
        }

        public void setMyrepay(String myrepay) {
            this.myrepay = myrepay;
        }

        public String getMyscore() {
            return myscore;
        }

        public void setMyscore(String myscore) {
            this.myscore = myscore;
        }

        public String getMyshoprepay() {
            return myshoprepay;
        }

        public void setMyshoprepay(String myshoprepay) {
            this.myshoprepay = myshoprepay;
        }

        public String getScorerepay() {
            return scorerepay;
        }

        public void setScorerepay(String scorerepay) {
            this.scorerepay = scorerepay;
        }

        public String getOrdernum() {
            return ordernum;
        }

        public void setOrdernum(String ordernum) {
            this.ordernum = ordernum;
        }

        public String getShoptype() {
            return shoptype;
        }

        public void setShoptype(String shoptype) {
            this.shoptype = shoptype;
        }

        public String getShoptypepic() {
            return shoptypepic;
        }

        public void setShoptypepic(String shoptypepic) {
            this.shoptypepic = shoptypepic;
        }

        public String getTgy() {
            return tgy;
        }

        public void setTgy(String tgy) {
            this.tgy = tgy;
        }

        public String getTgyphone() {
            return tgyphone;
        }

        public void setTgyphone(String tgyphone) {
            this.tgyphone = tgyphone;
        }

        public String getTgyrealname() {
            return tgyrealname;
        }

        public void setTgyrealname(String tgyrealname) {
            this.tgyrealname = tgyrealname;
        }
    }
}
