/*
 * Reads and writes a field by name through reflection. find starts at the target's runtime class,
 * walks up the superclasses and returns the first declared match, made accessible.
 */
package com.sysavik.lib_common.util;

import java.lang.reflect.Field;

/** Reads and writes a (private) field by name, looked up in the object's class and its superclasses. */
public class FieldAccessor {

    private static Field find(Object target, String name) throws NoSuchFieldException {
        // The nearest class wins, so a subclass field hides a same-named field higher up.
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
            }
        }
        // Reached only when no class in the chain declares the name.
        throw new NoSuchFieldException(name);
    }

    public static Object getField(Object target, String name) {
        try {
            return find(target, name).get(target);
        } catch (ReflectiveOperationException e) {
            // A missing field or an access failure comes back as an unchecked
            // IllegalStateException, with the cause kept.
            throw new IllegalStateException("Cannot read field " + name, e);
        }
    }

    public static void setField(Object target, String name, Object value) {
        try {
            find(target, name).set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot write field " + name, e);
        }
    }
}
