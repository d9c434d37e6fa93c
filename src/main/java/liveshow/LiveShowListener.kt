/*
 * Callback receiving a LiveShowEntity plus an isStreamer flag.
 */
package liveshow

import com.sysavik.lib_common.bean.LiveShowEntity

interface LiveShowListener {
    fun onGetLiveShowEntity(entity: LiveShowEntity, isStreamer: Boolean)
}
