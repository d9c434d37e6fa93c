package app.maps;

import java.util.Map;

/**
 * Reads typed values out of the untyped parameter maps that Flutter pages send.
 */
public class MapUtil {

    /** The value under key, or defaultValue when the map has no value for it. */
    @SuppressWarnings("unchecked")
    public static <T> T getOrDefault(Map<String, Object> map, String key, T defaultValue) {
        Object value = map.get(key);
        return value == null ? defaultValue : (T) value;
    }
}
