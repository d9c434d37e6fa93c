/*
 * Wraps a PK notification about audience prop status by binding the payload type to
 * PKAudiencePropStatusResource and fixing the AudiencePropStatus subtype, while sender and
 * attachment pass straight through to AbstractPKNotificationEvent.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.pk;

import com.sysavik.lib_common.bean.im.pk.PKAudiencePropStatusResource;
import com.sysavik.lib_showme.im.event.imnotification.type.PKNotificationEventSubType;
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity;

public class PKAudiencePropStatusNotificationEvent extends AbstractPKNotificationEvent<PKAudiencePropStatusResource> {
    public PKAudiencePropStatusNotificationEvent(IMUserEntity sender, PKAudiencePropStatusResource resource, Object attachment) {
        super(PKNotificationEventSubType.AudiencePropStatus, sender, resource, attachment);
    }
}
