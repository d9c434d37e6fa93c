/*
 * Wraps a single static SharedPreferences that all methods share. Reads go straight to it, and
 * writes go through an Editor that is applied asynchronously, apart from putStringSync. The
 * generic get and put pick the typed call from the runtime type of the default or the value. Types
 * SharedPreferences cannot hold are kept as text. putObject and getObject exchange JSON text
 * through Gson. putMap and getMap exchange Java-serialized bytes encoded as Base64 text.
 */
package com.sysavik.lib_common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Map;

/**
 * Key-value settings in one SharedPreferences file, named by {@link #init}; before init the file
 * named after the package is used. Typed get/put, generic get/put that follow the type of the
 * value, objects as JSON and maps as serialized copies.
 */
public class SpUtil {

    /**
     * This field is shared by every caller. Whichever file init last opened is the one all later
     * reads and writes use.
     */
    private static SharedPreferences sp;

    /**
     * The application context is used so that a passed Activity is not held by the static field.
     */
    public static void init(Context context, String name) {
        sp = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static SharedPreferences sp() {
        if (sp == null) {
            Context context = AppContext.INSTANCE.getContext();
            init(context, context.getPackageName());
        }
        return sp;
    }

    public static boolean contains(String key) {
        return sp().contains(key);
    }

    /**
     * getAll copies every entry to find one key. The result is null when the key is missing, typed
     * as it was stored.
     */
    public static Object get(String key) {
        return sp().getAll().get(key);
    }

    /**
     * The class of defValue chooses the typed getter. The typed getters throw ClassCastException
     * when the stored value has another type.
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T defValue) {
        SharedPreferences p = sp();
        if (defValue instanceof Boolean) return (T) (Boolean) p.getBoolean(key, (Boolean) defValue);
        if (defValue instanceof Integer) return (T) (Integer) p.getInt(key, (Integer) defValue);
        if (defValue instanceof Long) return (T) (Long) p.getLong(key, (Long) defValue);
        if (defValue instanceof Float) return (T) (Float) p.getFloat(key, (Float) defValue);
        // A null default is read as a String, so a key that holds an int throws here.
        if (defValue == null || defValue instanceof String) return (T) p.getString(key, (String) defValue);
        // Other default types, such as Double, which SharedPreferences cannot store, are looked up
        // raw.
        Object value = p.getAll().get(key);
        // put stores a Double as its toString text. For example, "2.5" is parsed back to 2.5, and
        // text that does not parse yields the default.
        if (defValue instanceof Double && value instanceof String) {
            try {
                return (T) Double.valueOf((String) value);
            } catch (NumberFormatException e) {
                return defValue;
            }
        }
        // For any other default type the cast to T is unchecked. A wrong stored type only fails
        // where the caller uses the value.
        return value != null ? (T) value : defValue;
    }

    /**
     * A Double, a String or any object is written as its toString text. Passing null deletes the
     * key.
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else if (value == null) editor.remove(key);
        else editor.putString(key, value.toString());
        // apply updates the in-memory values at once and writes the file in the background.
        editor.apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return sp().getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public static float getFloat(String key, float defValue) {
        return sp().getFloat(key, defValue);
    }

    public static void putFloat(String key, float value) {
        sp().edit().putFloat(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    /** Writes at once (commit), for values that must be on disk before the caller goes on. */
    public static boolean putStringSync(String key, String value) {
        return sp().edit().putString(key, value).commit();
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }

    /**
     * A null value becomes putString with null, which SharedPreferences treats like remove.
     */
    public static void putObject(String key, Object value) {
        putString(key, value == null ? null : new Gson().toJson(value));
    }

    public static <T> T getObject(String key, Class<T> type, T defValue) {
        String json = getString(key, null);
        // An absent or empty entry means nothing was stored, so Gson is not asked to parse it.
        if (json == null || json.isEmpty()) return defValue;
        try {
            // A stored JSON literal null, or a value that does not parse into type, falls back to
            // defValue.
            T value = new Gson().fromJson(json, type);
            return value != null ? value : defValue;
        } catch (Exception e) {
            return defValue;
        }
    }

    /**
     * The map class must be Serializable, as HashMap and TreeMap are, and so must every key and
     * value. Otherwise the write fails and the old entry is removed.
     */
    public static void putMap(String key, Map<?, ?> map) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject((Serializable) map);
            out.close();
            // NO_WRAP yields single-line Base64 text. getMap decodes it with the same flag.
            putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
        } catch (Exception e) {
            remove(key);
        }
    }

    @SuppressWarnings("unchecked")
    public static <K, V> Map<K, V> getMap(String key, Map<K, V> defValue) {
        String data = getString(key, null);
        if (data == null) return defValue;
        // try-with-resources closes the stream. Bad Base64, unknown classes or corrupt bytes all
        // yield defValue.
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(data, Base64.NO_WRAP)))) {
            // The cast checks only that the object is a Map. Key and value types are not checked.
            return (Map<K, V>) in.readObject();
        } catch (Exception e) {
            return defValue;
        }
    }
}
