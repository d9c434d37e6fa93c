/*
 * Shows a full-screen bottom tip that explains a room's entry condition, with a title and
 * condition text picked by the builder's tipType. The nested args builder fixes the layout and
 * window size, and its showDialog makes a new fragment and shows it with that builder. The
 * fragment binds the view during inflation, then fills the texts and wires the OK button once the
 * content view exists.
 */
package com.sysavik.module_av.payroom.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.StringUtils
import com.sysavik.lib_common.util.clickWithTrigger
import com.sysavik.lib_common.view.BaseDialogFragment
import com.sysavik.showme.av.R
import com.sysavik.showme.av.databinding.AvDialogBottomTipPayRoomBinding

@StabilityInferred(parameters = 0)
class PayBottomTipDialogFragment : PayRoomBaseDialog<PayBottomTipDialogFragment.PayBottomTipArgs>() {

    /**
     * Stays null if inflation returns no view, and every use goes through safe calls, so the
     * dialog then shows blank.
     */
    private var binding: AvDialogBottomTipPayRoomBinding? = null

    override fun inflateLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.inflateLayout(inflater, container, savedInstanceState)
        if (view != null) {
            // Binds to the view already inflated by the base class instead of inflating a second
            // copy.
            binding = AvDialogBottomTipPayRoomBinding.bind(view)
        }
        return view
    }

    override fun onContentViewCreated(view: View) {
        super.onContentViewCreated(view)

        binding?.tvOkBottomTipPayDialog?.clickWithTrigger {
            dismiss()
        }

        // 1 = password room, 2 = pay room, 3 = pay + password room
        when (builder?.tipType) {
            // A value other than 1, 2 or 3, or a null builder, matches no branch, so the layout's
            // own texts stay.
            1 -> {
                binding?.tvTitleBottomTipPayDialog?.text = StringUtils.getString(R.string.string_password_room_title)
                binding?.tvConditionBottomTipPayDialog?.text = StringUtils.getString(R.string.string_password_condition)
            }
            2 -> {
                binding?.tvTitleBottomTipPayDialog?.text = StringUtils.getString(R.string.string_pay_room_title)
                binding?.tvConditionBottomTipPayDialog?.text = StringUtils.getString(R.string.string_pay_condition)
            }
            3 -> {
                binding?.tvTitleBottomTipPayDialog?.text = StringUtils.getString(R.string.string_pay_password_room_title)
                binding?.tvConditionBottomTipPayDialog?.text = StringUtils.getString(R.string.string_pay_password_condition)
            }
        }
    }

    @StabilityInferred(parameters = 0)
    open class PayBottomTipArgs : BaseDialogFragment.Builder() {

        /**
         * Defaults to 1, so an unset builder shows the password-room texts.
         */
        var tipType = 1

        /**
         * The setters are empty, so assignments are ignored and the layout and full-screen size
         * cannot change.
         */
        override var layoutId: Int
            get() = R.layout.av_dialog_bottom_tip_pay_room
            set(value) { }

        override var windowWidth: Int
            get() = ViewGroup.LayoutParams.MATCH_PARENT
            set(value) { }

        override var windowHeight: Int
            get() = ViewGroup.LayoutParams.MATCH_PARENT
            set(value) { }

        /**
         * Each call makes a new fragment instance, passing this builder along.
         */
        override fun showDialog(activity: FragmentActivity) {
            PayBottomTipDialogFragment().showInActivity(activity, this)
        }
    }

    companion object
}
