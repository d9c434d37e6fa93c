/*
 * Lets the user pick one of three income display types with radio buttons. `initData2` checks the
 * button that matches the stored preference. Changes to the checked button update `mType`. Confirm
 * reports `mType` to the listener and closes, while cancel closes without reporting. This shown
 * code never writes the preference back.
 */
package com.sysavik.module_av.mlvb.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.RadioGroup
import com.sysavik.lib_common.util.PrefUtils
import com.sysavik.lib_showme.view.fragment.instance.live.LiveRoomDialogFragment
import com.sysavik.showme.av.R
import kotlinx.android.synthetic.main.av_dialog_show_income.*

//type : 0 对应 rb_current_total_income， 1 对应 rb_total_income， 2 对应 rb_current_income
class LiveRoomShowIncomeDialog : LiveRoomDialogFragment() {
    var mListener: OnIncomeTypeListener? = null
    // Holds 0, 1 or 2 as mapped in the header comment; it starts from the stored preference.
    private var mType: Int = 0
    interface OnIncomeTypeListener {
        fun onIncomeTypeSelected(type: Int)
    }

    override fun getAnimationStyle(): Int {
        return R.style.CenterDialog_AnimationStyle
    }

    override fun getLayoutId() = R.layout.av_dialog_show_income

    override fun getHeight() = MATCH_PARENT

    override fun getGravity(): Int = Gravity.CENTER

    override fun initData2(savedInstanceState: Bundle?) {
        // A stored value outside 0 to 2 matches no branch, so no button is checked here and that
        // value is reported unchanged on confirm.
        mType = PrefUtils.getInt("is_show_gross_income", 0)
        when(mType) {
            0 -> {
                rg_income_type.check(R.id.rb_current_total_income)
            }
            1 -> {
                rg_income_type.check(R.id.rb_total_income)
            }
            2 -> {
                rg_income_type.check(R.id.rb_current_income)
            }
        }


        // Listeners are attached only after the initial check, so setting the starting button does
        // not pass through `onIncomeTypeChanged`.
        bindListeners()
    }

    private fun bindListeners() {
        tv_confirm.setOnClickListener(::onConfirmClicked)
        tv_cancel.setOnClickListener(::onCancelClicked)
        rg_income_type.setOnCheckedChangeListener(::onIncomeTypeChanged)
    }

    private fun onIncomeTypeChanged(group: RadioGroup?, checkedId: Int) {
        // An unknown `checkedId` leaves `mType` as it was.
        when (checkedId) {
            R.id.rb_current_total_income -> {
                mType = 0
            }
            R.id.rb_total_income -> {
                mType = 1
            }
            R.id.rb_current_income -> {
                mType = 2
            }
        }
    }

    private fun onConfirmClicked(v: View) {
        // With no listener set, confirm only dismisses.
        mListener?.let {
            it.onIncomeTypeSelected(mType)
        }
        dismiss()
    }

    private fun onCancelClicked(v: View) {
        dismiss()
    }

    // This sets the same field as assigning `mListener` directly; the last call wins.
    fun setOnClickListener(listener: OnIncomeTypeListener) {
        mListener = listener
    }

}
