/*
 * Base for room lifecycle notifications. It always reports the RoomLifeCycle group and leaves the
 * sub-resource typed as plain Object. Subclasses choose the subtype and the resource type R and
 * pass them through this constructor.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.roomlifecycle;

import com.sysavik.lib_showme.im.event.imnotification.event.AbstractNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.type.PushNotificationGroupType;
import com.sysavik.lib_showme.im.event.imnotification.type.RoomLifeCycleNotificationEventSubType;
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity;

public class AbstractRoomLifeCycleNotificationEvent<R>
    extends AbstractNotificationEvent<RoomLifeCycleNotificationEventSubType, R, Object> {

  public AbstractRoomLifeCycleNotificationEvent(
      RoomLifeCycleNotificationEventSubType subType,
      IMUserEntity user, R resource,
      Object subResource) {
    super(PushNotificationGroupType.RoomLifeCycle, subType, user, resource, subResource);
  }
}
