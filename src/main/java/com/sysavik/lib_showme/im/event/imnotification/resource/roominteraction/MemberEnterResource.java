/*
 * Member-entry payload with the total audience count, a PV counter and an optional map of welcome
 * texts. The map is null when absent.
 */
package com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction;

import androidx.annotation.Nullable;

import java.util.Map;

public class MemberEnterResource extends CommonRoomResource {
    private long totalAudiences;
    /**
     * PV消息
     */
    public long pv;

    @Nullable
    public Map<String, String> welcomeMessage;

    public long getTotalAudiences() {
        return totalAudiences;
    }
}
