package com.sysavik.module_av.square.ui.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.sysavik.showme.av.R
import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder

/**
 * 广场-帖子-空评论暂无评论视图渲染器
 *
 * @constructor Create empty Square post empty comment binder
 */
class EmptyCommentBinder : ItemBinder<EmptyCommentBinder.EmptyCommentData, ItemViewHolder<EmptyCommentBinder.EmptyCommentData>>() {
    /**
     * 允许
     *
     * @param anyData 任意数据
     * @return 布尔
     */
    override fun accepts(anyData: Any): Boolean {
        // Only the marker type is accepted; binding does nothing, because the inflated empty
        // layout needs no data, so any instance renders the same.
        return anyData is EmptyCommentData
    }

    /**
     * 创建视图持有器
     *
     * @param parent 父级
     * @return 视图持有器
     */
    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<out EmptyCommentData> {
        // 渲染视图
        val view = LayoutInflater.from(parent.context).inflate(R.layout.av_item_post_comment_empty, parent, false)
        // 渲染视图持有器
        return ItemViewHolder(view)
    }

    /**
     * 绑定视图持有器
     *
     * @param holder 视图持有器
     * @param data 数据
     * @param position 位置
     * @return 无
     */
    override fun bindViewHolder(
        holder: ItemViewHolder<EmptyCommentData>,
        data: EmptyCommentData,
        position: Int
    ) {

    }

    /**
     * 空评论数据
     *
     * @constructor Create empty Empty comment data
     */
    class EmptyCommentData
}
