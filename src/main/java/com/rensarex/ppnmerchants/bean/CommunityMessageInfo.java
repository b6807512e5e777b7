/*
 * Holds a header (InfoBean) and a list of UserBean entries, each with an author bean and a
 * detail_drawing list of strings. The header's mess_number is an int while every post field is a
 * String, so mess_number is the only value with a non-null default, 0. All other references start
 * null, and getters return stored objects as they are.
 */
package com.rensarex.ppnmerchants.bean;

import java.util.List;

/**
 * Reply of Shop.my_dynamic: the shop's header and one page of its posts.
 */
public class CommunityMessageInfo {
    private InfoBean info;
    /**
     * Null until set, not an empty list, so callers check before iterating.
     */
    private List<UserBean> user;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public List<UserBean> getUser() {
        return user;
    }

    public void setUser(List<UserBean> user) {
        this.user = user;
    }

    public static class InfoBean {
        /**
         * An int, so an unset value reads as 0 rather than null; an unset count cannot be told
         * apart from a real zero.
         */
        private int mess_number;
        private String nickname;
        private String thumb;

        public int getMess_number() {
            return mess_number;
        }

        public void setMess_number(int mess_number) {
            this.mess_number = mess_number;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }
    }

    /**
     * Static nested, so instances exist without a CommunityMessageInfo; member_info is null until
     * set, so the author may be absent.
     */
    public static class UserBean {
        private String did;
        private MemberInfoBean member_info;
        private String create_time;
        private String content;
        /**
         * agree_sum and agree_status are separate Strings; nothing here keeps them in step when
         * one changes.
         */
        private String agree_sum;
        private String agree_status;
        private String comment_sum;
        /**
         * see is text and is not parsed here.
         */
        private String see;
        /**
         * Null until set; getDetail_drawing returns the same list, so edits by a caller change
         * this post.
         */
        private List<String> detail_drawing;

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

        public String getAgree_status() {
            return agree_status;
        }

        public void setAgree_status(String agree_status) {
            this.agree_status = agree_status;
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

        public List<String> getDetail_drawing() {
            return detail_drawing;
        }

        public void setDetail_drawing(List<String> detail_drawing) {
            this.detail_drawing = detail_drawing;
        }

        /**
         * Same thumb and nickname pair as the author beans in the review classes, but its own
         * type.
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
    }
}
