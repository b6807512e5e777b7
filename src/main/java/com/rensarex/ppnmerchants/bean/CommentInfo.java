/*
 * Models a review page as two parts: an InfoBean whose totals are held as Strings and a list of
 * CommendBean reviews. Each review carries its author, text, star_number, goods_show strings and
 * two nested beans, zuiping and repaycommend, which start as empty instances while every other
 * reference starts null. Getters hand back the stored objects themselves.
 */
package com.rensarex.ppnmerchants.bean;

import java.util.List;

/**
 * Reply of Yingye.show_commend: the counts and one page of reviews.
 */
public class CommentInfo {
    /**
     * Null until set; all five values in InfoBean are Strings and are never parsed or
     * cross-checked here.
     */
    private InfoBean info;
    private List<CommendBean> commend;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public List<CommendBean> getCommend() {
        return commend;
    }

    public void setCommend(List<CommendBean> commend) {
        this.commend = commend;
    }

    public static class InfoBean {
        private String count;
        private String good;
        private String mid;
        private String bad;
        /**
         * can_img is kept as raw text with no conversion.
         */
        private String can_img;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getGood() {
            return good;
        }

        public void setGood(String good) {
            this.good = good;
        }

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public String getBad() {
            return bad;
        }

        public void setBad(String bad) {
            this.bad = bad;
        }

        public String getCan_img() {
            return can_img;
        }

        public void setCan_img(String can_img) {
            this.can_img = can_img;
        }
    }

    /**
     * Static nested, so it can be created without a CommentInfo instance; each new CommendBean
     * gets its own empty zuiping and repaycommend.
     */
    public static class CommendBean {
        private String id;
        private CommendInfoBean commend_info;
        private String create_time;
        private String content;
        /**
         * Held as text; nothing here checks its range or format.
         */
        private String star_number;
        /**
         * Null until set, as is ZuipingBean.goods_show; only the two nested beans have defaults.
         */
        private List<String> goods_show;
        /**
         * The follow-up review. CommentAdapter reads it on every row, so it is never null.
         */
        private ZuipingBean zuiping = new ZuipingBean();
        /**
         * The shop's reply. CommentAdapter reads it on every row, so it is never null.
         */
        private RepaycommendBean repaycommend = new RepaycommendBean();

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public CommendInfoBean getCommend_info() {
            return commend_info;
        }

        public void setCommend_info(CommendInfoBean commend_info) {
            this.commend_info = commend_info;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getStar_number() {
            return star_number;
        }

        public void setStar_number(String star_number) {
            this.star_number = star_number;
        }

        public List<String> getGoods_show() {
            return goods_show;
        }

        public void setGoods_show(List<String> goods_show) {
            this.goods_show = goods_show;
        }

        public ZuipingBean getZuiping() {
            return zuiping;
        }

        public void setZuiping(ZuipingBean zuiping) {
            // Passing null stores null, replacing the empty default.
            this.zuiping = zuiping;
        }

        public RepaycommendBean getRepaycommend() {
            return repaycommend;
        }

        public void setRepaycommend(RepaycommendBean repaycommend) {
            // Same as setZuiping: null is stored as given.
            this.repaycommend = repaycommend;
        }

        /**
         * Same fields as the like-named class in CommentDetailInfo, but a separate type, so the
         * two are not interchangeable.
         */
        public static class CommendInfoBean {
            private String thumb;
            private String nickname;

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }
        }

        /**
         * Holds content and a goods_show list that starts null, unlike ZuicommentBean in
         * CommentDetailInfo, whose list starts empty.
         */
        public static class ZuipingBean {
            private String content;
            private List<String> goods_show;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public List<String> getGoods_show() {
                return goods_show;
            }

            public void setGoods_show(List<String> goods_show) {
                this.goods_show = goods_show;
            }
        }

        /**
         * A single content String; a default instance has null content, so a reply that was never
         * set still reads as null text.
         */
        public static class RepaycommendBean {
            private String content;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
