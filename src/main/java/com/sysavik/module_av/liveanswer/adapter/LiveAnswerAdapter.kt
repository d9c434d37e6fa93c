/*
 * Binds each quiz answer option to a row with localized text, a progress bar styled by game phase,
 * and a select rate, and forwards taps only while answering. Callers push the correct id, selected
 * id, card flag and phase through setInfo, and convert reads them only when a row is bound, so
 * rows change only after they are rebound. During answering only the user's pick is highlighted.
 * In the later phases percentages appear, and in the result phase each option is styled as a
 * correct pick, a wrong pick, a missed correct answer or other.
 */
package com.sysavik.module_av.liveanswer.adapter

import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.sysavik.lib_common.util.LanguageUtil
import com.sysavik.lib_common.util.NumberFormatUtils
import com.sysavik.lib_common.util.clickWithTrigger
import com.sysavik.lib_common.util.kt.isOne
import com.sysavik.lib_common.view.recycleview.BaseBindingAdapter
import com.sysavik.lib_common.view.recycleview.VBViewHolder
import com.sysavik.module_av.liveanswer.http.data.QuizAnswerConfigClientDTO
import com.sysavik.showme.av.R
import com.sysavik.showme.av.databinding.AvRecyclerviewLiveAnswerBinding
import quiz.state.GameState

