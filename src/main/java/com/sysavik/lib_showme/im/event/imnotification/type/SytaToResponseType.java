/*
 * Two-state response flag whose only constants are Y and N.
 */
package com.sysavik.lib_showme.im.event.imnotification.type;

public enum SytaToResponseType {
    /**
     * Accepted
     */
    Y,
    /**
     * Not accepted
     */
    N
}
