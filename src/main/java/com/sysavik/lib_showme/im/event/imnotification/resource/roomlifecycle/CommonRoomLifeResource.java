package com.sysavik.lib_showme.im.event.imnotification.resource.roomlifecycle;

/**
 * Payload of a room lifecycle notice such as Destroy; receivers act on the subtype alone and read
 * no field of it.
 */
public class CommonRoomLifeResource {
}
