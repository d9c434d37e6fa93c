/*
 * Maps game notification keys to the event class that carries each one, and lets callers check
 * whether an incoming key belongs to a known game.
 */
package com.sysavik.lib_showme.im.event.imgamenotifaction.type;

import android.text.TextUtils;

import com.sysavik.lib_showme.im.event.imgamenotifaction.event.GameSummerstar21NotificationEvent;

public enum GameKeyType {
    Sample("Sample", null),
    GameGroup("fall20", null),
   GameBurst("fall20", null),
    autumnstar21("autumnstar21", GameSummerstar21NotificationEvent.class),


    ;



    private final String mRealKey;

    private final Class<?> mEventClass;


    GameKeyType(String realKey, Class<?> clz) {
        mRealKey = realKey;
        mEventClass = clz;
    }


    /**
     * Null for every constant except autumnstar21.
     */
    public Class<?> getEventClass() {
        return mEventClass;
    }

    public String getRealKey() {
        return mRealKey;
    }

    /**
     * Scans all constants with TextUtils.equals, so "fall20" matches through either GameGroup or
     * GameBurst, and a null key matches nothing because no constant holds a null key.
     */
    public static boolean isGame(String key) {
        boolean flag = false;
        for (GameKeyType type : values()) {
            if (TextUtils.equals(type.getRealKey(), key)) {
                flag = true;
                break;
            }
        }
        return flag;
    }
}
