/*
 * Full-height, non-cancellable dialog showing the topic-creation terms. The terms text links to
 * the community norms page and the user agreement page, and a checkbox starts checked. Confirm
 * checks the checkbox's selected state: if checked, it reports true through onConfirm and closes
 * the dialog; if not, it shows a toast. The back placeholder only calls onCancel, so the caller
 * decides whether to close the dialog.
 */
package com.sysavik.module_av.square.ui.widget

import android.content.Context
import android.text.SpannableString
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.ToastUtils
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_common.view.dialog.CommonDialog
import com.sysavik.lib_common.view.widget.BackgroundView
import com.sysavik.showme.av.R
import app.span.BracketSpanParser
import app.span.ColorClickableSpan
import app.span.SpanBuilder
import app.span.TextViewSpanHelper
import com.alibaba.android.arouter.launcher.ARouter

class CreateTopicTipsDialog(context: Context) : CommonDialog(context) {

    override fun getLayoutId() = R.layout.dialog_create_topic_tips

    override fun getGravity() = Gravity.CENTER

    override fun getDimAmount() = 0.4f

    override fun getHeight2() = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * Tapping this span opens the web activity route with the community norms page as its url
     * extra.
     */
    class CommunityNormsSpan : ColorClickableSpan() {
        override fun onClick(widget: View) {
            ARouter.getInstance().build("/web/activity")
                .withString("url", "https://docs.example/info/CommunityNorms.html")
                .navigation()
        }
    }

    /**
     * Tapping this span opens the same web route with the user agreement page.
     */
    class UserAgreementSpan : ColorClickableSpan() {
        override fun onClick(widget: View) {
            ARouter.getInstance().build("/web/activity")
                .withString("url", "https://docs.example/info/UserPrivacyAgreement.html")
                .navigation()
        }
    }

    /**
     * This code only ever invokes it with true.
     */
    var onConfirm: ((Boolean) -> Unit)? = null

    /**
     * Invoked without dismissing the dialog.
     */
    var onCancel: (() -> Unit)? = null

    /**
     * The checkbox state is iv_check's selected flag. The confirm background is the accent colour
     * when checked and grey when unchecked.
     */
    private fun updateCheckState(check: Boolean) {
        findViewById<AppCompatImageView>(R.id.iv_check)!!.isSelected = check
        if (findViewById<AppCompatImageView>(R.id.iv_check)!!.isSelected) {
            findViewById<BackgroundView>(R.id.bv_remember)!!.setColor(context.getColor(R.color.cFD085E))
        } else {
            findViewById<BackgroundView>(R.id.bv_remember)!!.setColor(context.getColor(R.color.cDEDEDE))
        }
    }

    override fun initViews(context: Context) {
        setCanceledOnTouchOutside(false)
        // Back presses and outside touches are ignored, so only confirm and the back placeholder
        // respond.
        setCancelable(false)

        findViewById<AppCompatImageView>(R.id.iv_check)!!.setOnClickListener {
            onCheckClick(it)
        }

        // Starts checked, so the user can confirm without tapping the checkbox.
        updateCheckState(true)

        findViewById<AppCompatTextView>(R.id.tv_topic_rule)!!.apply {
            // Link movement is enabled on this text view so the clickable spans below can be
            // tapped.
            TextViewSpanHelper.enableLinkMovement(this)

            val content = ScreenUtils.getString(R.string.tv_create_topic_dialog_protocol)

            // This is a colour resource id, not a resolved colour, and is passed to the parser as
            // it is.
            val startColor = R.color.c171717

            // The spans are built in order, community norms first and user agreement second, and
            // handed to the parser in that order.
            val spans = mutableListOf<SpannableString>().apply {
                //  《社区规则》
                SpanBuilder(
                    AppContext.applicationContext.resources.getString(
                        R.string.av_room_rule2
                    )
                )
                    .setTextColorRes(R.color.cFD085E)

                    .setUnderline(true)
                    .setClickSpan(CommunityNormsSpan())
                    .build()
                    .apply(this::add)

                //  《用户协议》
                SpanBuilder(
                    AppContext.applicationContext.resources.getString(
                        R.string.about_user_agreement
                    )
                )
                    .setTextColorRes(R.color.cFD085E)

                    .setUnderline(true)
                    .setClickSpan(UserAgreementSpan())
                    .build()
                    .apply(this::add)
            }

            TextViewSpanHelper.setSpannableList(
                this,
                BracketSpanParser.parseToSpans(
                    content,
                    startColor,
                    *spans.toTypedArray()
                )
            )
        }

        findViewById<BackgroundView>(R.id.bv_remember)!!.apply {
            setOnClickListener {
                onConfirmClick(it)
            }
        }

        findViewById<View>(R.id.view_back_placeholder)!!.setOnClickListener {
            onBackClick(it)
        }
    }

    private fun onCheckClick(v: View) {
        // Toggles the current selected state, for example checked becomes unchecked.
        updateCheckState(!findViewById<AppCompatImageView>(R.id.iv_check)!!.isSelected)
    }

    private fun onConfirmClick(v: View) {
        // The check state is read from the view each time rather than kept in a field.
        if (findViewById<AppCompatImageView>(R.id.iv_check)!!.isSelected) {
            onConfirm?.invoke(true)
            dismiss()
        } else {
            ToastUtils.showShort(R.string.toast_square_read_protocol)
        }
    }

    /**
     * This only notifies the caller and leaves the dialog showing.
     */
    private fun onBackClick(v: View) {
        onCancel?.invoke()
    }
}
