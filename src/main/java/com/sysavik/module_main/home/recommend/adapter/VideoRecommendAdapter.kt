/*
 * Binds VideoInfo items into item_general_video rows, filling a HomeAnchorItemView with the cover,
 * a formatted like count, the item's title text and the uploader's nickname. Each bind also sets
 * the container's side margins from the row's position, so alternating rows mirror each other.
 */
package com.sysavik.module_main.home.recommend.adapter

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sysavik.lib_common.bean.VideoInfo
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.NumberFormatUtils
import com.sysavik.lib_common.util.setMarginLeft
import com.sysavik.lib_common.util.setMarginRight
import com.sysavik.lib_showme.view.widget.HomeAnchorItemView
import com.sysavik.module_main.R

@StabilityInferred(parameters = 0)
class VideoRecommendAdapter : BaseQuickAdapter<VideoInfo, BaseViewHolder>(R.layout.item_general_video) {

    override fun convert(helper: BaseViewHolder, item: VideoInfo) {
        showView(helper, item)
    }

    private fun showView(helper: BaseViewHolder, item: VideoInfo) {
        val homeAnchorItemView = helper.getView<HomeAnchorItemView>(com.sysavik.lib_showme.R.id.item_view)
        val container = helper.getView<ViewGroup>(com.sysavik.lib_showme.R.id.layout_container)
        // Both branches set both margins on every bind because holders are recycled; for example,
        // position 4 gets d_16 left and d_5 right, and position 5 gets the reverse.
        if(helper.layoutPosition % 2 == 0) {
            container.setMarginLeft(AppContext.context.resources.getDimensionPixelSize(com.sysavik.lib_showme.R.dimen.d_16))
            container.setMarginRight(AppContext.context.resources.getDimensionPixelSize(com.sysavik.lib_showme.R.dimen.d_5))
        } else {
            container.setMarginLeft(AppContext.context.resources.getDimensionPixelSize(com.sysavik.lib_showme.R.dimen.d_5))
            container.setMarginRight(AppContext.context.resources.getDimensionPixelSize(com.sysavik.lib_showme.R.dimen.d_16))
        }
        // The PK tag, enabled flag and cover border are cleared explicitly so a recycled view
        // keeps nothing from an earlier item.
        homeAnchorItemView
            .setFullImageType(false)
            .setEnabledFlag(false)
            .setCoverBorderImage(null)
            .setCoverUrl(item.cover)
            .setPkTagVisible(false)
            .setPkTag(null)
            .setAudienceCount(NumberFormatUtils.formatCount(item.likes))
            .setLikeIcon(true)
            .setSubTitle(item.showTitle)
            .hideSubTitleIcon(false)
        val user = item.user
        // A null user still sets a null title, so the previous row's nickname is not left behind.
        if (user != null) {
            homeAnchorItemView.setTitle(user.showNickname)
        } else {
            homeAnchorItemView.setTitle(null)
        }
    }
}
