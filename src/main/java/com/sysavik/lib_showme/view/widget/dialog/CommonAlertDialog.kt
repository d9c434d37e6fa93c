/*
 * Shows a centered live-room alert dialog, 85% of screen width with a 0.4 dim, whose title,
 * description, buttons, logo, close icon and notice checkbox are all driven by one
 * CommonAlertData. The data arrives through the secondary constructor and is kept in a field.
 * initData2 hands it to bindData, which fills the dialog_common_alert views and wires their click
 * listeners. Views are looked up through findCachedView, which keeps findViewById results in the
 * views map until clearViewCache empties it.
 */
package com.sysavik.lib_showme.view.widget.dialog

import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.span.TextViewSpanHelper
import app.view.setViewVisible
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_common.util.setGone
import com.sysavik.lib_common.util.setVisible
import com.sysavik.lib_common.util.setVisibleOrGone
import com.sysavik.lib_common.view.widget.BackgroundView
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.view.fragment.instance.live.LiveRoomDialogFragment

class CommonAlertDialog() : LiveRoomDialogFragment() {
    /**
     * The data is held only in this field, not in fragment arguments, so an instance built through
     * the no-arg constructor (as Android does when it restores a fragment) has null here.
     */
    private var data: CommonAlertData? = null

    constructor(data: CommonAlertData) : this() {
        this.data = data
    }

    override fun getDimAmount(): Float {
        return 0.4F
    }

    private fun bindData(data: CommonAlertData) {
        // cancelable controls back-press cancel; outside-touch cancel also needs dismissOnTouchOutside.
        dialog?.setCancelable(data.cancelable)
        dialog?.setCanceledOnTouchOutside(data.cancelable && data.dismissOnTouchOutside)
        if (data.titleRes != 0) {
            findCachedView<TextView>(R.id.tv_title)!!.setText(data.titleRes)
        }
        // This runs after the resource branch, so when both titleRes and titleStr are set, the
        // string wins.
        if (data.titleStr != null) {
            findCachedView<TextView>(R.id.tv_title)!!.setText(data.titleStr)
        }
        findCachedView<TextView>(R.id.tv_title)!!.setViewVisible(data.titleRes != 0 || data.titleStr != null)

        // descRes is plain text. It takes precedence over richDesc, and the view is hidden only
        // when both are null or empty.
        if (TextUtils.isEmpty(data.descRes) && data.richDesc.isNullOrEmpty()) {
            findCachedView<TextView>(R.id.tv_desc)!!.setGone()
        } else {
            findCachedView<TextView>(R.id.tv_desc)!!.setVisible()
            if (TextUtils.isEmpty(data.descRes)) {
                TextViewSpanHelper.setSpannableList(findCachedView<TextView>(R.id.tv_desc)!!, data.richDesc)
            } else {
                findCachedView<TextView>(R.id.tv_desc)!!.text = data.descRes
            }
        }

        if (data.negativeRes != 0) {
            findCachedView<TextView>(R.id.tv_negative)!!.setText(data.negativeRes)
        }
        findCachedView<BackgroundView>(R.id.bv_negative)!!.setViewVisible(data.showNegativeBtn)
        findCachedView<BackgroundView>(R.id.bv_negative)!!.setOnClickListener {
            onNegativeClick(data, this, it)
        }
        // The close icon shares negativeBlock with the negative button, so closing counts as a
        // negative answer.
        findCachedView<ImageView>(R.id.img_close)!!.setOnClickListener {
            onCloseClick(data, this, it)
        }
        findCachedView<TextView>(R.id.tv_desc)!!.let {
            val params = it.layoutParams
            // The width is applied only when the view already has layout params. descWidth
            // defaults to WRAP_CONTENT.
            params?.let { p ->
                p.width = data.descWidth
                it.layoutParams = p
            }
            it.gravity = data.descGravity
            // A value of zero or the default -1 skips this and keeps the layout's own line limit.
            if (data.maxLines > 0) it.maxLines = data.maxLines
        }
        if (data.positiveRes != 0) {
            findCachedView<TextView>(R.id.tv_positive)!!.setText(data.positiveRes)
            findCachedView<TextView>(R.id.tv_positive_stroke)!!.setText(data.positiveRes)
        }
        findCachedView<BackgroundView>(R.id.bv_positive)!!.setOnClickListener {
            onPositiveClick(data, this, it)
        }
        findCachedView<BackgroundView>(R.id.bv_positive_stroke)!!.setOnClickListener {
            onPositiveStrokeClick(data, this, it)
        }
        val isShowLogo = data.topLogoRes != 0
        findCachedView<ImageView>(R.id.img_top_logo)!!.setVisibleOrGone(isShowLogo)
        if (isShowLogo) {
            findCachedView<ImageView>(R.id.img_top_logo)!!.setImageResource(data.topLogoRes)
        }
        // Exactly one positive button is visible, filled or stroke, chosen by
        // showPositiveStrokeBtn. Both take their label from positiveRes.
        findCachedView<BackgroundView>(R.id.bv_positive)!!.setVisibleOrGone(!data.showPositiveStrokeBtn)
        findCachedView<BackgroundView>(R.id.bv_positive_stroke)!!.setVisibleOrGone(data.showPositiveStrokeBtn)
        findCachedView<ImageView>(R.id.img_close)!!.setVisibleOrGone(data.showFloatClose)
        // The checkbox appears only when a showNoticeBlock exists to receive its state.
        // checkNotice sets its starting tick.
        findCachedView<CheckBox>(R.id.select_icon)!!.setViewVisible(data.showNoticeBlock != null)
        findCachedView<CheckBox>(R.id.select_icon)!!.isChecked = data.checkNotice
    }

