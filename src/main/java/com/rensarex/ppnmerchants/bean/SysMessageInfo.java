/*
 * Maps the Message.index1 reply onto three counters and three lists whose field names differ only
 * by a trailing "s". Each list has its own row type: the message rows carry no id, while the other
 * two carry one alongside status, time and content. Counters stay as text, so a screen that needs
 * a number parses them itself.
 */
package com.rensarex.ppnmerchants.bean;

import java.util.List;

/**
 * Reply of Message.index1: unread counts and the three message lists.
 */
public class SysMessageInfo {
    /**
     * num1, num2 and num3 are strings; Integer.parseInt("") throws NumberFormatException, so an
     * empty counter needs a guard before parsing.
     */
    private String num1;
    private String num2;
    private String num3;
    /**
     * getMessage, getMessages and getMessagess are easy to mix up; each returns a different row
     * type.
     */
    private List<MessageBean> message;
    private List<OrderMessageBean> messages;
    private List<OtherMessageBean> messagess;

    public String getNum1() {
        return num1;
    }

    public void setNum1(String num1) {
        this.num1 = num1;
    }

    public String getNum2() {
        return num2;
    }

    public void setNum2(String num2) {
        this.num2 = num2;
    }

    public String getNum3() {
        return num3;
    }

    public void setNum3(String num3) {
        this.num3 = num3;
    }

    public List<MessageBean> getMessage() {
        return message;
    }

    public void setMessage(List<MessageBean> message) {
        this.message = message;
    }

    public List<OrderMessageBean> getMessages() {
        return messages;
    }

    public void setMessages(List<OrderMessageBean> messages) {
        this.messages = messages;
    }

    public List<OtherMessageBean> getMessagess() {
        return messagess;
    }

    public void setMessagess(List<OtherMessageBean> messagess) {
        this.messagess = messagess;
    }

    /**
     * The only row type without an id, so these rows cannot be addressed by id as the other two
     * can.
     */
    public static class MessageBean {
        private String status;
        private String addtime;
        private String content;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * Same shape as OtherMessageBean but a separate type, so a list of one cannot be assigned to a
     * field of the other.
     */
    public static class OrderMessageBean {
        private String id;
        private String status;
        private String addtime;
        private String content;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    public static class OtherMessageBean {
        private String id;
        private String status;
        private String addtime;
        private String content;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
