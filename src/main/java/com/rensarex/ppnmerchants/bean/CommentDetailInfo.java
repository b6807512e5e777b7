/*
 * Models one review as nested beans: the outer object holds a single CommendBean, which carries
 * the author, text, goods_show strings, a list of reply threads and a follow-up bean. Each reply
 * thread (CommendReplyBean) has its own author and a list of SubReplyBean entries, giving two
 * levels of replies. The follow-up bean and its goods_show list start non-null, while every other
 * reference starts null until its setter runs. Getters return the stored objects themselves, so
 * edits to a returned list change this object.
 */
package com.rensarex.ppnmerchants.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of Commend.index: one review with its replies.
 */
public class CommentDetailInfo {
    /**
     * Null until set; every other field is reached through it, so if it is never set nothing else
     * is reachable.
     */
    private CommendBean commend;

    public CommendBean getCommend() {
        return commend;
    }

    public void setCommend(CommendBean commend) {
        this.commend = commend;
    }

    public static class CommendBean {
        /**
         * CommendInfoBean is a separate type from CommendReplyBean.CommentInfoBean even though
         * both hold thumb and nickname, so one cannot be assigned to the other.
         */
        private CommendInfoBean commend_info;
        private String create_time;
        private String content;
        private String zan;
        private String comment_sum;
        private String shoprepaly;
        /**
         * Null until set, unlike ZuicommentBean.goods_show, which starts as an empty list.
         */
        private List<String> goods_show;
        /**
         * Each element is one reply thread with its own nested replies.
         */
        private List<CommendReplyBean> userepaly;
        /**
         * The follow-up review. CommentDetailAty reads it unconditionally, so it is never null.
         */
        private ZuicommentBean zuicomment = new ZuicommentBean();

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

        public String getZan() {
            return zan;
        }

        public void setZan(String zan) {
            this.zan = zan;
        }

        public String getComment_sum() {
            return comment_sum;
        }

        public void setComment_sum(String comment_sum) {
            this.comment_sum = comment_sum;
        }

        public String getShoprepaly() {
            return shoprepaly;
        }

        public void setShoprepaly(String shoprepaly) {
            this.shoprepaly = shoprepaly;
        }

        public List<String> getGoods_show() {
            return goods_show;
        }

        public void setGoods_show(List<String> goods_show) {
            this.goods_show = goods_show;
        }

        public List<CommendReplyBean> getUserepaly() {
            return userepaly;
        }

        public void setUserepaly(List<CommendReplyBean> userepaly) {
            this.userepaly = userepaly;
        }

        public ZuicommentBean getZuicomment() {
            return zuicomment;
        }

        /**
         * Stores its argument as is, null included, replacing the empty default.
         */
        public void setZuicomment(ZuicommentBean zuicomment) {
            this.zuicomment = zuicomment;
        }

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
         * Holds content plus its own goods_show list, separate from the review's list of the same
         * name.
         */
        public static class ZuicommentBean {
            private String content;
            /**
             * CommentDetailAty adds it to its list unconditionally, so it starts empty.
             */
            private List<String> goods_show = new ArrayList<>();

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public List<String> getGoods_show() {
                return goods_show;
            }

            /**
             * Like setZuicomment, this stores null if given null, dropping the empty-list default.
             */
            public void setGoods_show(List<String> goods_show) {
                this.goods_show = goods_show;
            }
        }
    }

    /**
     * One reply to the review; its reply list nests further entries, each a SubReplyBean.
     */
    public static class CommendReplyBean {
        private CommentInfoBean comment_info;
        private String create_time;
        private String comment;
        /**
         * Null until set; nesting stops at SubReplyBean, which has no list of its own.
         */
        private List<SubReplyBean> reply;

        public CommentInfoBean getComment_info() {
            return comment_info;
        }

        public void setComment_info(CommentInfoBean comment_info) {
            this.comment_info = comment_info;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public List<SubReplyBean> getReply() {
            return reply;
        }

        public void setReply(List<SubReplyBean> reply) {
            this.reply = reply;
        }

        public static class CommentInfoBean {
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
    }

    /**
     * A static nested class of the outer type, not of CommendReplyBean, so it can be used on its
     * own; it holds two nicknames and content, all Strings.
     */
    public static class SubReplyBean {
        private String reply_nickname;
        private String replyed_nickname;
        private String content;

        public String getReply_nickname() {
            return reply_nickname;
        }

        public void setReply_nickname(String reply_nickname) {
            this.reply_nickname = reply_nickname;
        }

        public String getReplyed_nickname() {
            return replyed_nickname;
        }

        public void setReplyed_nickname(String replyed_nickname) {
            this.replyed_nickname = replyed_nickname;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
