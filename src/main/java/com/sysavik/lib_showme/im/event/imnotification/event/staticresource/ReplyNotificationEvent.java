/*
 * Reply notification on a static resource. It binds the Reply subtype and types both the resource
 * and the sub-resource, so callers supply only the user and the two resource objects.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.staticresource;

import com.sysavik.lib_showme.im.event.imnotification.resource.staticresource.StaticResourceResource;
import com.sysavik.lib_showme.im.event.imnotification.resource.staticresource.StaticResourceSubResource;
import com.sysavik.lib_showme.im.event.imnotification.type.StaticResourceNotificationSubType;
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity;

public class ReplyNotificationEvent extends
    AbstractStaticResourceNotificationEvent<StaticResourceResource, StaticResourceSubResource> {

  public ReplyNotificationEvent(IMUserEntity user,
      StaticResourceResource resource,
      StaticResourceSubResource subResource) {
    super(StaticResourceNotificationSubType.Reply,
        user, resource, subResource);
  }
}
