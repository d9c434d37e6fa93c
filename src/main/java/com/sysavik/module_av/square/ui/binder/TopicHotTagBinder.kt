/*
 * Binds a ResponseTopicHotTagsInfo into an item_topic_hot_tags row, showing its topic as a tag and
 * reporting taps through tagClickListener with the tag's displayed text.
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

class TopicHotTagBinder : ItemBinder<ResponseTopicHotTagsInfo, ItemViewHolder<ResponseTopicHotTagsInfo>>() {

    override fun accepts(anyData: Any): Boolean {
        return anyData is ResponseTopicHotTagsInfo
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<ResponseTopicHotTagsInfo> {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_topic_hot_tags, parent, false)
        return ItemViewHolder(view)
    }

    override fun bindViewHolder(
        holder: ItemViewHolder<ResponseTopicHotTagsInfo>,
        data: ResponseTopicHotTagsInfo,
        position: Int
    ) {
        val tvTag = holder.getView<TextView>(R.id.tv_hot_tag)
        tvTag.text = data.topic ?: ""
        tvTag.clickWithTrigger {
            // Reads the TextView's text at tap time, so a null topic reports an empty string and a
            // listener assigned after binding is still used.
            tagClickListener?.invoke(tvTag.text.toString())
        }
    }

    /**
     * Optional. While it is null, tag taps do nothing.
     */
    var tagClickListener: ((String) -> Unit)? = null
}
