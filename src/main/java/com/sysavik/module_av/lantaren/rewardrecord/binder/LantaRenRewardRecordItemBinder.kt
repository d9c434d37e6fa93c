/*
 * Binds voice room reward record entries to list rows, with each row showing the sender,
 * receivers, time and gift details. accepts claims only ReqRewardListRespDataItem data.
 * createViewHolder inflates the row layout, and the Holder binds its view once. bindViewHolder
 * fills every field on each bind, and areItemsTheSame compares whole items with ==.
 */
package com.sysavik.module_av.lantaren.rewardrecord.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.kt.joinLimited
import com.sysavik.module_av.lantaren.http.data.ReqRewardListRespDataItem
import com.sysavik.showme.av.R
import com.sysavik.showme.av.databinding.AvItemLantarenRewardRecordBinding
import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder
import timeutil.TimeFormatter

/**
 * 语音房的打赏记录Item
 */
class LantaRenRewardRecordItemBinder :
    ItemBinder<ReqRewardListRespDataItem, LantaRenRewardRecordItemBinder.Holder>() {

    class Holder(itemView: View) : ItemViewHolder<ReqRewardListRespDataItem>(itemView) {
        /**
         * The binding is created once per holder, so rebinding a recycled row only updates text
         * and images.
         */
        val binding = AvItemLantarenRewardRecordBinding.bind(itemView)
    }

    override fun accepts(anyData: Any): Boolean {
        return anyData is ReqRewardListRespDataItem
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<out ReqRewardListRespDataItem> {
        return Holder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.av_item_lantaren_reward_record,
                parent,
                false
            )
        )
    }

    override fun areItemsTheSame(
        oldItem: ReqRewardListRespDataItem,
        newItem: ReqRewardListRespDataItem
    ): Boolean {
        // Items count as the same only if they are equal as whole items, not just matched by an
        // id.
        return oldItem == newItem
    }

    override fun bindViewHolder(
        holder: Holder,
        data: ReqRewardListRespDataItem,
        position: Int
    ) {
        //头像
        ImageLoadUtils.loadWithPlaceholder(data.sourceAvatar, holder.binding.head, R.drawable.ic_avatar, "0x")

        //时间
        holder.binding.date.text = TimeFormatter.format(data.timeStamp ?: 0L)

        //昵称
        holder.binding.senderNickname.text = data.sourceNickname
        // The receivers line is the localized give string, a space, then the target nicknames
        // joined by the lambda, which puts ", " before every name except the first, e.g. [A, B]
        // gives A, B.
        holder.binding.receiverNicknames.text =
            "${AppContext.applicationContext.resources.getString(R.string.lantaren_give)} ${
                data.targetNicknameList?.joinLimited(0){
                    index, item ->
                    (if(index != 0) ", " else "") + item
                }
            }"

        //礼物
        ImageLoadUtils.loadWithPlaceholder(data.giftIcon, holder.binding.giftIcon, R.drawable.gift_place_hoder, "style/2x")
        holder.binding.giftName.text = data.giftName
        // A quantity of 3 is shown as x3.
        holder.binding.giftCount.text = "x${data.quantity}"
        // The coin total is shown as plain text without formatting.
        holder.binding.giftAward.text = data.coinSum.toString()
    }
}
