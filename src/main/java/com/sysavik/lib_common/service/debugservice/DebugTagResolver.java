/*
 * Maps a debug key to the log tags that DebugMgr.showWithTags adds to its filter.
 */
package com.sysavik.lib_common.service.debugservice;

import java.util.ArrayList;
import java.util.List;

public class DebugTagResolver {
    /**
     * Always starts with the common tag "测试". Known keys add their own tags, and an unknown key
     * returns just the common tag. A null key makes the switch throw NullPointerException. Keys
     * can share tags such as "IM状态"; a repeat in the filter list doesn't change its contains
     * check.
     */
    public static List<String> getTagsFor(String debugKey) {
        List<String> tags = new ArrayList<>();
        // 通用
        tags.add("测试");
        switch (debugKey) {
            case "DebugMsgThereIsNoSpoon":
                tags.add("IM状态");
                tags.add("IM消息");
                tags.add("IM活动消息");
                break;
            case "DebugPayThereIsNoSpoon":
                tags.add("支付");
                break;
            case "DebugHttpsThereIsNoSpoon":
                tags.add("HTTP");
                break;
            case "DebugGift":
                tags.add("礼物包");
                tags.add("动画");
                tags.add("横幅公告");
                break;
            case "DebugStream":
                tags.add("流状态");
                tags.add("流网络");
                tags.add("时间");
                break;
            case "DebugIM":
                tags.add("IM状态");
                break;
            case "DebugLink":
                tags.add("流状态");
                tags.add("流网络");
                tags.add("连麦流状态");
                tags.add("连麦流网络");
                tags.add("PK流状态");
                tags.add("PK流网络");
                tags.add("连麦");
                tags.add("PK比赛状态");
                tags.add("PK比分");
                tags.add("PK观众道具");
                tags.add("PK主播道具");
                break;
            case "DebugLogin":
                tags.add("IM状态");
                tags.add("登录");
                tags.add("重试");
                tags.add("用户信息");
                break;
        }
        return tags;
    }
}
