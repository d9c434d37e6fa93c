/*
 * Finds the enum constant for a server value. Every named method forwards to getEnum with the same
 * arguments.
 */
package com.sysavik.lib_common.util;

/**
 * Enum constant of a type from a server value: the constant's name (a String), or its ordinal
 * (a Number). Null for null, unknown names and out-of-range ordinals.
 */
public class EnumUtils {

    public static <E extends Enum<E>> E getEnum(Class<E> type, Object value) {
        if (value == null) return null;
        E[] constants = type.getEnumConstants();
        // Any Number is matched by its ordinal. intValue drops the fraction, so 2.9 gives ordinal
        // 2, and negative or too-large ordinals give null.
        if (value instanceof Number) {
            int ordinal = ((Number) value).intValue();
            return ordinal >= 0 && ordinal < constants.length ? constants[ordinal] : null;
        }
        // Anything else is matched by its exact, case-sensitive name via toString. "RED" finds
        // RED, but "red" gives null, and the String "1" is looked up as a name, not as an ordinal.
        String name = value.toString();
        for (E constant : constants) {
            if (constant.name().equals(name)) return constant;
        }
        return null;
    }

    public static <E extends Enum<E>> E find(Class<E> type, Object value) {
        return getEnum(type, value);
    }

    public static <E extends Enum<E>> E fromName(Class<E> type, Object value) {
        return getEnum(type, value);
    }

    public static <E extends Enum<E>> E fromString(Class<E> type, Object value) {
        return getEnum(type, value);
    }

    public static <E extends Enum<E>> E fromValue(Class<E> type, Object value) {
        return getEnum(type, value);
    }

    public static <E extends Enum<E>> E parse(Class<E> type, Object value) {
        return getEnum(type, value);
    }

    public static <E extends Enum<E>> E parseEnum(Class<E> type, Object value) {
        return getEnum(type, value);
    }

    public static <E extends Enum<E>> E convertEnum(Class<E> type, Object value) {
        return getEnum(type, value);
    }

    public static <E extends Enum<E>> E valueOfOrNull(Class<E> type, Object value) {
        return getEnum(type, value);
    }

    public static <E extends Enum<E>> E getEnumFromOrdinal(Class<E> type, Object value) {
        return getEnum(type, value);
    }
}
