/*
 * Like notification on a static resource. It binds the Like subtype, types the resource and
 * sub-resource as StaticResourceResource and StaticResourceSubResource, and otherwise passes
 * everything to the static-resource base.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.staticresource;

import com.sysavik.lib_showme.im.event.imnotification.resource.staticresource.StaticResourceResource;
import com.sysavik.lib_showme.im.event.imnotification.resource.staticresource.StaticResourceSubResource;
import com.sysavik.lib_showme.im.event.imnotification.type.StaticResourceNotificationSubType;
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity;

/**
 * 资源点赞
 */
public class ResourceLikeNotificationEvent
    extends AbstractStaticResourceNotificationEvent<StaticResourceResource, StaticResourceSubResource> {

  public ResourceLikeNotificationEvent(IMUserEntity user,
      StaticResourceResource resource,
      StaticResourceSubResource subResource) {
    super(StaticResourceNotificationSubType.Like, user, resource, subResource);
  }
}
