/*
 * Shows a centered, full-height confirmation dialog whose title is built from two long values
 * passed in through its arguments. newInstance packs the values into the Bundle, and initData2
 * reads them back, fills the title and wires the buttons. Confirm reaches the caller only through
 * the stored listener.
 */
package com.sysavik.module_av.mlvb.ui.dialog

import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.ViewGroup
import com.sysavik.lib_common.util.NumberFormatUtils
import com.sysavik.lib_showme.view.fragment.instance.live.LiveRoomDialogFragment
import com.sysavik.showme.av.R
import kotlinx.android.synthetic.main.av_dialog_income_hint.*

class LiveRoomIncomeHintDialog : LiveRoomDialogFragment() {
    companion object {
        fun newInstance(distanceValue: Long, lessValue: Long): LiveRoomIncomeHintDialog {
            return LiveRoomIncomeHintDialog().apply {
                arguments = Bundle().apply {
                    // Arguments survive fragment recreation, unlike the fields below, so initData2
                    // reads the values back from here using these same keys.
                    putLong("distanceValue", distanceValue)
                    putLong("lessValue", lessValue)
                }
            }
        }
    }

    private var distanceValue: Long? = 0L
    private var lessValue: Long? = 0L
    private var listener: OnConfirmListener? = null

    private fun setupClickListeners() {
        tv_confirm.setOnClickListener {
            // The listener is optional: with none set, confirm acts like cancel and only
            // dismisses.
            listener?.onConfirm()
            dismiss()
        }
        tv_cancel.setOnClickListener {
            dismiss()
        }
    }

    // This setter and setMListener write the same field, so whichever runs last wins; only
    // setMListener accepts null to clear it.
    fun setOnClickListener(listener: OnConfirmListener){
        this.listener = listener
    }

    override fun getLayoutId(): Int = R.layout.av_dialog_income_hint

    override fun initData2(savedInstanceState: Bundle?) {
        super.initData2(savedInstanceState)
        arguments?.let { bundle ->
            distanceValue = bundle.getLong("distanceValue")
            lessValue = bundle.getLong("lessValue")
            // The resource text is parsed as HTML. The distance goes through NumberFormatUtils,
            // while lessValue is inserted as plain digits.
            tv_title.text = Html.fromHtml(
                resources.getString(
                    R.string.top_optimize_star_distance_hint,
                    distanceValue?.let { NumberFormatUtils.formatNumber(it) },
                    lessValue.toString()
                )
            )
        }

        // 设置点击监听器
        setupClickListeners()
    }

    interface OnConfirmListener {
        fun onConfirm()
    }

    fun setMListener(listener: OnConfirmListener?){
        this.listener = listener
    }

    override fun getGravity(): Int = Gravity.CENTER

    override fun getAnimationStyle(): Int = R.style.CenterDialog_AnimationStyle

    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT
}
