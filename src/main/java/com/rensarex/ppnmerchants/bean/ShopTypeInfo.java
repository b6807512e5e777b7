/*
 * Holds one category title with its sub-category rows. Each row carries an id, a title, a parent
 * title, an int flag and a local choice marker that screens toggle when a row is picked.
 */
package com.rensarex.ppnmerchants.bean;

import java.util.List;

/**
 * One shop category of Shop.choosetype with its sub-categories.
 */
public class ShopTypeInfo {
    private String title;
    /**
     * Stays null unless the reply fills it.
     */
    private List<SonBean> son;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<SonBean> getSon() {
        return son;
    }

    public void setSon(List<SonBean> son) {
        this.son = son;
    }

    /**
     * ShopTypeAty also builds header rows itself, with id "0".
     */
    public static class SonBean {
        private String id;
        private String title;
        private String pidtitle;
        /**
         * The only int in these rows; it reads 0 when nothing sets it.
         */
        private int flag;
        /**
         * Local selection state, not in the reply.
         */
        private boolean ischoose;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPidtitle() {
            return pidtitle;
        }

        public void setPidtitle(String pidtitle) {
            this.pidtitle = pidtitle;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public boolean Ischoose() {
            return ischoose;
        }

        public void setIschoose(boolean ischoose) {
            this.ischoose = ischoose;
        }
    }
}
