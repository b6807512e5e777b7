package com.android.frame.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads server replies of the form {"code":"1","message":"...","show_data":<payload>}.
 * getString, getObject and getArrayList read inside show_data.
 */
public class AppJsonUtil {

    /**
     * message and show_data of the reply. show_data is JSON text for an object or array, the text
     * itself for a string, and "" when missing. A reply that is not JSON gives "" for both.
     */
    public static ResultInfo getResultInfo(String result) {
        ResultInfo info = new ResultInfo();
        JSONObject json = parse(result);
        if (json != null) {
            info.setMessage(json.getString("message") == null ? "" : json.getString("message"));
            info.setShow_data(json.getString("show_data") == null ? "" : json.getString("show_data"));
        }
        return info;
    }

    /**
     * The value of key inside show_data as a string, "" when missing.
     */
    public static String getString(String result, String key) {
        Object data = getShowData(result);
        if (data instanceof JSONObject) {
            String value = ((JSONObject) data).getString(key);
            return value == null ? "" : value;
        }
        return "";
    }

    /**
     * show_data parsed into a bean, or null when it is not an object.
     */
    public static <T> T getObject(String result, Class<T> cls) {
        Object data = getShowData(result);
        if (data instanceof JSONObject) {
            return JSON.parseObject(((JSONObject) data).toJSONString(), cls);
        }
        return null;
    }

    /**
     * show_data parsed into a list of beans; empty when it is not an array.
     */
    public static <T> List<T> getArrayList(String result, Class<T> cls) {
        Object data = getShowData(result);
        if (data instanceof com.alibaba.fastjson.JSONArray) {
            List<T> list = JSON.parseArray(((com.alibaba.fastjson.JSONArray) data).toJSONString(), cls);
            if (list != null) {
                return list;
            }
        }
        return new ArrayList<T>();
    }

    private static Object getShowData(String result) {
        JSONObject json = parse(result);
        return json == null ? null : json.get("show_data");
    }

    private static JSONObject parse(String result) {
        if (result == null) {
            return null;
        }
        try {
            Object json = JSON.parse(result);
            return json instanceof JSONObject ? (JSONObject) json : null;
        } catch (Exception e) {
            return null;
        }
    }

    public static class ResultInfo {

        private String message = "";
        private String show_data = "";

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getShow_data() {
            return show_data;
        }

        public void setShow_data(String show_data) {
            this.show_data = show_data;
        }
    }
}
