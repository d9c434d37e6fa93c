/*
 * Interface holding only String constants, each a Chinese label for one banner redirect kind.
 */
package com.sysavik.lib_common.service.traceservice.bean.sensor;

public interface SensorBannerRedirect {
    String Live = "直播间";
    String Clip = "短视频";
    String H5 = "自定页";
    String None = "仅展示";
}
