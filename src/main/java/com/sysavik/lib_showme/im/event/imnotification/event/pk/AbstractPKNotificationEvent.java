/*
 * Base for PK notices that carry a typed main resource R and an untyped sub resource, handing both
 * to the generic notification event together with a fixed group.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.pk;

import com.sysavik.lib_showme.im.event.imnotification.event.AbstractNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.type.PKNotificationEventSubType;
import com.sysavik.lib_showme.im.event.imnotification.type.PushNotificationGroupType;
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity;

/**
 * Base for PK notices: fixes the group to PK so subclasses only choose the subtype.
 */
public abstract class AbstractPKNotificationEvent<R>
        extends AbstractNotificationEvent<PKNotificationEventSubType, R, Object> {

    public AbstractPKNotificationEvent(PKNotificationEventSubType subType, IMUserEntity user, R resource, Object subResource) {
        // The group passed up is always PK, so nothing built through this constructor can belong
        // to another notice group.
        super(PushNotificationGroupType.PK, subType, user, resource, subResource);
    }
}
