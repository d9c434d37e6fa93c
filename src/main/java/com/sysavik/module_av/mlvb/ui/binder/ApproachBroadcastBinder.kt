/*
 * Binds one row of the entry broadcast text list. It shows the text and the selected state, and it
 * styles a review-status badge by status: 0 in review, 1 approved, 2 not passed. Clicks go out
 * through three nullable callbacks that the host assigns. A row click is forwarded only for
 * approved rows; other rows get a toast instead. A badge click forwards the remark only for rows
 * that did not pass. The delete icon always forwards the row's contentId.
 */
package com.sysavik.module_av.mlvb.ui.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysavik.lib_common.bean.response.approachbroadcast.ResponseApproachBroadcastTextListResultInfo
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_common.util.clickWithTrigger
import com.sysavik.lib_common.view.widget.BackgroundView
import com.sysavik.showme.av.R
import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder
import ui.toast.ToastUtils2

/**
 * 进场播报语弹窗条目
 */
class ApproachBroadcastBinder :
    ItemBinder<ResponseApproachBroadcastTextListResultInfo, ItemViewHolder<ResponseApproachBroadcastTextListResultInfo>>() {
    /**
     * Called only when an approved row (status 1) is clicked. It receives the row's content,
     * contentId and the position captured at bind time.
     */
    var onItemSelected: ((
        broadcastText: String,//播报语
        broadcastTextId: Int,//播报语id
        broadcastTextPosition: Int,//播报语选中位置
    ) -> Unit)? = null

    /**
     * Receives the contentId of the row whose delete icon was clicked. While this is null, the
     * click does nothing.
     */
    var onDeleteClick: ((
        itemId: Int,//播报语id
    ) -> Unit)? = null

    /**
     * Called only from the badge of a status 2 row, and only when that row's remark is non-null.
     */
    var onRemarkClick: ((
        remark: String //审核不通过原因
    ) -> Unit)? = null

    /**
     * The multi-type adapter uses this check to send ResponseApproachBroadcastTextListResultInfo
     * items to this binder.
     */
    override fun accepts(anyData: Any): Boolean {
        return anyData is ResponseApproachBroadcastTextListResultInfo
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<ResponseApproachBroadcastTextListResultInfo> {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_av_dialog_approach_broadcast_text, parent, false)
        return ItemViewHolder(view)
    }

    /**
     * Identity here is plain `==`, so how items are matched depends entirely on the data class's
     * equals.
     */
    override fun areItemsTheSame(
        oldItem: ResponseApproachBroadcastTextListResultInfo,
        newItem: ResponseApproachBroadcastTextListResultInfo
    ): Boolean {
        return oldItem == newItem
    }

    override fun bindViewHolder(
        holder: ItemViewHolder<ResponseApproachBroadcastTextListResultInfo>,
        data: ResponseApproachBroadcastTextListResultInfo,
        position: Int
    ) {
        //播报语内容
        holder.getView<TextView>(R.id.tv_content).text = data.content
        //选中状态
        holder.getView<ConstraintLayout>(R.id.cl_container).isSelected =
            data.selectStates == 1
        //审核状态
        when (data.status) {
            0 -> {//审核中
                holder.getView<BackgroundView>(R.id.bv_check_states)
                    .setColor(holder.itemView.resources.getColor(R.color.c3093FF))
                holder.getView<TextView>(R.id.tv_states).text =
                    holder.itemView.resources.getString(R.string.approach_broadcast_in_review)
                holder.getView<View>(R.id.iv_reason).visibility =
                    View.GONE
                holder.getView<BackgroundView>(R.id.bv_check_states)
                    .setPadding(
                        ScreenUtils.dimenToPx(R.dimen.d_12),
                        0,
                        ScreenUtils.dimenToPx(R.dimen.d_12),
                        0
                    )
            }

            1 -> {//已通过
                holder.getView<BackgroundView>(R.id.bv_check_states)
                    .setColor(holder.itemView.resources.getColor(R.color.c05C703))
                holder.getView<TextView>(R.id.tv_states).text =
                    holder.itemView.resources.getString(R.string.approach_broadcast_approved)
                holder.getView<View>(R.id.iv_reason).visibility =
                    View.GONE
                holder.getView<BackgroundView>(R.id.bv_check_states)
                    .setPadding(
                        ScreenUtils.dimenToPx(R.dimen.d_12),
                        0,
                        ScreenUtils.dimenToPx(R.dimen.d_12),
                        0
                    )
            }

            // The not-passed badge shows the reason icon and uses d_6 side padding, where the
            // other states use d_12 with the icon hidden.
            2 -> {//未通过
                holder.getView<BackgroundView>(R.id.bv_check_states)
                    .setColor(holder.itemView.resources.getColor(R.color.cFD085E))
                holder.getView<TextView>(R.id.tv_states).text =
                    holder.itemView.resources.getString(R.string.approach_broadcast_not_passed)
                holder.getView<View>(R.id.iv_reason).visibility =
                    View.VISIBLE
                holder.getView<BackgroundView>(R.id.bv_check_states)
                    .setPadding(
                        ScreenUtils.dimenToPx(R.dimen.d_6),
                        0,
                        ScreenUtils.dimenToPx(R.dimen.d_6),
                        0
                    )
            }
        }
        //item点击事件
        holder.itemView.setOnClickListener {
            // The listener captures `data` and `position` at bind time, so a click reports the
            // values from the most recent bind of this holder.
            if (data.status == 1) {
                //选中状态条目
                onItemSelected?.invoke(data.content, data.contentId, position)
            } else {
                // Rows that are in review or not passed cannot be picked. The user is told that
                // only approved text can be used.
                ToastUtils2.showResource(R.string.approach_broadcast_approved_can_used)
            }
        }

        //点击删除
        holder.getView<ImageView>(R.id.iv_delete).clickWithTrigger {
            onDeleteClick?.invoke(data.contentId)
        }
        //点击审核状态查看原因
        holder.getView<BackgroundView>(R.id.bv_check_states)
            .clickWithTrigger {
                // A badge click on status 0 or 1 does nothing. A status 2 row with a null remark
                // also does nothing.
                if (data.status == 2) {
                    //审核不通过/未通过
                    data.remark?.let { remark ->
                        onRemarkClick?.invoke(remark)
                    }
                }
            }
    }
}
