/*
 * Shows a full-screen pay settings dialog with up to three coin prices and three free-time options
 * taken from the PaySetArgs builder. The user picks one of each, and the OK button passes the
 * chosen price, free time and gift to submitInvoker. Selection state lives only in the views'
 * isSelected flags. selectCoin and selectTime keep at most one view per group selected, and the
 * getSelected methods map the selected view back to the value at the same list index. Closing
 * through the top view or the back key dismisses the dialog first and then calls cancleInvoker.
 */
package com.sysavik.module_av.payroom.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.sysavik.lib_common.util.OnViewClickListener
import com.sysavik.lib_common.view.BaseDialogFragment
import com.sysavik.showme.av.R
import com.sysavik.showme.av.databinding.AvDialogPaySettingBinding

class PaySetDialogFragment : PayRoomBaseDialog<PaySetDialogFragment.PaySetArgs>(), OnViewClickListener {
    /**
     * Bound in onContentViewCreated and null before that, which is why every access goes through
     * safe calls.
     */
    private var binding: AvDialogPaySettingBinding? = null

    /**
     * Each option reads its builder list at a fixed index from 0 to 2, so list entries past index
     * 2 are never shown. For example, priceList [10, -1] shows the first coin as "10" and leaves
     * the second and third coins invisible.
     */
    override fun onContentViewCreated(view: View) {
        super.onContentViewCreated(view)
        binding = AvDialogPaySettingBinding.bind(view)
        binding?.ppvFirstCoinPaySettingDialog?.let {
            val price = getBuilder()?.priceList?.getOrNull(0)
            updateVisibility(it, price)
            it.setPriceNum(price?.toString() ?: "")
        }
        binding?.ppvSecondCoinPaySettingDialog?.let {
            val price = getBuilder()?.priceList?.getOrNull(1)
            updateVisibility(it, price)
            it.setPriceNum(price?.toString() ?: "")
        }
        binding?.ppvThirdCoinPaySettingDialog?.let {
            val price = getBuilder()?.priceList?.getOrNull(2)
            updateVisibility(it, price)
            it.setPriceNum(price?.toString() ?: "")
        }

        binding?.tvFirstTimePaySettingDialog?.let {
            val freeTime = getBuilder()?.freeTimeList?.getOrNull(0)
            updateVisibility(it, freeTime)
            // The free time is shown with an "s" suffix, so 30 becomes "30s".
            it.text = "${freeTime}s"
        }
        binding?.tvSecondTimePaySettingDialog?.let {
            val freeTime = getBuilder()?.freeTimeList?.getOrNull(1)
            updateVisibility(it, freeTime)
            it.text = "${freeTime}s"
        }
        binding?.tvThirdTimePaySettingDialog?.let {
            val freeTime = getBuilder()?.freeTimeList?.getOrNull(2)
            updateVisibility(it, freeTime)
            it.text = "${freeTime}s"
        }

        binding?.ppvFirstCoinPaySettingDialog?.setOnClickListener(this)
        binding?.ppvSecondCoinPaySettingDialog?.setOnClickListener(this)
        binding?.ppvThirdCoinPaySettingDialog?.setOnClickListener(this)
        binding?.tvFirstTimePaySettingDialog?.setOnClickListener(this)
        binding?.tvSecondTimePaySettingDialog?.setOnClickListener(this)
        binding?.tvThirdTimePaySettingDialog?.setOnClickListener(this)
        binding?.tvOkPaySettingDialog?.setOnClickListener(this)
        binding?.viewTopPaySettingDialog?.setOnClickListener(this)

        // The first visible coin and the first visible time slot start selected; with none visible
        // nothing is selected, so a submit sends 0 for that field.
        selectCoin(
            listOf<View?>(
                binding?.ppvFirstCoinPaySettingDialog,
                binding?.ppvSecondCoinPaySettingDialog,
                binding?.ppvThirdCoinPaySettingDialog,
            ).firstOrNull { it?.visibility == View.VISIBLE }
        )
        selectTime(
            listOf<View?>(
                binding?.tvFirstTimePaySettingDialog,
                binding?.tvSecondTimePaySettingDialog,
                binding?.tvThirdTimePaySettingDialog,
            ).firstOrNull { it?.visibility == View.VISIBLE }
        )
    }

