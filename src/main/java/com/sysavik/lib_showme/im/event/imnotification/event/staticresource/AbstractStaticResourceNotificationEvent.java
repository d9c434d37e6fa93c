/*
 * Base for static-resource notifications. It always reports the StaticResource group, while
 * subclasses pick the subtype, the resource type R and the sub-resource type T, which are handed
 * to AbstractNotificationEvent unchanged.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.staticresource;

import com.sysavik.lib_showme.im.event.imnotification.event.AbstractNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.type.PushNotificationGroupType;
import com.sysavik.lib_showme.im.event.imnotification.type.StaticResourceNotificationSubType;
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity;

public class AbstractStaticResourceNotificationEvent<R, T>
    extends AbstractNotificationEvent<StaticResourceNotificationSubType, R, T> {

  public AbstractStaticResourceNotificationEvent(
      StaticResourceNotificationSubType subType,
      IMUserEntity user, R resource,
      T subResource) {
    super(PushNotificationGroupType.StaticResource, subType, user, resource, subResource);
  }
}
