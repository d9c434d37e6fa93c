/*
 * String constants only, each a Chinese label for one entry point, with no methods or state.
 */
package com.sysavik.lib_common.service.traceservice.bean.sensor;

public interface SensorEntryPoint {
    String Showcase = "首页橱窗";
    String HomePage = "个人主页";
    String FirstRecommend = "新用户推荐";
    String Search = "搜索";
    String Follow = "关注";
    String Square = "广场";
}
