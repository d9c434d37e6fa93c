/*
 * Wraps a PK score notification around a PKScoreResource payload, passing sender and attachment
 * straight to AbstractPKNotificationEvent.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.pk;

import com.sysavik.lib_common.bean.im.pk.PKScoreResource;
import com.sysavik.lib_showme.im.event.imnotification.type.PKNotificationEventSubType;
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity;

public class PKScoreNotificationEvent extends AbstractPKNotificationEvent<PKScoreResource> {
    public PKScoreNotificationEvent(IMUserEntity sender, PKScoreResource resource, Object attachment) {
        // Tagged Status, the subtype PKStatusNotificationEvent also uses, so the subtype alone
        // does not separate the two; the resource type does.
        super(PKNotificationEventSubType.Status, sender, resource, attachment);
    }
}
