/*
 * Dialog fragment for entering a topic tag, with input limited to CJK ideographs, ASCII letters,
 * digits and spaces, up to 50 characters. A text watcher keeps the add button's enabled state and
 * colour in step with whether the trimmed text is empty. Add passes the untrimmed text to
 * onConfirm and dismisses the dialog. Cancel only dismisses. The keyboard is shown 100 ms after
 * setup.
 */
package com.sysavik.module_av.square.ui.widget

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.view.Gravity
import androidx.core.content.ContextCompat
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_common.util.clickWithTrigger
import com.sysavik.lib_common.view.dialog.EmptyPresenterCommonDialogFragment
import com.sysavik.lib_common.view.widget.SimpleTextWatcher
import com.sysavik.showme.av.R
import keyboard.KeyboardHelper
import kotlinx.android.synthetic.main.dialog_add_topic_tags.*

class AddTopicTagsDialog : EmptyPresenterCommonDialogFragment() {

    companion object {
        fun create(): AddTopicTagsDialog {
            return AddTopicTagsDialog()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_add_topic_tags
    }

    // Assign this before the user taps add, otherwise confirming only dismisses the dialog.
    var onConfirm: ((String) -> Unit)? = null

    override fun getGravity() = Gravity.CENTER

    override fun getDimAmount() = 0.4f

    override fun getWidth() = (ScreenUtils.getScreenWidth() * 0.85f).toInt()

    override fun initData2(savedInstanceState: Bundle?) {
        et_link.apply {
            // The character filter runs before the length filter on each edit, so only accepted
            // text counts toward the 50-character cap.
            filters = arrayOf(
                InputFilter { source, start, end, dest, dstart, dend ->
                    filterInput(
                        "^[\\u4E00-\\u9FA5A-Za-z0-9 ]*$",
                        source,
                        start,
                        end,
                        dest,
                        dstart,
                        dend
                    )
                },
                InputFilter.LengthFilter(50)
            )
            addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    // Trimming means text made only of spaces keeps add disabled.
                    val canAdd = s?.toString()?.trim()?.isNotEmpty() == true
                    tv_add.isEnabled = canAdd
                    bv_add.setColor(
                        ContextCompat.getColor(
                            AppContext.applicationContext,
                            if (canAdd) R.color.cFD085E else R.color.cFFFE85B0
                        )
                    )
                }
            })
        }

        // The trimmed check is repeated because clicks reach bv_add whether or not tv_add is
        // enabled.
        bv_add.clickWithTrigger {
            if (et_link.text.trim().isNotEmpty()) {
                onConfirm?.invoke(et_link.text.toString())
                dismiss()
            }
        }

        bv_cancel.clickWithTrigger {
            dismiss()
        }

        // 延迟请求输入框焦点
        rootView.postDelayed(
            {
                focusInput()
            },
            100
        )
    }

    private fun focusInput() {
        KeyboardHelper.showKeyboard(et_link)
    }

    // The whole source is tested, not just source[start, end). Any disallowed character rejects
    // the entire insertion, so pasting "ab#" inserts nothing. Returning null keeps the edit
    // unchanged.
    private fun filterInput(
        pattern: String,
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        if (!source.matches(Regex(pattern))) {
            return ""
        }
        return null
    }
}
