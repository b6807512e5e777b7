/*
 * Wraps a list of receive records, each a static nested bean with three String fields.
 */
package com.rensarex.ppnmerchants.bean;

import java.util.List;

/**
 * Reply of Yingye.lingqulist: who received an activity.
 */
public class ActiveReceiveRecordInfo {
    /**
     * Null until setList; getList returns the stored list itself, so changes to it show up in this
     * object.
     */
    private List<ActiveReceiveRecordBean> list;

    public List<ActiveReceiveRecordBean> getList() {
        return list;
    }

    public void setList(List<ActiveReceiveRecordBean> list) {
        this.list = list;
    }

    /**
     * Static, so it can be built without an outer instance; phone, addtime and status are raw
     * strings with no format checks.
     */
    public static class ActiveReceiveRecordBean {
        private String phone;
        private String addtime;
        private String status;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
