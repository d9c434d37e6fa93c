package com.sysavik.lib_common.util;

/**
 * The settings store under the name most callers use; every member is {@link SpUtil}'s (declared
 * here too so that Kotlin callers reach them through this name).
 */
public class PrefUtils extends SpUtil {
    public static Object get(String key) { return SpUtil.get(key); }
    public static <T> T get(String key, T defValue) { return SpUtil.get(key, defValue); }
    public static void put(String key, Object value) { SpUtil.put(key, value); }
    public static boolean getBoolean(String key, boolean defValue) { return SpUtil.getBoolean(key, defValue); }
    public static void putBoolean(String key, boolean value) { SpUtil.putBoolean(key, value); }
    public static int getInt(String key, int defValue) { return SpUtil.getInt(key, defValue); }
    public static void putInt(String key, int value) { SpUtil.putInt(key, value); }
    public static long getLong(String key, long defValue) { return SpUtil.getLong(key, defValue); }
    public static void putLong(String key, long value) { SpUtil.putLong(key, value); }
    public static String getString(String key, String defValue) { return SpUtil.getString(key, defValue); }
    public static void putString(String key, String value) { SpUtil.putString(key, value); }
    public static boolean putStringSync(String key, String value) { return SpUtil.putStringSync(key, value); }
    public static void remove(String key) { SpUtil.remove(key); }
}
