// Stand-in for the AppLovin SDK's JsonUtils: reads from org.json objects with a fallback.
package com.applovin.impl.sdk.utils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonUtils {
    /** The array under key, or fallback when there is none. */
    public static JSONArray getJSONArray(JSONObject object, String key, JSONArray fallback) {
        JSONArray array = object.optJSONArray(key);
        return array != null ? array : fallback;
    }
}
