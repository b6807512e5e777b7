/*
 * Wraps one private preferences file. It can only be constructed after BaseApplication.onCreate
 * has stored the application context, because the constructor reads that context.
 */
package com.android.frame.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.frame.application.BaseApplication;

/**
 * One SharedPreferences file of the application, by name. Values are stored by their runtime type
 * and read back with the type of the default.
 */
public class SPUtils {

    private SharedPreferences sp;

    public SPUtils(String fileName) {
        sp = BaseApplication.getContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /**
     * Booleans, ints, longs and floats keep their type. Any other value, for example a Double 2.5,
     * is stored as its text "2.5", and null is stored as a null string. apply writes to disk
     * asynchronously.
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    /**
     * The default's type picks the reader, so the same key must always be read with a default of
     * the type it was stored with. The platform throws ClassCastException otherwise: a key stored
     * as "2.5" read with 0f fails, while a default of "" returns "2.5".
     */
    public Object get(String key, Object defaultValue) {
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }
}
