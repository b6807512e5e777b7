package com.rensarex.ppnmerchants.bean;

/**
 * Reply of Shop.notice; content is HTML.
 */
public class NoticeBean {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
