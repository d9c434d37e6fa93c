/*
 * Wraps a PK status notification whose payload is a PKStatusResource, fixing the Status subtype
 * and forwarding sender, resource and attachment unchanged to AbstractPKNotificationEvent.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.pk;

import com.sysavik.lib_common.bean.im.pk.PKStatusResource;
import com.sysavik.lib_showme.im.event.imnotification.type.PKNotificationEventSubType;
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity;

public class PKStatusNotificationEvent extends AbstractPKNotificationEvent<PKStatusResource> {
    public PKStatusNotificationEvent(IMUserEntity sender, PKStatusResource resource, Object attachment) {
        super(PKNotificationEventSubType.Status, sender, resource, attachment);
    }
}
