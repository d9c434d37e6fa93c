/*
 * Room-destroyed notification. It fixes the Destroy subtype and the CommonRoomLifeResource type,
 * and passes the untyped sub-resource through unchanged to the lifecycle base class.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.roomlifecycle;

import com.sysavik.lib_showme.im.event.imnotification.resource.roomlifecycle.CommonRoomLifeResource;
import com.sysavik.lib_showme.im.event.imnotification.type.RoomLifeCycleNotificationEventSubType;
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity;

/**
 * 房间销毁
 */
public class RoomDestroyNotificationEvent
    extends AbstractRoomLifeCycleNotificationEvent<CommonRoomLifeResource> {

  public RoomDestroyNotificationEvent(
      IMUserEntity user,
      CommonRoomLifeResource resource, Object subResource) {
    super(RoomLifeCycleNotificationEventSubType.Destroy, user, resource,
        subResource);
  }
}
