/*
 * Acts as a floating container for marketing-campaign pendants, tracked in four lists by screen
 * corner. Its layout comes from getLayoutId, and onInit does nothing. onHide empties all four
 * lists and removes every child view from binding.rlContainer, so a later show starts empty.
 */
package com.sysavik.module_av.mlvb.ui.floatview

import android.content.Context
import android.util.AttributeSet
import com.sysavik.lib_showme.view.widget.MarketingCampaignPendantView
import com.sysavik.module_av.mlvb.base.SFloatViewBaseViewBinding
import com.sysavik.showme.av.R
import com.sysavik.showme.av.databinding.AvLiveroomFloatGamePendantLayoutBinding
import floatcontrol.FloatPendantController
import logging.Logger2
import logging.LoggerFactory

class FloatviewGamePendantView : SFloatViewBaseViewBinding<FloatPendantController, AvLiveroomFloatGamePendantLayoutBinding> {

    /**
     * These lists are public and reassignable. This class itself only ever clears them.
     */
    var mPendantLeftTopLists: ArrayList<MarketingCampaignPendantView> = ArrayList()
    var mPendantLeftBottomLists: ArrayList<MarketingCampaignPendantView> = ArrayList()
    var mPendantRightTopLists: ArrayList<MarketingCampaignPendantView> = ArrayList()
    var mPendantRightBottomLists: ArrayList<MarketingCampaignPendantView> = ArrayList()
    //挂件之间间距
    var pendantInterval = resources.getDimension(R.dimen.d_20).toInt()
    val log: Logger2 = LoggerFactory.getLogger("FloatviewGamePendantView")

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getLayoutId(): Int {
        return R.layout.av_liveroom_float_game_pendant_layout
    }

    override fun onInit(context: Context?) {

    }

    override fun onHide() {
        clearPendants()
    }

    private fun clearPendants() {
        mPendantLeftBottomLists.clear()
        mPendantLeftTopLists.clear()
        mPendantRightBottomLists.clear()
        mPendantRightTopLists.clear()
        // Clearing the lists alone would leave the pendant views attached, so this call also
        // detaches them from the container.
        binding.rlContainer.removeAllViews()
    }
}
