/*
 * Holds a room's list of audience users alongside the shared room fields. The getter returns the
 * stored list itself rather than a copy.
 */
package com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction;

import com.sysavik.lib_common.bean.AudienceUserEntity;

import java.util.List;

public class AudiencesResource extends CommonRoomResource {
    private int audienceNum;
    private List<AudienceUserEntity> audiences;

    public List<AudienceUserEntity> getAudiences() {
        return audiences;
    }

}
