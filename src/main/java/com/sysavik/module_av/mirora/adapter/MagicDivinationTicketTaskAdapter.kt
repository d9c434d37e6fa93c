/*
 * Binds each MagicDivinationTicketTask to a list row: it shows a crystal icon chosen by activity
 * type, two HTML-styled lines built from string resources, a percentage progress bar and a
 * remaining-count tip. Each piece of text is formatted from a resource, parsed with Html.fromHtml
 * and then set on its TextView, so markup inside the resource strings shows as styled text.
 */
package com.sysavik.module_av.mirora.adapter

import android.text.Html
import android.text.TextUtils
import android.widget.ImageView
import android.widget.ProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sysavik.lib_common.util.AppContext
import com.sysavik.module_av.mirora.data.MagicDivinationTicketTask
import com.sysavik.showme.av.R

class MagicDivinationTicketTaskAdapter :
    BaseQuickAdapter<MagicDivinationTicketTask, BaseViewHolder>(R.layout.av_item_presented_limit_ticket_task) {
    override fun convert(helper: BaseViewHolder, item: MagicDivinationTicketTask) {
        val imageView = helper.getView<ImageView>(R.id.ivIcon)
        // Types 1, 2 and 3 pick the normal, advanced and ultimate crystal; any other value falls
        // back to the normal one.
        when(item.activityType){
            1 -> imageView.setImageResource(R.drawable.magic_divination_ticket_task_normal_crystal)
            2 -> imageView.setImageResource(R.drawable.magic_divination_ticket_task_advanced_crystal)
            3 -> imageView.setImageResource(R.drawable.magic_divination_ticket_task_ultimate_crystal)
            else -> imageView.setImageResource(R.drawable.magic_divination_ticket_task_normal_crystal)
        }
        // The number is HTML-escaped before it is placed into the resource string, which fromHtml
        // then parses.
        val title = AppContext.getContext().resources.getString(R.string.magic_divination_accumulation_draw_tips, TextUtils.htmlEncode(item.num.toString()))
        val span = Html.fromHtml(title)
        helper.setText(R.id.tvTitle, span)

        val subTitle = AppContext.getContext().resources.getString(R.string.magic_divination_accumulation_draw_sub_tips, TextUtils.htmlEncode(item.ticketNum.toString()))
        val subSpan = Html.fromHtml(subTitle)
        helper.setText(R.id.tvSubTitle, subSpan)

        // Percentage of finishNum over num, truncated; for example 3 of 10 gives 30.0, then 30.
        // With num 0 the double division yields Infinity, which toInt turns into Int.MAX_VALUE, or
        // NaN, which turns into 0 when finishNum is also 0.
        helper.getView<ProgressBar>(R.id.progressBar).progress = (item.finishNum * 100.0 / item.num).toInt()

        val taskTips = AppContext.getContext().resources.getString(R.string.magic_divination_current_still_need_divine_tips, item.stillNeedNum)
        val taskTipsSpan = Html.fromHtml(taskTips)
        helper.setText(R.id.tvTaskTips, taskTipsSpan)
    }
}
