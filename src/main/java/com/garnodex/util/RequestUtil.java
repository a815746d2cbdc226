package com.garnodex.util;

import android.content.Context;
import android.text.TextUtils;

import com.garnodex.ui.MResource;

import swl.com.requestframe.cyhd.ConfigPrefs;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class RequestUtil {
    private static final String PREFS = "garnodex";
    private static final String METHODS_KEY = "methods_response";

    /** The URL without its query: the page address; null for a null URL. */
    public static String UrlPage(String url) {
        if (url == null) {
            return null;
        }
        int query = url.indexOf('?');
        // Everything from the first '?' on is dropped, so "a/b?x=1" gives "a/b".
        return query < 0 ? url : url.substring(0, query);
    }

    /** The query parameters of the URL, decoded; a parameter without '=' has the value "". */
    public static Map<String, String> URLRequest(String url) {
        Map<String, String> params = new HashMap<>();
        // Unlike UrlPage, this throws on a null URL.
        int query = url.indexOf('?');
        if (query < 0) {
            return params;
        }
        try {
            // Empty pairs, as in "a=1&&b=2", are skipped. Only the first '=' splits, so "k=a=b"
            // gives "a=b". A repeated key keeps its last value, and '+' decodes to a space.
            for (String pair : url.substring(query + 1).split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return params;
    }

    /**
     * The gateway's address, ending in '/': the "gateway_url" of the "config" preferences, by
     * default the string resource gateway_url.
     */
    public static String gatewayUrl(Context context) {
        String url = ConfigPrefs.getConfigString(context, "gateway_url");
        // A missing or empty setting falls back to the resource.
        return TextUtils.isEmpty(url) ? context.getString(MResource.getStringID(context, "gateway_url")) : url;
    }

    /** The last payment-methods response kept by writeMethodString, or null. */
    public static String readMethodString(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(METHODS_KEY, null);
    }

    public static void writeMethodString(Context context, String response) {
        // apply writes to disk later, but readMethodString sees the value at once. A null response
        // removes the key.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(METHODS_KEY, response).apply();
    }
}