    // A missing entry or -1 hides the option but keeps its space.
    private fun updateVisibility(view: View?, data: Int?) {
        if (data == null || data == -1) {
            view?.visibility = View.INVISIBLE
        } else {
            view?.visibility = View.VISIBLE
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The listener returns false, so the key event is left unconsumed after onBackKey runs.
        dialog.setOnKeyListener(::onBackKey)
        return dialog
    }

    private fun onBackKey(di: DialogInterface, i: Int, event: KeyEvent): Boolean {
        // Only the back key's up event triggers this, so a single press calls cancleInvoker once.
        if (i == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            dismiss()
            // dismiss is called before the callback, so cancleInvoker runs while the dialog is
            // already being dismissed.
            getBuilder()?.cancleInvoker?.invoke()
        }
        return false
    }

    /**
     * when(true) takes the first coin view whose isSelected is true and reads priceList at that
     * view's index. For example, with the second coin selected and priceList [10, 20], the result
     * is 20. A missing entry or no selection gives 0.
     */
    private fun getSelectedPrice(): Int {
        return when (true) {
            binding?.ppvFirstCoinPaySettingDialog?.isSelected -> getBuilder()?.priceList?.getOrNull(0)
            binding?.ppvSecondCoinPaySettingDialog?.isSelected -> getBuilder()?.priceList?.getOrNull(1)
            binding?.ppvThirdCoinPaySettingDialog?.isSelected -> getBuilder()?.priceList?.getOrNull(2)
            else -> null
        } ?: 0
    }

    /**
     * This follows the coin selection, not a gift view of its own, so giftList must line up index
     * by index with priceList. A selected coin with no matching gift entry yields 0L.
     */
    private fun getSelectedGift(): Long {
        return when (true) {
            binding?.ppvFirstCoinPaySettingDialog?.isSelected -> getBuilder()?.giftList?.getOrNull(0)
            binding?.ppvSecondCoinPaySettingDialog?.isSelected -> getBuilder()?.giftList?.getOrNull(1)
            binding?.ppvThirdCoinPaySettingDialog?.isSelected -> getBuilder()?.giftList?.getOrNull(2)
            else -> null
        } ?: 0L
    }

    /**
     * This mirrors getSelectedPrice for the time views, falling back to 0 when nothing is selected
     * or the index is missing.
     */
    private fun getSelectedFreeTime(): Int {
        return when (true) {
            binding?.tvFirstTimePaySettingDialog?.isSelected -> getBuilder()?.freeTimeList?.getOrNull(0)
            binding?.tvSecondTimePaySettingDialog?.isSelected -> getBuilder()?.freeTimeList?.getOrNull(1)
            binding?.tvThirdTimePaySettingDialog?.isSelected -> getBuilder()?.freeTimeList?.getOrNull(2)
            else -> null
        } ?: 0
    }

    override fun onVisibleClick(v: View) {
        when (v) {
            // OK does not dismiss the dialog itself. The fragment is passed to submitInvoker so
            // the callback can close it.
            binding?.tvOkPaySettingDialog -> getBuilder()?.submitInvoker
                ?.invoke(this, getSelectedPrice(), getSelectedFreeTime(), getSelectedGift())

            in arrayOf<View?>(
                binding?.ppvFirstCoinPaySettingDialog,
                binding?.ppvSecondCoinPaySettingDialog,
                binding?.ppvThirdCoinPaySettingDialog,
            ) -> selectCoin(v)

            in arrayOf<View?>(
                binding?.tvFirstTimePaySettingDialog,
                binding?.tvSecondTimePaySettingDialog,
                binding?.tvThirdTimePaySettingDialog,
            ) -> selectTime(v)

            // The top view works as a tap-outside area and cancels the dialog the same way the
            // back key does.
            binding?.viewTopPaySettingDialog -> {
                dismiss()
                getBuilder()?.cancleInvoker?.invoke()
            }
        }
    }

    /**
     * All three coins are cleared before the new one is set, so at most one stays selected.
     * Passing null leaves none selected.
     */
    private fun selectCoin(view: View?) {
        binding?.ppvFirstCoinPaySettingDialog?.isSelected = false
        binding?.ppvSecondCoinPaySettingDialog?.isSelected = false
        binding?.ppvThirdCoinPaySettingDialog?.isSelected = false
        view?.isSelected = true
    }

    private fun selectTime(view: View?) {
        binding?.tvFirstTimePaySettingDialog?.isSelected = false
        binding?.tvSecondTimePaySettingDialog?.isSelected = false
        binding?.tvThirdTimePaySettingDialog?.isSelected = false
        view?.isSelected = true
    }


    /**
     * Width, height and layout are fixed: the setters ignore any assigned value, so callers cannot
     * change these three.
     */
    open class PaySetArgs : BaseDialogFragment.Builder() {
        override var windowWidth: Int
            get() = ViewGroup.LayoutParams.MATCH_PARENT
            set(value) {}
        override var windowHeight: Int
            get() = ViewGroup.LayoutParams.MATCH_PARENT
            set(value) {}
        override var layoutId: Int
            get() = R.layout.av_dialog_pay_setting
            set(value) {}

        /**
         * The callback receives the fragment, the selected price, the free time and the gift, in
         * that order.
         */
        var submitInvoker: ((PaySetDialogFragment, Int, Int, Long) -> Unit)? = null

        var cancleInvoker: (() -> Unit)? = null

        /**
         * Index i of each list describes option i. A value of -1 hides that price or time option.
         */
        var priceList: List<Int> = emptyList()
        var giftList: List<Long> = emptyList()
        var freeTimeList: List<Int> = emptyList()

        /**
         * Creates a new fragment on each call and shows it with this builder as its arguments.
         */
        override fun showDialog(activity: FragmentActivity) {
            PaySetDialogFragment()
                .showInActivity(activity, this)
        }
    }
}
