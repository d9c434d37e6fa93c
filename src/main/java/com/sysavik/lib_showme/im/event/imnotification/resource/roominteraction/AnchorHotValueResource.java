/*
 * Holds a room's heat and ranking figures on top of the shared room fields. The package-private
 * fields have no setters, so only reflection or classes in this package can fill them.
 */
package com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction;

public class AnchorHotValueResource extends CommonRoomResource {
    /**
     * 今日累计收益
     */
    long liveHeat;
    /**
     * 当前排名
     */
    int contributionDailyRank;
    /**
     * 双倍热力
     */
    double doubleCardFactor;
    /**
     * 双倍卡结束时间
     */
    long doubleCardEndTime;
    /**
     * 当前累计热力
     */
    int hotNum;
    /**
     * pk排名
     */
    int pkDailyRank;

    public int getContributionDailyRank() {
        return contributionDailyRank;
    }

    public long getDoubleCardEndTime() {
        return doubleCardEndTime;
    }

    /**
     * Kept as a double, unlike the integer counters here, so a fractional multiplier is not
     * truncated.
     */
    public double getDoubleCardFactor() {
        return doubleCardFactor;
    }

    public int getHotNum() {
        return hotNum;
    }

    public long getLiveHeat() {
        return liveHeat;
    }

    public int getPkDailyRank() {
        return pkDailyRank;
    }
}
