/*
 * Holds one announcement text, which is set once in the constructor and returned unchanged by
 * getContent.
 */
package com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction;

public class AnnouncementResource extends CommonRoomResource {
    private String content;

    public AnnouncementResource(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
