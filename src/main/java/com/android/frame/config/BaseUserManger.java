package com.android.frame.config;

import com.android.frame.util.SPUtils;

/**
 * Login state kept in the "userConfig" preferences, false until set.
 */
public class BaseUserManger {

    public static boolean isLogin() {
        SPUtils spUtils = new SPUtils("userConfig");
        return (Boolean) spUtils.get("isLogin", false);
    }

    public static void setIsLogin(boolean isLogin) {
        SPUtils spUtils = new SPUtils("userConfig");
        spUtils.put("isLogin", isLogin);
    }
}
