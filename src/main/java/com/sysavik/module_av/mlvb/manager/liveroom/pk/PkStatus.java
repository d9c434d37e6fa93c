/*
 * Ranks PK phases by step so PkManager only moves forward: Matching at 0 up to Punishing at 70,
 * six end states sharing step 500, and Zero at -1 as the idle start. Because the end states share
 * one step, once any of them is reached no other state can follow.
 */
package com.sysavik.module_av.mlvb.manager.liveroom.pk;

import com.sysavik.lib_common.service.debugservice.DebugMgr;

public enum PkStatus {

    Cancelled(500),

    None_Match(500),

    Rejected(500),

    Finished(500),

    Terminated(500),

    Failed_Handshake(500),

    Punishing(70),
    Fighting(60),
    Negotiating(50),
    Handshaked(40),
    Handshaking(30),
    Matched(20),
    Inviting(10),
    Matching(0),

    Zero(-1),
    ;

    private int step;

    PkStatus(int step) {
        this.step = step;
    }

    /**
     * Lists constants in declaration order as name:step; pairs, beginning
     * Cancelled:500;None_Match:500;.
     */
    public static String toListString() {
        PkStatus[] values = PkStatus.values();
        StringBuilder sb = new StringBuilder();
        for (PkStatus value : values) {
            sb.append(value.toString()).append(":").append(value.getStep()).append(";");
        }
        return sb.toString();
    }

    public int getStep() {
        return this.step;
    }

    /**
     * 传入状态的step更大时，将pkManager推进到该状态并返回true；
     * 否则记录日志并返回false
     */
    public boolean handle(PkManager pkManager, StatusHolder inStatus) {
        if (inStatus.status == null) {
            return false;
        }
        // Equal steps are rejected, so a repeated message is ignored.
        if (inStatus.status.getStep() > this.getStep()) {
            pkManager.setStatus(inStatus.status);
        } else {
            DebugMgr.getInstance().log("PK比赛状态", String.format("收到无需响应的状态，当前 %s 收到 %s", this, inStatus.status));
            return false;
        }
        return true;
    }
}
