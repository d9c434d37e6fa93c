/*
 * A plain enum with no event class, handler or parse method, unlike its sibling subtype enums.
 */
package com.sysavik.lib_showme.im.event.imnotification.type;

/**
 * 场外通知类型
 */
public enum SiteNotificationSubType {
    Live_On_Show,
    New_Clip,
    New_Recorded
}
