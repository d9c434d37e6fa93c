package com.sysavik.lib_showme.im.event.imnotification.type;

/**
 * Kind of the resource a static resource notice (like, reply) points at; the server sends the
 * constant name.
 */
public enum ResourceType {
    RECORDED_LIVE,
    CLIP,
    COMMENT
}
