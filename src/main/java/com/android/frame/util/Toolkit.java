package com.android.frame.util;

import java.io.InputStream;
import java.util.List;
import java.util.Properties;

public class Toolkit {

    /**
     * Mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isMobile(String mobile) {
        return mobile != null && mobile.matches("1\\d{10}");
    }

    public static boolean listIsEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * A key of the bundled config.properties at the class path root, or null when it is missing.
     */
    public static String getConfigProperties(String key) {
        Properties properties = new Properties();
        try {
            InputStream in = Toolkit.class.getResourceAsStream("/config.properties");
            if (in == null) {
                return null;
            }
            try {
                properties.load(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        }
        return properties.getProperty(key);
    }
}
