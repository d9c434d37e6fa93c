/*
 * Turns each ResponseTopicHotTagsInfo into a tag row from item_hot_topic_tags, showing its topic
 * and passing the tapped tag's text to tagClickListener. bindViewHolder fills the row again each
 * time a holder is reused.
 */
package com.sysavik.module_av.square.ui.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.sysavik.lib_common.bean.response.ResponseTopicHotTagsInfo
import com.sysavik.lib_common.util.clickWithTrigger
import com.sysavik.showme.av.R
import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder

/**
 * 热门话题标签Binder
 */
class HotTopicTagBinder : ItemBinder<ResponseTopicHotTagsInfo, ItemViewHolder<ResponseTopicHotTagsInfo>>() {

    override fun accepts(anyData: Any): Boolean {
        return anyData is ResponseTopicHotTagsInfo
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<ResponseTopicHotTagsInfo> {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_hot_topic_tags, parent, false)
        return ItemViewHolder(view)
    }

    override fun bindViewHolder(
        holder: ItemViewHolder<ResponseTopicHotTagsInfo>,
        data: ResponseTopicHotTagsInfo,
        position: Int
    ) {
        val tvTag = holder.getView<TextView>(R.id.tv_hot_tag)
        // A null topic shows as an empty tag, and tapping it then passes an empty string.
        tvTag.text = data.topic ?: ""
        tvTag.clickWithTrigger {
            // Both the listener and the text are read when the tap happens, so a listener set
            // after binding still fires and a recycled row reports the topic it shows now.
            tagClickListener?.invoke(tvTag.text.toString())
        }
    }

    var tagClickListener: ((String) -> Unit)? = null
}
