/*
 * Adds no fields, so a welcome event carries only the shared room data.
 */
package com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction;

public class EnterRoomWelcomeResource extends CommonRoomResource {
}
