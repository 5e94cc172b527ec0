/* Stand-in for the ad SDK (an ad service, not rebuilt here): JSON, handing on to Gson. */
package com.huawei.hms.ads;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

public final class jy {
    private static final Gson GSON = new Gson();

    /** Reads json as type, whose type arguments are elementTypes, outermost first; null when it can't. */
    public static <T> T V(String json, Class<T> type, Class... elementTypes) {
        if (json == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, nested(type, elementTypes, 0));
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String V(Object value) {
        return GSON.toJson(value);
    }

    private static Type nested(Class type, Class[] elementTypes, int at) {
        if (at == elementTypes.length) {
            return type;
        }
        Type element = nested(elementTypes[at], elementTypes, at + 1);
        return Map.class.isAssignableFrom(type)
                ? TypeToken.getParameterized(type, String.class, element).getType()
                : TypeToken.getParameterized(type, element).getType();
    }
}
