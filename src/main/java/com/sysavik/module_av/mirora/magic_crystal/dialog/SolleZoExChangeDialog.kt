/*
 * Shows a confirmation dialog for exchanging one gift. The gift is read from the "magic_data"
 * Serializable argument that show() stores, and initData2 fills in the icon, names, value or
 * period text, cost and count. Confirming calls exchange on a SolleZoMallViewModel, which comes
 * from the parent fragment when there is one, shows loading, and then observes the returned result
 * to toast the outcome and dismiss. The click handlers sit in the companion object and take the
 * dialog explicitly, reaching its viewModel only through that reference.
 */
package com.sysavik.module_av.mirora.magic_crystal.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.sollezo.SolleZoGiftItem
import app.sollezo.getGiftValueText
import app.sollezo.getPeriodText
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.common.kt.observeUntil
import com.sysavik.lib_showme.view.fragment.instance.live.LiveRoomDialogFragment
import com.sysavik.module_av.mirora.magic_crystal.data.SolleZoExchangeReq
import com.sysavik.module_av.mirora.magic_crystal.viewmodel.SolleZoMallViewModel
import com.sysavik.showme.av.R
import kotlinx.android.synthetic.main.dialog_magic_crystal_exchange.*
import ui.toast.ToastUtils2

class SolleZoExChangeDialog: LiveRoomDialogFragment(){

    companion object {
        /**
         * The "magic_data" key must match the one initData2 reads, or the dialog opens with no
         * gift filled in and no confirm action.
         */
        fun show(fm: FragmentManager, data: SolleZoGiftItem) {

            SolleZoExChangeDialog().apply {
                val bundle = Bundle().apply {
                    putSerializable("magic_data", data)
                }
                arguments = bundle
            }.showInManager(fm, true)
        }

        /**
         * Sends the gift's cost and prizeId; if viewModel is still null, the click does nothing
         * and no loading is shown.
         */
        private fun onExchangeClick(dialog: SolleZoExChangeDialog, item: SolleZoGiftItem, view: View) {
            dialog.viewModel?.let { viewModel ->
                dialog.showLoading()
                viewModel.exchange(SolleZoExchangeReq(item.giftCost, item.prizeId))?.let { liveData ->
                    liveData.observeUntil(dialog) {
                        dialog.dismissLoading()
                        // A null result is reported as a network error rather than as a failed
                        // exchange.
                        if (it == null) {
                            ToastUtils2.showResource(R.string.network_error_tip)
                        } else {
                            val result = it.data

                            // On success, the server's errorMsg is shown if it is non-empty; for
                            // example an empty msg falls back to the local success string.
                            if (result?.isExchangeSuccess == true) {
                                ToastUtils2.show(result.errorMsg?.takeIf { msg -> msg.isNotEmpty() } ?: dialog.getString(R.string.elecoin_rechange_bean_success))
                            }else{
                                // On failure with a null errorMsg, no toast appears, but the
                                // dialog still closes below.
                                result?.errorMsg?.let { errorMsg -> ToastUtils2.show(errorMsg) }
                            }
                        }

                        // Dismisses whatever the outcome; the state-loss variant avoids an
                        // exception if the result arrives after the host saved its state.
                        dialog.dismissAllowingStateLoss()
                        true
                    }
                }
            }
        }

        private fun onBackgroundClick(dialog: SolleZoExChangeDialog, view: View) {

            dialog.dismissAllowingStateLoss()
        }

        private fun onCancelClick(dialog: SolleZoExChangeDialog, view: View) {
            dialog.dismissAllowingStateLoss()
        }

        private fun onCloseClick(dialog: SolleZoExChangeDialog, view: View) {
            dialog.dismissAllowingStateLoss()
        }
    }


    /**
     * Stays null until initData2 assigns it, which is why onExchangeClick guards it.
     */
    private var viewModel: SolleZoMallViewModel? = null

    override fun getAnimationStyle(): Int {
        return R.style.CenterDialog_AnimationStyle
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_magic_crystal_exchange
    }

    override fun initData2(savedInstanceState: Bundle?) {
        super.initData2(savedInstanceState)
        // Scoping to the parent fragment when there is one lets the dialog share one ViewModel
        // instance with that fragment; otherwise the dialog owns its own.
        viewModel = (parentFragment ?: this).run {
            ViewModelProvider(this)[SolleZoMallViewModel::class.java]
        }
        val dialog = this
        // The safe cast gives null for a missing or wrong-typed argument, skipping the whole
        // fill-in block below.
        val item = arguments?.getSerializable("magic_data") as? SolleZoGiftItem
        val icon = dialog.award_icon
        val type = dialog.gift_type_name
        val name = dialog.gift_name
        item?.let { data ->
            ImageLoadUtils.loadWithStyle(data.gifticon,icon,"style/2x")
            type.text = data.giftTypeName
            name.text = data.giftName

            // Gift types 4 to 7 show period text, while others show value text; for example,
            // giftType 5 uses getPeriodText. Null or empty text hides gift_value.
            when(data.giftType){
                in 4 until 8 -> {
                    data.getPeriodText()?.takeIf { it.isNotEmpty() }?.let { text ->
                        gift_value?.visibility = View.VISIBLE
                        gift_value?.text = text
                    } ?: run { gift_value?.visibility = View.GONE
 }
                }
                else->{
                    data.getGiftValueText()?.takeIf { it.isNotEmpty() }?.let { text ->
                        gift_value?.visibility = View.VISIBLE
                        gift_value?.text = text
                    } ?: run { gift_value?.visibility = View.GONE
 }
                }


            }

            val crystal = dialog.magic_crystal_cost

            crystal.text = data.giftCost.toString()

            // A count of 3 shows "x3", while a count of 1 or 0 hides the label.
            if (data.count > 1) {
                dialog.award_count?.apply {
                    this.text = "x${data.count}"
                    this.visibility = View.VISIBLE
                }
            } else {
                dialog.award_count?.apply {
                    this.visibility = View.GONE
                }
            }

            dialog.sure.setOnClickListener {
                onExchangeClick(dialog, data, it)
            }
        }





        // These dismiss listeners are set outside item?.let, so the dialog can be closed even when
        // no gift was passed.
        dialog.dialog_bk.setOnClickListener {
            onBackgroundClick(dialog, it)
        }
        dialog.cancel.setOnClickListener {
            onCancelClick(dialog, it)
        }
        dialog.btnClose.setOnClickListener {
            onCloseClick(dialog, it)
        }
    }

    /**
     * Bottom gravity with full width and height.
     */
    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }
    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

}
