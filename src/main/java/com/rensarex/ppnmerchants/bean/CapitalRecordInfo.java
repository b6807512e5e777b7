/*
 * Splits the reply into a single String and a list of entries, each entry a static nested bean of
 * three Strings.
 */
package com.rensarex.ppnmerchants.bean;

import java.util.List;

/**
 * Reply of Shop.capital. list is the total as a string, like CoreRecordInfo.list.
 */
public class CapitalRecordInfo {
    /**
     * Stored as text only; nothing here sums ret or checks it against the entries.
     */
    private String list;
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

    /**
     * score, create_time and capital stay unparsed Strings; an unset value stays null.
     */
    public static class RetBean {
        private String score;
        private String create_time;
        private String capital;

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

        public String getCapital() {
            return capital;
        }

        public void setCapital(String capital) {
            this.capital = capital;
        }
    }
}
