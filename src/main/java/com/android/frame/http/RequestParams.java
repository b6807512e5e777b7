package com.android.frame.http;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Request parameters in the order they were added: text fields, and files that make the request
 * multipart.
 */
public class RequestParams {

    private Map<String, String> params = new LinkedHashMap<String, String>();
    private Map<String, File> files = new LinkedHashMap<String, File>();

    public void addParam(String key, String value) {
        params.put(key, value);
    }

    /**
     * A null file (nothing picked) is left out.
     */
    public void addParam(String key, File file) {
        if (file != null) {
            files.put(key, file);
        }
    }

    Map<String, String> getParams() {
        return params;
    }

    Map<String, File> getFiles() {
        return files;
    }
}
