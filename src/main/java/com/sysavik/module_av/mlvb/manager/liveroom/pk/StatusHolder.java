/*
 * Wraps a possibly null PkStatus passed to PkStatus.handle.
 */
package com.sysavik.module_av.mlvb.manager.liveroom.pk;

public class StatusHolder {

    PkStatus status;

    public StatusHolder(PkStatus status) {
        this.status = status;
    }

}
