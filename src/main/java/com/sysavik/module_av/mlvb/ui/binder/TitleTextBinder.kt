/*
 * Shows a plain title row. TitleTextData carries only a string, and binding writes that string
 * into the tvTitle view of the inflated title layout.
 */
package com.sysavik.module_av.mlvb.ui.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.sysavik.lib_showme.R
import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder

/**
 * 标题文本绑定器
 *
 * 用于在RecyclerView中显示简单的标题文本
 */
class TitleTextBinder : ItemBinder<TitleTextBinder.TitleTextData, ItemViewHolder<TitleTextBinder.TitleTextData>>() {

    /**
     * 标题数据类
     */
    data class TitleTextData(val text: String)

    /**
     * 判断是否接受该数据类型
     */
    override fun accepts(anyData: Any): Boolean {
        return anyData is TitleTextData
    }

    /**
     * 创建ViewHolder
     */
    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<out TitleTextData> {
        // The layout and the tvTitle id come from lib_showme's R, which this file imports instead
        // of the av module's R.
        return ItemViewHolder<TitleTextData>(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_more_function_title_text,
                parent,
                false
            )
        )
    }

    /**
     * 绑定数据到ViewHolder
     */
    override fun bindViewHolder(
        holder: ItemViewHolder<TitleTextData>,
        data: TitleTextData,
        position: Int
    ) {
        // The text is replaced on every bind, so a recycled row never keeps an earlier title.
        val titleTv = holder.getView(R.id.tvTitle) as TextView
        titleTv.text = data.text
    }
}
