/*
 * Centered, dimmed dialog for entering a link, sized to 85% of the screen width. Each text change
 * keeps the add button's enabled state, the clear icon and the add background colour in step with
 * whether the field is empty. Confirming hands the raw text to onConfirm and closes the dialog.
 * Touches outside the dialog do not close it.
 */
package com.sysavik.module_av.square.ui.widget

import android.content.Context
import android.text.Editable
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_common.view.dialog.CommonDialog
import com.sysavik.lib_common.view.widget.BackgroundView
import com.sysavik.lib_common.view.widget.SimpleTextWatcher
import com.sysavik.showme.av.R
import app.view.setViewVisible

class AddTopicLinkDialog(context: Context) :
    CommonDialog(context) {

    override fun getLayoutId() = R.layout.dialog_add_topic_link

    override fun getGravity() = Gravity.CENTER

    override fun getDimAmount() = 0.4f

    /**
     * For example, a 1080 px wide screen gives 918 px.
     */
    override fun getWidth() = (ScreenUtils.getScreenWidth() * 0.85f).toInt()

    /**
     * Set by the caller. It receives the field text exactly as typed, without trimming.
     */
    var onConfirm: ((String) -> Unit)? = null


    override fun initViews(context: Context) {
        setCanceledOnTouchOutside(false)
        //  关闭
        findViewById<ImageView>(R.id.iv_close)!!.setOnClickListener {
            closeDialog(it)
        }

        // 输入框变化监听
        findViewById<EditText>(R.id.et_link)!!.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Any character counts as content here, including spaces only.
                val canAdd = !s?.toString().isNullOrEmpty()
                findViewById<TextView>(R.id.tv_add)!!.setEnabled(canAdd)
                findViewById<ImageView>(R.id.btn_clear)!!.setViewVisible(canAdd)
                // Background is the accent colour when there is text and grey when the field is
                // empty.
                findViewById<BackgroundView>(R.id.bv_add)!!.setColor(
                    ContextCompat.getColor(AppContext.applicationContext,
                        if (canAdd) R.color.cFD085E else R.color.cCCCCCC
                    )
                )
            }
        })

        //  清空
        findViewById<ImageView>(R.id.btn_clear)!!.setOnClickListener {
            clearInput(it)
        }

        // 确定
        findViewById<BackgroundView>(R.id.bv_add)!!.setOnClickListener {
            confirmLink(it)
        }
    }

    private fun closeDialog(v: View) {
        dismiss()
    }
    private fun clearInput(v: View) {
        // Clearing fires afterTextChanged, which disables add and hides the clear icon again.
        findViewById<EditText>(R.id.et_link)!!.setText(null)
    }
    private fun confirmLink(v: View) {
        // Clicks land on bv_add, not on the disabled tv_add, so emptiness is checked again here.
        if (findViewById<EditText>(R.id.et_link)!!.text.isNullOrEmpty()) return
        onConfirm?.invoke(findViewById<EditText>(R.id.et_link)!!.text.toString())
        dismiss()
    }
}
