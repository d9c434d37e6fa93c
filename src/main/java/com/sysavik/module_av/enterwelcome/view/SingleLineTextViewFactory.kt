/*
 * Builds a single-line TextView for a welcome item with light text and a trailing ellipsis. It
 * also stores the new view in the given wrapper so other code can reach it after creation.
 */
package com.sysavik.module_av.enterwelcome.view

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import com.sysavik.lib_common.bean.userwelcome.UserWelCome
import com.sysavik.lib_common.util.compose.ValueWrap

internal class SingleLineTextViewFactory(
    private val sp14: Float,
    private val data: UserWelCome?,
    private val textView: ValueWrap<TextView?>
) : (Context) -> TextView {
    override fun invoke(context: Context): TextView {
        return TextView(context).also {
            // The size is applied in pixels, so sp14 must already be converted to pixels.
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp14)
            it.setTextColor(0xFFF4F4F4.toInt())
            it.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            // When data is null, the view shows empty text.
            it.text = data?.span ?: ""
            it.isSingleLine = true
            it.maxLines = 1
            it.ellipsize = TextUtils.TruncateAt.END
            textView.value = it
        }
    }
}
