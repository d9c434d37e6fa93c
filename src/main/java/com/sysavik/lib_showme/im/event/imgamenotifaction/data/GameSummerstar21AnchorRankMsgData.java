/*
 * Public-field star21 rank message; decrement ticks its two countdowns down and getUrl adds
 * rankType to the link.
 */
package com.sysavik.lib_showme.im.event.imgamenotifaction.data;

import com.sysavik.lib_common.util.UrlParamUtils;

/**
 * Game Summer Star：星21活动IM消息体：AnchorRankMsg
 */
public class GameSummerstar21AnchorRankMsgData extends GameSprStar21Data {
    public String anchorId;
    public int rank;
    public int points;
    public int upper;//上限
    public int below;//下限
    public int remains;//剩余对战时间，毫秒
    public int displayRemains;//剩余对战时间，毫秒
    public String url;//主播对战链接
    public long[] versions;//版本号
    public String stageType;
    public String rankType;//榜单类型

    /**
     * Takes one second off both countdowns per call. remains stops at 0 but displayRemains does
     * not: starting from 1500, remains goes to 500 and then 0, while displayRemains goes to 500
     * and then -500.
     */
    public void decrement() {
        int t = 1000;
        remains -= t;
        if (remains < 0) {
            remains = 0;
        }
        displayRemains -= t;
    }

    public String getUrl() {
        return UrlParamUtils.appendQueryParam(url, "rankType", rankType);
    }
}
