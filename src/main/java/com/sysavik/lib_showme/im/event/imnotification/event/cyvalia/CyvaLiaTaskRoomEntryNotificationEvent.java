/*
 * Defines a fan club event that differs from its base only by the RoomEntry sub type and has no
 * span methods of its own.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.cyvalia;

import com.sysavik.lib_showme.im.event.imnotification.resource.cyvalia.CyvaLiaCommonResource;
import com.sysavik.lib_showme.im.event.imnotification.type.CyvaLiaNotificationSubType;
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity;

public class CyvaLiaTaskRoomEntryNotificationEvent extends AbstractCyvaLiaNotificationEvent<CyvaLiaCommonResource> {

    /**
     * The resource and the untyped second resource are passed through unchanged.
     */
    public CyvaLiaTaskRoomEntryNotificationEvent(IMUserEntity user, CyvaLiaCommonResource resource, Object subResource) {
        super(CyvaLiaNotificationSubType.RoomEntry, user, resource, subResource);
    }
}
