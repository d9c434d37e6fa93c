/*
 * Forwards each display call unchanged to GiftNobilitySystemV2View and holds the single
 * OnNobilityTypeListener. Clicks flow the other way: the view's click handlers call
 * notifyTypeClick, which reaches the listener only if one has been set. The presenter keeps no
 * display state of its own.
 */
package com.sysavik.lib_showme.newgift.nobility

import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.bean.response.nobility.NobilityCoinResponseInfo
import app.dialog.BasePresenter

/**
 * 礼物面板贵族系统样式V2 Presenter
 * 将状态转交给贵族系统View，并分发点击事件
 */
class GiftNobilitySystemV2Presenter(view: GiftNobilitySystemV2View) : BasePresenter<GiftNobilitySystemV2View>(view) {

    /**
     * Stays null until setListener is called. Any clicks that arrive before then are dropped, and
     * passing null detaches the listener again.
     */
    private var listener: OnNobilityTypeListener? = null


    /**
     * 根据状态调整贵族系统容器的边距
     */
    fun setSystemVisible(status: Boolean) {
        view.setSystemContainerVisible(status)
    }

    /**
     * 设置币贵族金额是否可见
     */
    fun setCoinNumVisible(isShow: Boolean) {
        view.setCoinNumVisible(isShow)
    }

    /**
     * 更新币贵族信息
     */
    fun updateCoinNobility(nobilityCoinResponseInfo: NobilityCoinResponseInfo) {
        view.updateNobilityInfo(nobilityCoinResponseInfo)
    }

    /**
     * 通知贵族类型点击
     * @param type 1-贵族系统，2-币贵族
     */
    fun notifyTypeClick(type: Int) {
        // Safe-call means a missing listener makes the click a no-op instead of a crash.
        listener?.onTypeClick(type)
    }

    /**
     * 设置主播ID
     */
    fun setAnchorId(mAnchorId: String) {
        view.setAnchorId(mAnchorId)
    }

    /**
     * 设置贵族类型监听器
     */
    fun setListener(listener: OnNobilityTypeListener?) {
        this.listener = listener
    }

    /**
     * 设置房间类型
     */
    fun setRoomType(roomType: LiveShowEntity.RoomType) {
        view.setRoomType(roomType)
    }

    /**
     * 显示币贵族数量
     */
    fun showCoinCount(count: Long) {
        view.showCoinCount(count)
    }


    /**
     * 贵族类型监听接口
     */
    interface OnNobilityTypeListener {
        fun onTypeClick(type: Int)
    }

}
