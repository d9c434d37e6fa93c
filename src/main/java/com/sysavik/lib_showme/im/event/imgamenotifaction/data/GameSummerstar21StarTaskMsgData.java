/*
 * Public-field star21 task-progress message. decrement takes 1000 ms off both countdowns per call,
 * holding remains at 0 but letting displayRemains go negative; for example, 800 becomes 0 and
 * -200.
 */
package com.sysavik.lib_showme.im.event.imgamenotifaction.data;

/**
 * Game Summer Star：星21活动IM消息体：StarTask
 */
public class GameSummerstar21StarTaskMsgData extends GameSprStar21Data {
    public int points;
    public int nextPoints;
    public int remains;//剩余进度领取时间，毫秒
    public int displayRemains;//剩余进度领取时间，毫秒
    public String url;
    public boolean unlock;
    public int curPoints;
    public String imgUrl;
    public long[] versions;

    public void decrement() {
        int t = 1000;
        remains -= t;
        if (remains < 0) {
            remains = 0;
        }
        displayRemains -= t;
    }
}
