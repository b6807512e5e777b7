/*
 * Holds one post with its author, text, counters, image list and comments; each comment has its
 * own author and a flat list of replies. Every counter and time is a String, and every setter
 * stores what it is given, null included, with no parsing or checks. No list is created here:
 * detail_drawing, comment and each reply list stay null until set, so callers must check before
 * iterating. Getters return the stored lists themselves, so adding or removing through them
 * changes this object.
 */
package com.rensarex.ppnmerchants.bean;

import java.util.List;

/**
 * Reply of Shop.dynamicInfo: one post with its comments.
 */
public class DynamicDetailsInfo {
    private String did;
    private MemberInfoBean member_info;
    private String create_time;
    private String content;
    /**
     * agree_sum and comment_sum are Strings, so any arithmetic on them needs a parse first.
     * Integer.parseInt throws NumberFormatException on null or an empty string, so a caller should
     * check before parsing.
     */
    private String agree_sum;
    private String comment_sum;
    private String see;
    /**
     * agree_status and agree are separate fields; setting one never updates the other, so a caller
     * that changes one must set the other itself if both are read.
     */
    private String agree_status;
    private String agree;
    /**
     * Null until set, and null is a different state from an empty list, so a caller must test for
     * null before calling size() or iterating.
     */
    private List<String> detail_drawing;
    /**
     * Nothing here keeps this list's size equal to comment_sum. Adding a comment through
     * getComment() leaves comment_sum unchanged.
     */
    private List<CommentBean> comment;

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public MemberInfoBean getMember_info() {
        return member_info;
    }

    public void setMember_info(MemberInfoBean member_info) {
        this.member_info = member_info;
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

    public String getAgree_sum() {
        return agree_sum;
    }

    public void setAgree_sum(String agree_sum) {
        this.agree_sum = agree_sum;
    }

    public String getComment_sum() {
        return comment_sum;
    }

    public void setComment_sum(String comment_sum) {
        this.comment_sum = comment_sum;
    }

    public String getSee() {
        return see;
    }

    public void setSee(String see) {
        this.see = see;
    }

    public String getAgree_status() {
        return agree_status;
    }

    public void setAgree_status(String agree_status) {
        this.agree_status = agree_status;
    }

    public String getAgree() {
        return agree;
    }

    public void setAgree(String agree) {
        this.agree = agree;
    }

    public List<String> getDetail_drawing() {
        return detail_drawing;
    }

    public void setDetail_drawing(List<String> detail_drawing) {
        this.detail_drawing = detail_drawing;
    }

    /**
     * Returns the stored list, not a copy, so the caller and this object share one list.
     */
    public List<CommentBean> getComment() {
        return comment;
    }

    public void setComment(List<CommentBean> comment) {
        this.comment = comment;
    }

    /**
     * Has the same two fields as CommentBean.CommentInfoBean but is a separate type, so a value of
     * one cannot be passed where the other is expected.
     */
    public static class MemberInfoBean {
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
     * Replies go one level deep only, because ReplyBean holds no list of its own.
     */
    public static class CommentBean {
        private String cid;
        private String uid;
        private CommentInfoBean comment_info;
        private String create_time;
        private String comment;
        /**
         * Null until set, as in the outer class.
         */
        private List<ReplyBean> reply;

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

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

        public List<ReplyBean> getReply() {
            return reply;
        }

        public void setReply(List<ReplyBean> reply) {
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

        /**
         * Names are held as plain Strings rather than as info objects, so a reply carries no
         * picture of either person.
         */
        public static class ReplyBean {
            private String cid;
            private String uid;
            /**
             * pid is plain text; nothing here links it to a CommentBean's cid, so any lookup
             * between the two is left to the caller.
             */
            private String pid;
            private String reply_nickname;
            /**
             * reply_nickname and replyed_nickname are both Strings, so the compiler cannot catch
             * the two being swapped at a call site.
             */
            private String replyed_nickname;
            private String content;

            public String getCid() {
                return cid;
            }

            public void setCid(String cid) {
                this.cid = cid;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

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
}
