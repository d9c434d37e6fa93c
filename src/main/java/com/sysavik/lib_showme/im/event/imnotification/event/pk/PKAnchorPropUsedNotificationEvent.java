/*
 * Wraps a PK notification reporting that an anchor used a prop: it fixes the AnchorPropUsed
 * subtype and hands the sender, the PKAnchorPropUsedResource payload and the attachment unchanged
 * to AbstractPKNotificationEvent.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.pk;

import com.sysavik.lib_common.bean.im.pk.PKAnchorPropUsedResource;
import com.sysavik.lib_showme.im.event.imnotification.type.PKNotificationEventSubType;
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity;

public class PKAnchorPropUsedNotificationEvent extends AbstractPKNotificationEvent<PKAnchorPropUsedResource> {
    public PKAnchorPropUsedNotificationEvent(IMUserEntity sender, PKAnchorPropUsedResource resource, Object attachment) {
        super(PKNotificationEventSubType.AnchorPropUsed, sender, resource, attachment);
    }
}
