package com.rensarex.ppnmerchants.config;

/**
 * 该应用的配置文件，可以放URL地址等信息
 */
public class APPConfig {

    /** BaseURL */
    public static final String BASE_URL = "https://api.merchant.example/home/";

    /** 分享的web页面 */
    public static final String SHARE_WEB_RUL = "";
}
