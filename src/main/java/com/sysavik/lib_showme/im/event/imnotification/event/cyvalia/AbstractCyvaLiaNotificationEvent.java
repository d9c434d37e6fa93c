/*
 * Passes each fan club subclass's sub type, user, resource and untyped second resource up to the
 * common event base, so a subclass only has to choose its sub type.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.cyvalia;

import com.sysavik.lib_showme.im.event.imnotification.event.AbstractNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.resource.cyvalia.CyvaLiaCommonResource;
import com.sysavik.lib_showme.im.event.imnotification.type.CyvaLiaNotificationSubType;
import com.sysavik.lib_showme.im.event.imnotification.type.PushNotificationGroupType;
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity;

/**
 * Base for fan club events; the group type is always CyvaLia, and the resource must extend
 * CyvaLiaCommonResource.
 */
public class AbstractCyvaLiaNotificationEvent<R extends CyvaLiaCommonResource> extends AbstractNotificationEvent<CyvaLiaNotificationSubType, R, Object> {

    /**
     * The group type is supplied here, so callers cannot choose it; the event time is stamped by
     * the base constructor.
     */
    public AbstractCyvaLiaNotificationEvent(CyvaLiaNotificationSubType subType, IMUserEntity user, R resource, Object subResource) {
        super(PushNotificationGroupType.CyvaLia, subType, user, resource, subResource);
    }

    /**
     * Delegates unchanged to the base getter.
     */
    @Override
    public R getResource() {
        return super.getResource();
    }
}
