/*
 * Binds short video entries using the same HomeAnchorItemView as live items, with the live-only
 * parts switched off: no PK tag, no cover frame, and a likes count shown with a like icon. Here
 * the margins go on the surrounding container rather than the item view, and swap by position
 * parity.
 */
package com.sysavik.lib_showme.view.fragment.instance.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sysavik.lib_common.bean.VideoInfo
import com.sysavik.lib_common.util.NumberFormatUtils
import com.sysavik.lib_common.util.common.kt.getDimensionPixelSize2
import com.sysavik.lib_common.util.setMarginLeft
import com.sysavik.lib_common.util.setMarginRight
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.view.widget.HomeAnchorItemView

/**
 * 短视频
 */
class GeneralVideoAdapter : BaseQuickAdapter<VideoInfo, BaseViewHolder>(R.layout.item_general_video) {

    override fun convert(helper: BaseViewHolder, item: VideoInfo) {
        val homeAnchorItemView = helper.getView<HomeAnchorItemView>(R.id.item_view)
        val layoutContainerVG = helper.getView<ViewGroup>(R.id.layout_container)
        // Example: position 2 is even, so the container gets d_16 on the left and d_5 on the
        // right; position 3 gets the reverse.
        if (helper.layoutPosition % 2 == 0) {
            layoutContainerVG.setMarginLeft(R.dimen.d_16.getDimensionPixelSize2())
            layoutContainerVG.setMarginRight(R.dimen.d_5.getDimensionPixelSize2())
        } else {
            layoutContainerVG.setMarginLeft(R.dimen.d_5.getDimensionPixelSize2())
            layoutContainerVG.setMarginRight(R.dimen.d_16.getDimensionPixelSize2())
        }
        // Every setter is called on each bind, even with false or null, so a recycled view cannot
        // keep the PK tag, frame or icon state of an earlier entry.
        homeAnchorItemView.setFullImageType(false)
                .setEnabledFlag(false)
                .setCoverBorderImage(null)
                .setCoverUrl(item.cover)
                .setPkTagVisible(false)
                .setPkTag(null)
                .setAudienceCount(NumberFormatUtils.formatNumber(item.likes))
                .setLikeIcon(true)
                .setSubTitle(item.showTitle)
                .hideSubTitleIcon(false)
        // Without a user, the title is cleared rather than left as it was.
        if (item.user != null) {
            homeAnchorItemView.setTitle(item.user?.showNickname)
        } else {
            homeAnchorItemView.setTitle(null)
        }
    }

}
