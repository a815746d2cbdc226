/*
 * Deserialises an UpdateBean from UTF-8 JSON with Gson and turns every failure into a
 * DataParseException.
 */
package com.fenrelia.rx;

import com.fenrelia.bean.DataParseException;
import com.fenrelia.bean.UpdateBean;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reads the server's update description (JSON of UpdateBean).
 */
public class UpdateBeanParser {

    public static UpdateBean parse(InputStream in) {
        UpdateBean bean;
        try {
            // Gson reports both malformed JSON and read errors as JsonParseException subclasses,
            // so both land in the catch.
            bean = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), UpdateBean.class);
        } catch (JsonParseException e) {
            throw new DataParseException("update description unreadable: " + e.getMessage());
        }
        // An empty stream makes Gson return null. A description without a url counts as missing
        // too, so callers can rely on getUrl being non-null.
        if (bean == null || bean.getUrl() == null) {
            throw new DataParseException("no update description");
        }
        return bean;
    }
}
