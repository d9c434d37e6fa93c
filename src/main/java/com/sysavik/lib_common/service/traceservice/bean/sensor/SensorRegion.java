/*
 * Maps a region code such as "VN" to its Chinese label through a switch; unknown codes give null,
 * and a null key throws NullPointerException.
 */
package com.sysavik.lib_common.service.traceservice.bean.sensor;

public class SensorRegion {
    public static String getSensorRegion(String key) {
        switch (key) {
            case "XM":
                return "马来西亚区";
            case "VN":
                return "越南区";
            case "ID":
                return "印尼区";
            case "SG":
                return "新加坡区";
            case "TW":
                return "中华台北";
        }
        return null;
    }
}
