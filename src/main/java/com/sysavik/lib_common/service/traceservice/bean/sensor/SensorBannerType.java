/*
 * Interface of String constants only, each a Chinese label for one kind of banner component, with
 * no methods or state.
 */
package com.sysavik.lib_common.service.traceservice.bean.sensor;

public interface SensorBannerType {
    String Single = "单列组件";
    String Double = "双列组件";
    String Splash = "启动页广告";
    String Banner = "轮播图组件";
    String Clip = "短视频组件";
    String Living = "正在直播组件";
    String Dynamic = "动态推荐组件";
}