    private fun onNegativeClick(data: CommonAlertData, dialog: CommonAlertDialog, view: View) {
        data.negativeBlock?.invoke()
        dialog.dismiss()
    }

    private fun onCloseClick(data: CommonAlertData, dialog: CommonAlertDialog, view: View) {
        data.negativeBlock?.invoke()
        dialog.dismiss()
    }

    /**
     * positiveBlock runs before showNoticeBlock, which gets the checkbox state as it is at click
     * time. The dialog then closes, unless positiveAutoDismiss is false (one that must stay open,
     * such as a forced update).
     */
    private fun onPositiveClick(data: CommonAlertData, dialog: CommonAlertDialog, view: View) {
        data.positiveBlock?.invoke()
        data.showNoticeBlock?.invoke(findCachedView<CheckBox>(R.id.select_icon)!!.isChecked)
        if (data.positiveAutoDismiss) {
            dialog.dismiss()
        }
    }

    /**
     * Unlike onPositiveClick, this does not pass the checkbox state to showNoticeBlock.
     */
    private fun onPositiveStrokeClick(data: CommonAlertData, dialog: CommonAlertDialog, view: View) {
        data.positiveBlock?.invoke()
        if (data.positiveAutoDismiss) {
            dialog.dismiss()
        }
    }

    /**
     * For example, a 1080 px wide screen gives 918 px.
     */
    override fun getWidth() = (ScreenUtils.getScreenWidth() * 0.85f).toInt()

    override fun getLayoutId(): Int = R.layout.dialog_common_alert

    override fun initData2(savedInstanceState: Bundle?) {
        super.initData2(savedInstanceState)
        // Without data nothing can be bound, so the dialog closes itself instead of showing an
        // empty layout.
        if (data != null) {
            bindData(data!!)
        } else {
            dismiss()
        }
    }

    val views = mutableMapOf<Int, View>()

    /**
     * Returns the cached view for id, or finds it in the fragment's root view and caches it.
     * Returns null when there is no root view or no match. Because V is erased, the cast checks
     * only for View, so the caller's type must match the layout.
     */
    fun <V : View?> findCachedView(id: Int): V? {
        var view = views[id]
        if (view == null) {
            view = getView()?.findViewById(id)
        }
        view?.let {
            views.put(id, it)
            return view as? V
        } ?: return null
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    /**
     * Emptying the map makes later findCachedView calls look views up again from the current root
     * view rather than return old ones.
     */
    override fun clearViewCache() {
        views.clear()
    }

    data class CommonAlertData @JvmOverloads constructor(
        @StringRes var titleRes: Int = 0,
        var titleStr: String? = null,
        var descRes: String? = null,
        var richDesc: List<SpannableString>? = null,
        @StringRes var negativeRes: Int = 0,
        @StringRes var positiveRes: Int = 0,
        var showNegativeBtn: Boolean = true,
        var showPositiveStrokeBtn: Boolean = false,
        var negativeBlock: (() -> Unit)? = null,
        var positiveBlock: (() -> Unit)? = null,
        @DrawableRes var topLogoRes: Int = 0,
        var showFloatClose: Boolean = false,
        var checkNotice: Boolean = true,
        var showNoticeBlock: ((Boolean) -> Unit)? = null,
        var positiveAutoDismiss: Boolean = true,
        // 描述的宽度，默认WRAP_CONTENT
        var descWidth: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        // 描述布局的gravity
        var descGravity: Int = Gravity.CENTER,
        var cancelable: Boolean = true,
        // 描述最多行数，-1 不限制
        var maxLines: Int = -1,
        var dismissOnTouchOutside: Boolean = true
    )
}
