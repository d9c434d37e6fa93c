package com.sysavik.lib_showme.im.event.imnotification.type;

/**
 * Constant names are the follow states as they arrive in the message.
 */
public enum RelationshipFollowType {
    /**
     * Not yet
     */
    NotYet,
    /**
     * Already followed
     */
    Followed,
    /**
     * Follow each other
     */
    EachOther
}
