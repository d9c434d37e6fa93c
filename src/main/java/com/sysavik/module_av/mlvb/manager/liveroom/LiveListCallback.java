/*
 * Receives the result of loading live shows: a list of entries, or a failure.
 */
package com.sysavik.module_av.mlvb.manager.liveroom;

import com.sysavik.lib_common.bean.LiveShowEntity;

import java.util.List;

public interface LiveListCallback {

    void onLoaded(List<LiveShowEntity> nextStartIndex);

    void onFailure();
}
