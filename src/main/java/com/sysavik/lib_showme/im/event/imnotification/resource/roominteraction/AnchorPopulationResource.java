/*
 * Holds a room's audience counts, the anchor id and the income display flags on top of the shared
 * room fields.
 */
package com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction;

/**
 * 主播人数推送
 */
public class AnchorPopulationResource extends CommonRoomResource {
    double population = 0;
    double livePopulation = 0;
    String anchorId;
    Boolean showIncome;
    int incomeState;//1：有魅力值；2：有金额魅力值都有；3：都没有（穿山甲用）

    public String getAnchorId() {
        return anchorId;
    }

    public int getIncomeState() {
        return incomeState;
    }

    public double getLivePopulation() {
        return livePopulation;
    }

    public double getPopulation() {
        return population;
    }

    /**
     * Returns the boxed value unchanged, so callers must handle null when the field was never
     * filled.
     */
    public Boolean getShowIncome() {
        return showIncome;
    }
}
