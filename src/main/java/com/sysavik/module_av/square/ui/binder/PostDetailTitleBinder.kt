package com.sysavik.module_av.square.ui.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.sysavik.lib_common.util.DimenUtil
import com.sysavik.showme.av.R
import net.fennerel.lib.DiffScope
import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder
import net.fennerel.lib.PayloadList

class PostDetailTitleBinder : ItemBinder<PostDetailTitleBinder.PostDetailTitleData, ItemViewHolder<PostDetailTitleBinder.PostDetailTitleData>>(){
    /**
     * 允许执行数据类型
     *
     * @param anyData 任意数据
     * @return 组件能否执行该数据类型
     */
    override fun accepts(anyData: Any): Boolean {
        // Accepts only title data, so the adapter routes no other type to this binder.
        return anyData is PostDetailTitleData
    }

    /**
     * 获得差异化范围
     *
     * @return 差异范围
     */
    override fun getDiffScope(): DiffScope<PostDetailTitleData> {
        // Only the comment count is diffed, so a change in count yields the "count" payload
        // handled in bindPayload instead of a full rebind.
        return DiffScope {
            // 比较评论数有无更新
            "count".compareProperty { count }
        }
    }

    /**
     * 创建视图持有者对象
     *
     * @param parent 父视图容器
     * @return Item 视图持有者区域
     */
    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<out PostDetailTitleData> {
        // 渲染标题布局
        val view = LayoutInflater.from(parent.context).inflate(R.layout.av_item_post_detail_title, parent, false)
        // 返回生成对象
        return ItemViewHolder(view)
    }

    /**
     * 绑定视图持有者对象
     *
     * @param holder 视图持有者对象
     * @param data 数据
     * @param position 当前位置
     */
    override fun bindViewHolder(
        holder: ItemViewHolder<PostDetailTitleData>,
        data: PostDetailTitleData,
        position: Int
    ) {
        // 获得标题数据视图
        val title = holder.getView<TextView>(R.id.tvTitle)
        // 设置全部评论数标题
        title.text = DimenUtil.getString(R.string.tv_post_all_comments) + data.count
    }

    /**
     * 绑定变化载荷
     *
     * @param holder 视图持有者对象
     * @param data 数据
     * @param position 当前位置
     * @param payload 每一个 item 更新的部分
     * @return 载荷处理结果
     */
    override fun bindPayload(
        holder: ItemViewHolder<PostDetailTitleData>,
        data: PostDetailTitleData,
        position: Int,
        payload: PayloadList
    ): Boolean {
        // 定义变化载荷处理过程，并返回其结果
        return payload.run {
            // 当评论数更新的时候
            "count".then {
                // 获得标题数据视图
                val title = holder.getView<TextView>(R.id.tvTitle)
                // 设置全部评论数标题
                title.text = DimenUtil.getString(R.string.tv_post_all_comments) + data.count
            }
        }
    }

    /**
     * 是否代表相同对象
     *
     * @param oldItem 旧项目
     * @param newItem 新项目
     * @return 始终视为相同对象
     */
    override fun areItemsTheSame(oldItem: PostDetailTitleData, newItem: PostDetailTitleData): Boolean {
        // Any two title items count as the same item, so the single title row is updated in place
        // and never removed and re-added. Given count 12, the title becomes the "all comments"
        // text followed by 12.
        return true
    }

    /**
     * 标题数据
     *
     * @property count 评论总计
     * @constructor 创建标题数据
     */
    class PostDetailTitleData(val count: Long)
}
