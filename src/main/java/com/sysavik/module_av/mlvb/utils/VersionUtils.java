package com.sysavik.module_av.mlvb.utils;

import com.sysavik.lib_common.service.debugservice.DebugMgr;

import java.util.Arrays;

import com.sysavik.lib_common.util.AppConfig;

public class VersionUtils {

    /**
     * 比较版本号的大小
     * new>old返回true
     * new不大于old返回false
     */
    public static boolean isNewerVersion(long[] newVersion, long[] oldVersion) {
        if (AppConfig.isDebuggable()) {
            DebugMgr.getInstance().log("营销活动", "版本对比 new %s , old %s ", Arrays.toString(newVersion), Arrays.toString(oldVersion));
        }
        if (newVersion == null) {
            //服务没有配置新版本
            return true;
        }
        // Compares part by part up to the shorter of the two lengths. Parts beyond that length
        // are ignored, and equal versions return false.
        for (int i = 0; i < Math.min(newVersion.length, oldVersion.length); i++) {
            if (newVersion[i] != oldVersion[i]) {
                // The first differing part decides; e.g. {1,2,0} against {1,1,9} is true at index
                // 1.
                return newVersion[i] > oldVersion[i];
            }
        }
        return false;
    }
}
