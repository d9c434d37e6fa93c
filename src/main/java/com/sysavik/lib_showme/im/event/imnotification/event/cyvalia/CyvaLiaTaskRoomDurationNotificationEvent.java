/*
 * Defines a fan club event that differs from its base only by the RoomDuration sub type and has no
 * span methods of its own.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.cyvalia;

import com.sysavik.lib_showme.im.event.imnotification.resource.cyvalia.CyvaLiaCommonResource;
import com.sysavik.lib_showme.im.event.imnotification.type.CyvaLiaNotificationSubType;
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity;

public class CyvaLiaTaskRoomDurationNotificationEvent extends AbstractCyvaLiaNotificationEvent<CyvaLiaCommonResource> {

    /**
     * The resource and the untyped second resource are passed through unchanged.
     */
    public CyvaLiaTaskRoomDurationNotificationEvent(IMUserEntity user, CyvaLiaCommonResource resource, Object subResource) {
        super(CyvaLiaNotificationSubType.RoomDuration, user, resource, subResource);
    }
}
