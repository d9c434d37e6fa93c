/*
 * Reports how a room operation ended: success, or failure with an integer error code.
 */
package com.sysavik.module_av.mlvb.manager.liveroom;

public interface RoomCallback {

    void onError(int errorCode);

    void onSuccess();

}
