package com.sysavik.lib_common.util;

import android.net.Uri;

import java.util.Collections;
import java.util.TreeMap;

/**
 * Query-string helpers.
 */
public class UrlParamUtils {

    /** The name=value pairs of a query part such as "width=100&height=50" (decoded; a later duplicate wins). */
    public static TreeMap<String, String> parseParams(String query) {
        TreeMap<String, String> params = new TreeMap<>();
        if (query == null || query.isEmpty()) {
            return params;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            if (!name.isEmpty()) {
                params.put(Uri.decode(name), eq < 0 ? "" : Uri.decode(pair.substring(eq + 1)));
            }
        }
        return params;
    }

    public static String appendQueryParam(String url, String key, String value) {
        return UrlUtils.appendParams(url, Collections.singletonMap(key, value));
    }

    /** Decodes a %-encoded url (UTF-8); text that is not validly encoded is returned unchanged. */
    public static String urlDecode(String url) {
        try {
            return java.net.URLDecoder.decode(url, "UTF-8");
        } catch (Exception e) {
            return url;
        }
    }
}
