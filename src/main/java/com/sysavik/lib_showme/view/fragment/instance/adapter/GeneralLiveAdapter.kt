/*
 * Binds live show entries to item views, filling one HomeAnchorItemView per entry with cover, PK
 * tag, formatted heat count, subtitle, cover frame and host nickname. Left and right margins swap
 * by position parity, so neighbouring items mirror each other. The autoPlayWebp constructor flag
 * decides whether the animated cover and its crop are passed or replaced by null.
 */
package com.sysavik.lib_showme.view.fragment.instance.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.util.NumberFormatUtils
import com.sysavik.lib_common.util.common.kt.getDimensionPixelSize2
import com.sysavik.lib_common.util.setMarginLeft
import com.sysavik.lib_common.util.setMarginRight
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.view.widget.HomeAnchorItemView

/**
 * 直播
 */
class GeneralLiveAdapter(private val autoPlayWebp: Boolean = false) : BaseQuickAdapter<LiveShowEntity, BaseViewHolder>(R.layout.item_general_live) {

    override fun convert(helper: BaseViewHolder, item: LiveShowEntity) {
        val homeAnchorItemView = helper.getView<HomeAnchorItemView>(R.id.live_view)
        // Example: position 0 gets d_16 on the left and d_5 on the right, and position 1 gets d_5
        // left and d_16 right, so a pair shares the narrow gap between them.
        if (helper.layoutPosition % 2 == 0) {
            homeAnchorItemView.setMarginLeft(R.dimen.d_16.getDimensionPixelSize2())
            homeAnchorItemView.setMarginRight(R.dimen.d_5.getDimensionPixelSize2())
        } else {
            homeAnchorItemView.setMarginLeft(R.dimen.d_5.getDimensionPixelSize2())
            homeAnchorItemView.setMarginRight(R.dimen.d_16.getDimensionPixelSize2())
        }
        homeAnchorItemView.setFullImageType(false)
                .setCoverImage(item.listShowCover, item.staticCoverLocationCrop)
                .setCoverWebpImage(if (autoPlayWebp) item.webpCover else null, if (autoPlayWebp) item.webpLocationCrop else null)
                .setPkTagVisible(item.isOnPk)
                .setPkTag(item.roomEntrance?.image, item.isOnPlunderPk)
                .setAudienceCount(NumberFormatUtils.formatNumber(item.hotRate))
                .setLikeIcon(false)
                .setSubTitle(item.showTitle)
                .setCoverBorderImage(item.roomOuterFrame?.image)

        // The title is set to null when there is no user, so a recycled holder does not keep the
        // previous entry's nickname.
        if (item.user != null) {
            homeAnchorItemView.setTitle(item.user?.showNickname)
        } else {
            homeAnchorItemView.setTitle(null)
        }
    }
}
