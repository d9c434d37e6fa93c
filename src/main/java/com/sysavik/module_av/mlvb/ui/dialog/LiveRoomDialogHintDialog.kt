/*
 * Shows a centered confirm/cancel hint dialog whose title, button labels and cancel-button
 * visibility travel as fragment arguments. newInstance writes the arguments, onCreateView copies
 * them into the private fields before the base class builds the view, and initData2 then applies
 * them to the inflated layout and wires the buttons. Either button dismisses the dialog and then
 * calls its matching listener.
 */
package com.sysavik.module_av.mlvb.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.sysavik.lib_common.util.DimenUtil
import com.sysavik.lib_common.util.clickWithTrigger
import com.sysavik.lib_common.view.dialog.EmptyPresenterCommonDialogFragment
import com.sysavik.lib_common.view.widget.BackgroundView
import com.sysavik.showme.av.R

class LiveRoomDialogHintDialog :
    EmptyPresenterCommonDialogFragment() {
    /**
     * Each text field stays null or empty unless the matching argument is non-empty; in that case
     * initData2 leaves the layout's own text in place.
     */
    private var titleText: String? = ""
    private var confirmText: String? = ""
    private var cancelText: String? = ""
    private var hideCancelButton: Boolean? = false

    /**
     * Hides the cancel button and gives the button row a d_32 margin on both sides. The params are
     * assigned back so the new margins are applied.
     */
    private fun applyNoCancelLayout() {
        requireView().findViewById<BackgroundView>(R.id.bg_cancel).visibility = View.GONE

        val clp =
            requireView().findViewById<LinearLayout>(R.id.ll_btn_container).layoutParams as ViewGroup.MarginLayoutParams
        clp.marginStart = DimenUtil.getDimensionPixelSize(R.dimen.d_32)
        clp.marginEnd = DimenUtil.getDimensionPixelSize(R.dimen.d_32)
        requireView().findViewById<LinearLayout>(R.id.ll_btn_container).layoutParams = clp
    }

    private fun setupClickListeners() {
        // dismiss runs before the callback, so the callback sees the dialog already closing.
        requireView().findViewById<BackgroundView>(R.id.bg_cancel).clickWithTrigger {
            dismiss()
            onCancelListener?.invoke()
        }

        requireView().findViewById<BackgroundView>(R.id.bg_commit).clickWithTrigger {
            dismiss()
            onCommitListener?.invoke()
        }
    }

    private fun setTitleText(titleText: String) {
        requireView().findViewById<TextView>(R.id.tv_title).text = titleText
    }

    private fun setConfirmText(confirmText: String) {
        requireView().findViewById<TextView>(R.id.tv_commit).text = confirmText
    }

    private fun setCancelText(cancelText: String) {
        requireView().findViewById<TextView>(R.id.tv_cancel).text = cancelText
    }

    /**
     * Optional; when null, the confirm button only dismisses the dialog.
     */
    var onCommitListener: (() -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.av_liveroom_popup_hint
    }
    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    companion object {
        fun newInstance(
            titleText: String = "",
            confirmText: String = "",
            cancelText: String = "",
            isHideCancelBtn: Boolean? = false,
        ): LiveRoomDialogHintDialog {
            val dialogFragment = LiveRoomDialogHintDialog()
            val bundle = Bundle()
            bundle.putString("titleText", titleText)
            bundle.putString("confirmText", confirmText)
            bundle.putString("cancelText", cancelText)
            // A null flag writes no key, and onCreateView then reads the default false, so the
            // cancel button stays visible.
            isHideCancelBtn?.let {
                bundle.putBoolean("isHideCancelBtn", it)
            }

            dialogFragment.arguments = bundle
            return dialogFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val bundle = arguments
        bundle?.let {
            // The empty-string defaults cover a fragment created without newInstance.
            titleText = it.getString("titleText", "")
            confirmText = it.getString("confirmText", "")
            cancelText = it.getString("cancelText", "")
            hideCancelButton = it.getBoolean("isHideCancelBtn", false)
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Uses requireView throughout, so it must run only after the layout is inflated. It reads the
     * fields that onCreateView filled.
     */
    override fun initData2(savedInstanceState: Bundle?) {
        setupClickListeners()

        if (!titleText.isNullOrEmpty()) {
            setTitleText(titleText!!)
        }
        if (!confirmText.isNullOrEmpty()) {
            setConfirmText(confirmText!!)
        }
        if (!cancelText.isNullOrEmpty()) {
            setCancelText(cancelText!!)
        }
        if (hideCancelButton == true) {
            applyNoCancelLayout()
        }
    }

    /**
     * Its setter is private, so only this class can assign it.
     */
    var onCancelListener: (() -> Unit)? = null
        private set
}
