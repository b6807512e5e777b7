/*
 * Models a response holding one ScoreBean summary under score and a data list of ScoreExpectBean
 * rows, all values as Strings. ScoreBean and ScoreExpectBean both carry a newscore field but are
 * separate types, so each is set on its own.
 */
package com.rensarex.ppnmerchants.bean;

import java.util.List;

public class ScanExpectInfo {
    /**
     * A single object rather than a list; null until set.
     */
    private ScoreBean score;
    private List<ScoreExpectBean>data;

    public ScoreBean getScore() {
        return score;
    }

    public void setScore(ScoreBean score) {
        this.score = score;
    }

    public List<ScoreExpectBean> getData() {
        return data;
    }

    public void setData(List<ScoreExpectBean> data) {
        this.data = data;
    }


    public static class ScoreExpectBean {
        private String newscore;
        /**
         * time and repay1 are kept as raw text; nothing here converts or checks them.
         */
        private String time;
        private String repay1;

        public String getNewscore() {
            return newscore;
        }

        public void setNewscore(String newscore) {
            this.newscore = newscore;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getRepay1() {
            return repay1;
        }

        public void setRepay1(String repay1) {
            this.repay1 = repay1;
        }
    }

    public static class ScoreBean {
        private String newscore;
        private String addtime;

        public String getNewscore() {
            return newscore;
        }

        public void setNewscore(String newscore) {
            this.newscore = newscore;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }
    }

}
