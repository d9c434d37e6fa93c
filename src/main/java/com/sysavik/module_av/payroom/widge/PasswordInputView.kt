/*
 * Shows a password one character per text view, using every direct child of the inflated layout as
 * a digit slot in layout order.
 */
package com.sysavik.module_av.payroom.widge

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.sysavik.showme.av.databinding.AvLayoutPasswordEditAvBinding

class PasswordInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = AvLayoutPasswordEditAvBinding.inflate(
        LayoutInflater.from(context), this,
        true
    )

    private val digitViews = mutableListOf<AppCompatTextView>()

    init {
        // Each child is cast to AppCompatTextView, so a child of any other type throws
        // ClassCastException when the view is built.
        repeat(binding.root.childCount) {
            digitViews.add(binding.root.getChildAt(it) as AppCompatTextView)
        }
    }

    fun clearPassword() {
        digitViews.forEach {
            it.text = ""
        }
    }

    fun setPassword(password: String) {
        // Clearing first keeps a shorter password from leaving old digits behind: setting "12"
        // after "1234" leaves slots three and four empty.
        clearPassword()
        val digits = password.toCharArray()
        var index = 0
        // Characters beyond the available digit views are ignored
        digits.forEach {
            digitViews.getOrNull(index++)?.text = it.toString()
        }
    }

    companion object {
        const val PASSWORD_LENGTH = 8
    }
}
