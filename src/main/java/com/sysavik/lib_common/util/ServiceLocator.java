package com.sysavik.lib_common.util;

import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One shared instance per class, made on first request with the class's no-argument constructor
 * (private ones included). Backs the {@code getInstance()} methods of the app's managers.
 */
public class ServiceLocator {

    private static final Map<Class<?>, Object> instances = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> type) {
        Object instance = instances.get(type);
        if (instance == null) {
            synchronized (instances) {
                instance = instances.get(type);
                if (instance == null) {
                    try {
                        Constructor<T> constructor = type.getDeclaredConstructor();
                        constructor.setAccessible(true);
                        instance = constructor.newInstance();
                    } catch (Exception e) {
                        throw new IllegalStateException("Cannot create " + type.getName(), e);
                    }
                    instances.put(type, instance);
                }
            }
        }
        return (T) instance;
    }

    public static <T> T getService(Class<T> type) {
        return get(type);
    }

    public static <T> T getSingleton(Class<T> type) {
        return get(type);
    }
}
