/*
 * Stores and reads user settings in one preferences file named "userConfig", creating a new
 * SPUtils for each call. The user record is saved as a fastjson string and parsed back into a
 * UserInfo on every read. The other values (app id, first-open flag, ignored version, coordinates
 * and city) each sit under their own key, and a default is returned when the key is absent. The
 * app id and coordinates are stored as strings and parsed on read.
 */
package com.rensarex.ppnmerchants.utils;

import com.alibaba.fastjson.JSON;
import com.android.frame.config.BaseUserManger;
import com.android.frame.util.SPUtils;
import com.rensarex.ppnmerchants.bean.UserInfo;

public class UserManger extends BaseUserManger {

    public static void setUserInfo(UserInfo userInfo) {
        SPUtils spUtils = new SPUtils("userConfig");
        spUtils.put("userInfo", JSON.toJSONString(userInfo));
    }

    public static UserInfo getUserInfo() {
        SPUtils spUtils = new SPUtils("userConfig");
        // With nothing saved, the default "{}" parses to a UserInfo with no fields set.
        String userdata = (String) spUtils.get("userInfo", "{}");
        return JSON.parseObject(userdata, UserInfo.class);
    }
    public static String getId() {
        // Reparses the whole stored record on each call.
        return getUserInfo().getRet().getSid();
    }
    public static void setAppid(long app_id) {
        SPUtils spUtils = new SPUtils("userConfig");
        // Saves the decimal string, so 42 becomes "42"; getAppid parses it back, and the absent
        // default "0" gives 0.
        spUtils.put("app_id", ""+app_id);
    }

    public static long getAppid() {
        SPUtils spUtils = new SPUtils("userConfig");
        String id = (String) spUtils.get("app_id", "0");
        return Long.valueOf(id);
    }


    public static void setFirstOpen(boolean isFirstOpen) {
        SPUtils spUtils = new SPUtils("userConfig");
        spUtils.put("isFirstOpen", isFirstOpen);
    }

    public static boolean isFirstOpen() {
        SPUtils spUtils = new SPUtils("userConfig");
        // Returns true until setFirstOpen stores a value; the cast requires the key to hold a
        // Boolean.
        boolean isFirstOpen = (Boolean) spUtils.get("isFirstOpen", true);
        return isFirstOpen;
    }

    public static void setIgnoreVersion(String version) {
        SPUtils spUtils = new SPUtils("userConfig");
        spUtils.put("ignoreVersion", version);
    }

    public static String getIgnoreVersion() {
        SPUtils spUtils = new SPUtils("userConfig");
        // Returns "0" while no version has been marked as ignored.
        String versionCode = (String) spUtils.get("ignoreVersion", "0");
        return versionCode;
    }

    public static void setLat(String lat) {
        SPUtils spUtils = new SPUtils("userConfig");
        spUtils.put("lat", lat);
    }

    public static void setLng(String lng) {
        SPUtils spUtils = new SPUtils("userConfig");
        spUtils.put("lng", lng);
    }
    public final static double getLat() {
        SPUtils spUtils = new SPUtils("userConfig");
        // A fixed default is returned until setLat stores a value; a stored string that is not a
        // number makes parseDouble throw.
        String lat = (String) spUtils.get("lat", "29.565217");
        return Double.parseDouble(lat);
    }
    public final static double getLng() {
        SPUtils spUtils = new SPUtils("userConfig");
        // The same rules as getLat apply to the longitude key.
        String lng = (String) spUtils.get("lng", "105.584186");
        return Double.parseDouble(lng);
    }

    public final static String getCity() {
        SPUtils spUtils = new SPUtils("userConfig");
        // Returns an empty string until setCity is called.
        String city = (String) spUtils.get("city", "");
        return city;
    }

    public static void setCity(String city) {
        SPUtils spUtils = new SPUtils("userConfig");
        spUtils.put("city", city);
    }
}
