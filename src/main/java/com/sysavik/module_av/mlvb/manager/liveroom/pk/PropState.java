/*
 * Orders audience prop states by step so a tracker accepts only forward moves; four closing states
 * share step 500.
 */
package com.sysavik.module_av.mlvb.manager.liveroom.pk;

import com.sysavik.lib_common.bean.im.pk.AudienceProp;
import com.sysavik.lib_common.util.EnumUtils;

public enum PropState {

    ZERO(0),
    CREATED(100),
    ACTIVATED(200),
    OBTAINED(300),
    USED(400),
    INACTIVATED(500),
    DISCARDED(500),
    DEPLETED(500),
    TERMINATED(500),
    ;

    private int mStep;

    PropState(int step) {
        this.mStep = step;
    }

    /**
     * 传入道具状态的step更大时返回true；
     * step相同且不超过ACTIVATED时，当前道具早于传入道具才返回true
     */
    public boolean handle(PropTracker tracker, AudienceProp inProp, PropState inState) {
        // The step comes from the prop's own status string. A same-step update is accepted only at
        // or below ACTIVATED, and only when the tracked prop is lessThan the incoming one.
        PropState tarState = EnumUtils.getEnum(PropState.class, inProp.getStatus());
        if (tarState == null) {
            return false;
        }
        if (this.mStep < tarState.mStep) {
            return true;
        } else if (this.mStep == tarState.mStep) {
            if (this.mStep > ACTIVATED.mStep) {
                return false;
            }
            if (tracker.getProp().lessThan(inProp)) {
                return true;
            }
        }
        return false;
    }
}