class LiveAnswerAdapter :
    BaseBindingAdapter<AvRecyclerviewLiveAnswerBinding, QuizAnswerConfigClientDTO>() {

    private var correctAnswerId: String? = null
    private var selectAnswerId: String? = null
    /**
     * Checked with isOne in the result phase to decide whether the tip line is shown.
     */
    private var useCard: Int = 0
    /**
     * Null arguments leave the stored value untouched, so no field can be cleared back to null
     * here; for example, setInfo(state = GameState.AnswerResult.v) changes only the phase and
     * keeps the earlier selection.
     */
    fun setInfo(
        correctAnswerId: String? = null,
        selectAnswerId: String? = null,
        useCard: Int? = null,
        state: Int? = null,
    ) {
        if (correctAnswerId != null) {
            this.correctAnswerId = correctAnswerId
        }
        if (selectAnswerId != null) {
            this.selectAnswerId = selectAnswerId
        }
        if (useCard != null) {
            this.useCard = useCard
        }
        if (state != null) {
            this.state = state
        }
    }

    /**
     * Receives the tapped option's id, or an empty string when the item or its id is null.
     */
    var clickListener: ((answerId: String) -> Unit)? = null

    /**
     * Holds a GameState value code; null or any unmatched code gets the ordinary drawable and
     * blocks clicks.
     */
    private var state: Int? = null

    override fun convert(
        helper: VBViewHolder<AvRecyclerviewLiveAnswerBinding>?,
        item: QuizAnswerConfigClientDTO?,
    ) {
        // Simplified and traditional Chinese each use their own text field; every other language
        // code falls back to the English answer.
        helper?.vb?.tvLiveAnsweringItemOption?.text =
            when (LanguageUtil.getLanguageCode()) {
                LanguageUtil.Language.zh_CN.realCode -> {
                    item?.answer
                }
                LanguageUtil.Language.zh_TW.realCode -> {
                    item?.answerTw
                }
                else -> {
                    item?.answerEn
                }
            }

        //重置
        helper?.vb?.groupLiveAnsweringItemPercent?.visibility = View.GONE
        // Rows are recycled, so the percent group, tip and text colour are reset before the phase
        // branches below turn them back on.
        helper?.vb?.tvLiveAnsweringItemTip?.visibility = View.GONE
        helper?.vb?.tvLiveAnsweringItemOption?.setTextColor(
            ColorUtils.getColor(R.color.c3B007F)
        )

        //处理进度条样式和百分比显示
        helper?.vb?.pbLiveAnsweringItemOption?.progressDrawable =
            when(state) {
                // While answering, only the current pick gets the selected bar and blue text, and
                // no percentages are shown yet.
                GameState.Answering.v -> {
                    if(item?.id == selectAnswerId){
                        helper?.vb?.tvLiveAnsweringItemOption?.setTextColor(
                            ColorUtils.getColor(R.color.c0037C7)
                        )
                        ResourceUtils.getDrawable(R.drawable.av_progressbar_answer_selected)
                    }else {
                        ResourceUtils.getDrawable(R.drawable.av_progressbar_answer_ordinary)
                    }
                }
                GameState.WaitAnswerResult.v -> {
                    helper?.vb?.groupLiveAnsweringItemPercent?.visibility = View.VISIBLE
                    // A null rate is formatted as 0.0, with one decimal place.
                    helper?.vb?.tvLiveAnsweringItemPercent?.text = NumberFormatUtils.formatDecimal(
                        item?.selectRate ?: 0.0, 1
                    )
                    // While waiting for the result, the pick already uses the correct-style bar,
                    // because the true answer is not yet known; every other option gets the
                    // no-select bar.
                    if(item?.id == selectAnswerId){
                        helper?.vb?.tvLiveAnsweringItemOption?.setTextColor(
                            ColorUtils.getColor(R.color.c0037C7)
                        )
                        ResourceUtils.getDrawable(R.drawable.av_progressbar_answer_correct)
                    }else {
                        ResourceUtils.getDrawable(R.drawable.av_progressbar_answer_noselect)
                    }
                }
                GameState.AnswerResult.v -> {
                    helper?.vb?.groupLiveAnsweringItemPercent?.visibility = View.VISIBLE
                    helper?.vb?.tvLiveAnsweringItemPercent?.text = NumberFormatUtils.formatDecimal(
                        item?.selectRate ?: 0.0, 1
                    )
                    // The order of checks matters: a correct pick comes first, then a wrong pick,
                    // then a correct option the user did not choose, and everything else gets the
                    // no-select bar.
                    if (item?.id == selectAnswerId && item?.id == correctAnswerId) {
                        helper?.vb?.tvLiveAnsweringItemOption?.setTextColor(
                            ColorUtils.getColor(R.color.c0037C7)
                        )
                        ResourceUtils.getDrawable(R.drawable.av_progressbar_answer_correct)
                    }else if(item?.id == selectAnswerId && item?.id != correctAnswerId){
                        // If a card was used, the tip is shown on the wrong pick.
                        if(useCard.isOne){
                            helper?.vb?.tvLiveAnsweringItemTip?.visibility = View.VISIBLE
                        }
                        helper?.vb?.tvLiveAnsweringItemOption?.setTextColor(
                            ColorUtils.getColor(R.color.c9E044D)
                        )
                        ResourceUtils.getDrawable(R.drawable.av_progressbar_answer_error)
                    }else if(item?.id == correctAnswerId){
                        if(useCard.isOne){
                            // On the correct option, the tip appears only when the user selected
                            // nothing.
                            if(selectAnswerId.isNullOrEmpty()){
                                helper?.vb?.tvLiveAnsweringItemTip?.visibility = View.VISIBLE
                            }
                        }
                        helper?.vb?.tvLiveAnsweringItemOption?.setTextColor(
                            ColorUtils.getColor(R.color.c0037C7)
                        )
                        // The rate is truncated by toInt, so 0.7 becomes 0 and uses the correct2
                        // bar, while 1.2 uses the normal correct bar.
                        if((item?.selectRate?.toInt())?:0 == 0){
                            ResourceUtils.getDrawable(R.drawable.av_progressbar_answer_correct2)
                        }else{
                            ResourceUtils.getDrawable(R.drawable.av_progressbar_answer_correct)
                        }
                    }else {
                        ResourceUtils.getDrawable(R.drawable.av_progressbar_answer_noselect)
                    }
                }
                else -> {
                    ResourceUtils.getDrawable(R.drawable.av_progressbar_answer_ordinary)
                }
            }

        //处理进度条值
        helper?.vb?.pbLiveAnsweringItemOption?.progress = (item?.selectRate?.toInt())?:0

        //处理点击事件
        helper?.vb?.root?.clickWithTrigger {
            // state is read at tap time, not at bind time, so a row bound during Answering stops
            // responding as soon as setInfo moves the phase on.
            if(state == GameState.Answering.v){
                clickListener?.invoke(item?.id?:"")
            }
        }
    }
}
