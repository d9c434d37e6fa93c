/*
 * Binds one ListItem into a grid cell: its name fills the title, and its icon, turned into a
 * drawable id by ResourceUtils2, is loaded into the image view.
 */
package com.sysavik.module_main.config.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sysavik.lib_common.bean.ListItem
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.ResourceUtils2
import com.sysavik.module_main.R

class EnvConfigGridAdapter :
    BaseQuickAdapter<ListItem, BaseViewHolder>(R.layout.main_item_env_config_grid) {
    /**
     * Runs each time a cell is bound or rebound, so a reused cell always gets the current item's
     * title and image.
     */
    override fun convert(helper: BaseViewHolder, item: ListItem) {
        helper.setText(R.id.tv_fun_content_title, item.name)
        val iconImage = helper.getView<ImageView>(R.id.iv_fun_content)
        ImageLoadUtils.loadRes(
            ResourceUtils2.getDrawableResId(mContext, item.icon),
            iconImage
        )
    }
}
