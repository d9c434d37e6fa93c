package com.sysavik.lib_common.util;

import android.text.TextUtils;

import java.util.UUID;

/**
 * The id of this installation, sent to the server as deviceId: a random UUID made on first use
 * and kept in the settings store.
 */
public class DeviceUtils {

    private static final String KEY_DEVICE_ID = "device_uuid";

    /** Makes a new id and keeps it as this device's id. */
    public static String generateDeviceId() {
        String id = UUID.randomUUID().toString();
        SpUtil.putStringSync(KEY_DEVICE_ID, id);
        return id;
    }

    public static String getDeviceId() {
        String id = SpUtil.getString(KEY_DEVICE_ID, null);
        return isValidDeviceId(id) ? id : generateDeviceId();
    }

    public static String getDeviceUUID() {
        return getDeviceId();
    }

    /** The token that identifies this device to the tracking backends: its device id. */
    public static String getDeviceToken() {
        return getDeviceId();
    }

    /** A usable id: not empty and not made only of zeros and dashes (what blocked id sources give). */
    public static boolean isValidDeviceId(String id) {
        return !TextUtils.isEmpty(id) && !id.matches("[0\\-]+");
    }
}
