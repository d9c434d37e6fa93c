/*
 * A centered, full-height dialog in which the user types a text and commits it through
 * VmApproachBroadcast. initData2 first wires the click and text listeners, then gets the view
 * model and observes addSuccessLiveData. Each emission shows a review toast, calls the registered
 * dismiss callback and closes the dialog.
 */
package com.sysavik.module_av.mlvb.ui.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.sysavik.lib_common.util.clickWithTrigger
import com.sysavik.lib_common.view.dialog.EmptyPresenterCommonDialogFragment
import com.sysavik.module_av.mlvb.ui.viewmodel.VmApproachBroadcast
import com.sysavik.showme.av.R
import kotlinx.android.synthetic.main.av_liveroom_popup_add_approach_broadcast_texts.*
import ui.toast.ToastUtils2 as ToastUtils

class LiveRoomDialogAddApproachBroadcastText : EmptyPresenterCommonDialogFragment() {
    var viewModel: VmApproachBroadcast? = null
        private set

    private var dismissCallback: (() -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.av_liveroom_popup_add_approach_broadcast_texts


    override fun getGravity(): Int = Gravity.CENTER

    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    private fun bindClickListeners() {
        // Tapping the outer container closes the dialog the same way as cancel, without the
        // dismiss callback.
        cl_container.clickWithTrigger {
            dismiss()
        }

        bg_cancel.clickWithTrigger {
            dismiss()
        }

        bg_commit.clickWithTrigger {
            // Empty or whitespace-only input is dropped without feedback, and the dialog stays
            // open.
            if (input_edit_text_view.text.isNotBlank()) {
                viewModel?.addApproachBroadcastText(input_edit_text_view.text.toString())
            }
        }

        input_edit_text_view.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // The button color follows isEmpty, so text made only of spaces gets the second color
            // even though the commit click ignores it.
            override fun afterTextChanged(s: Editable) {
                if (s.isEmpty()){
                    bg_commit.setColor(resources.getColor(R.color.cDEDEDE))
                }else{
                    bg_commit.setColor(resources.getColor(R.color.cFD085E))
                }
            }

        })
    }
    private fun initViewModel() {
        // ViewModelProvider(this) scopes the view model to this dialog, so each dialog instance
        // has its own.
        viewModel = ViewModelProvider(this).get(VmApproachBroadcast::class.java)
        viewModel?.addSuccessLiveData?.observe(this, ::onReviewResult)
    }

    /**
     * The flag is not read, so any emission, false or null included, leads to toast, callback and
     * dismiss.
     */
    private fun onReviewResult(added: Boolean?) {
        ToastUtils.showResource(R.string.approach_broadcast_for_official_review)
        dismissCallback?.invoke()
        dismiss()
    }
    override fun initData2(savedInstanceState: Bundle?) {
        bindClickListeners()
        initViewModel()
    }

    /**
     * The callback runs only from onReviewResult, not when the dialog is closed by cancel or an
     * outside tap.
     */
    fun setDismissCallback(callback: (() -> Unit)?) {
        dismissCallback = callback
    }

}
