package com.sysavik.module_av.square.ui.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysavik.lib_common.bean.SquareRewardRankingListData
import com.sysavik.lib_common.util.common.kt.setThrottledClickListener
import com.sysavik.showme.av.R
import net.fennerel.lib.DiffScope
import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder
import net.fennerel.lib.PayloadList
import activity.AppContext

/**
 * 简单打赏渲染器
 *
 * @constructor Create empty Simple rewards binder
 */
class SimpleRewardsBinder : ItemBinder<SquareRewardRankingListData, ItemViewHolder<SquareRewardRankingListData>>() {
    /**
     * 刷新回调
     */
    var refreshCallback: (() -> Unit)? = null

    /**
     * 绑定榜单
     *
     * @param holder 视图持有器
     * @param data 真实数据
     * @return 无
     */
    private fun bindRanks(holder: ItemViewHolder<SquareRewardRankingListData>, data: SquareRewardRankingListData) {
        // 获得榜单列表数据视图
        val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)
        // 设置为横向列表
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        // 创建适配器
        val adapter = SimpleRewardsAdapter()
        // 设置适配器
        recyclerView.adapter = adapter
        // 添加榜单数据
        adapter.addData(data.ranks!!)
        // 不要执行滚动
        recyclerView.suppressLayout(true)
    }

    /**
     * 允许
     *
     * @param anyData 任意数据
     * @return 布尔
     */
    override fun accepts(anyData: Any): Boolean {
        // Only ranking-list data is accepted by this binder.
        return anyData is SquareRewardRankingListData
    }

    /**
     * 获得差异化范围
     *
     * @return 差异范围
     */
    override fun getDiffScope(): DiffScope<SquareRewardRankingListData> {
        // Only the ranks are diffed; a change in num alone produces no "ranks" payload, so the
        // people-count text updates only when the ranks change too.
        return DiffScope {
            // 比较榜单有无更新
            "ranks".compareProperty { ranks }
        }
    }

    /**
     * 创建视图持有器
     *
     * @param parent 父级
     * @return 视图持有器
     */
    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<out SquareRewardRankingListData> {
        // 渲染视图
        val view = LayoutInflater.from(parent.context).inflate(R.layout.av_item_simple_rewards, parent, false)
        // 渲染视图持有器
        return ItemViewHolder(view)
    }

    /**
     * 自己刷新自己
     *
     * @param oldItem 旧项目
     * @param newItem 新项目
     * @return 布尔
     */
    override fun areItemsTheSame(oldItem: SquareRewardRankingListData, newItem: SquareRewardRankingListData): Boolean {
        // A new item flagged refreshSelf always counts as the same item, so it is updated in place
        // through the payload path rather than replaced.
        return if (newItem.refreshSelf) true else super.areItemsTheSame(oldItem, newItem)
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
        holder: ItemViewHolder<SquareRewardRankingListData>,
        data: SquareRewardRankingListData,
        position: Int
    ) {
        // 点赏刷新点击设置
        holder.itemView.setThrottledClickListener {
            // Throttled so fast repeated taps do not fire many refreshes; with no callback set the
            // tap does nothing.
            refreshCallback?.let { it() }
        }

        // 点赏人数视图
        val title = holder.getView<TextView>(R.id.tvTitle)
        // 点赏人数文案设置
        title.text = AppContext.getApplication().getString(R.string.tv_post_people_rewarded, (data.num ?: 0).coerceAtLeast(0).toString())

        // 绑定榜单
        bindRanks(holder, data)
    }

    /**
     * 绑定变化载荷
     *
     * @param holder 视图持有者对象
     * @param data 数据
     * @param position 当前位置
     */
    override fun bindPayload(
        holder: ItemViewHolder<SquareRewardRankingListData>,
        data: SquareRewardRankingListData,
        position: Int,
        payload: PayloadList
    ): Boolean {
        // 定义变化载荷处理过程，并返回其结果
        return payload.run {
            // 当榜单数据更新的时候
            "ranks".then {
                // 绑定榜单
                bindRanks(holder, data)

                // 点赏人数视图
                val title = holder.getView<TextView>(R.id.tvTitle)
                // 点赏人数文案设置
                title.text = AppContext.getApplication().getString(R.string.tv_post_people_rewarded, (data.num ?: 0).coerceAtLeast(0).toString())
            }
        }
    }
}
