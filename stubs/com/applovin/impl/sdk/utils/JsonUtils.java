// Stand-in for the AppLovin SDK: JSON helpers.
package com.applovin.impl.sdk.utils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonUtils {
    private JsonUtils() {}

    /** The array under key, or fallback when there is none. */
    public static JSONArray getJSONArray(JSONObject json, String key, JSONArray fallback) {
        JSONArray array = json == null ? null : json.optJSONArray(key);
        return array != null ? array : fallback;
    }
}
