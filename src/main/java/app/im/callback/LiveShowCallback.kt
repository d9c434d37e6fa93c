package app.im.callback

import com.sysavik.lib_common.bean.LiveShowEntity

interface LiveShowCallback {
    /**
     * @param enter true代表进入直播 false代表离开直播
     */
    fun onLiveShow(enter :Boolean,ls: LiveShowEntity)
}
