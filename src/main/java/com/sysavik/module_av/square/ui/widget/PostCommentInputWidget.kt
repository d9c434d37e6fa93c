/*
 * Comment input bar that inflates its layout, paints itself with the theme's card background
 * color, and wires up the input field and the send button. Focusing the field while logged out
 * redirects to login. A throttled tap on send passes the trimmed, non-blank text to
 * onClickSendCallback, which the host sets. Child views are looked up once and then cached by id.
 */
package com.sysavik.module_av.square.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.common.kt.setThrottledClickListener
import com.sysavik.lib_common.view.widget.BackgroundView
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.showme.av.R
import net.weltevo.runtime.Router

class PostCommentInputWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    companion object {

        // A logged-out user is sent to the login page instead of typing
        private fun onFocusChanged(vg: View, v: View, isFocused: Boolean) {
            if (isFocused && !UserProfileCache.instance.isLoggedIn()) {
                Router("showme://login", vg.context).navigate()
                // Dropping focus means the next tap on the field gains focus again and repeats
                // this login check.
                v.clearFocus()
                return
            }
        }
    }

    private val views = mutableMapOf<Int, View>()

    init {
        inflate(context, R.layout.av_layout_post_comment_input, this)
        initViews()
    }

    var onClickSendCallback: ((String) -> Unit)? = null

    private fun initViews() {
        val colorCtr = R.attr.color_card_bg
        val typedValue = TypedValue()
        // With resolveRefs true, a nonzero resourceId means the attribute points at a color
        // resource, so that resource is read; otherwise data already holds the color value itself.
        context.theme.resolveAttribute(colorCtr, typedValue, true)

        val backgroundColor = if (typedValue.resourceId != 0) {
            ContextCompat.getColor(AppContext.instance.context, typedValue.resourceId)
        } else {
            typedValue.data
        }

        this.setBackgroundColor(backgroundColor)

        findChildView<EditText>(R.id.etInput)!!.setOnFocusChangeListener { v, isFocused ->
            onFocusChanged(this, v, isFocused)
        }


        findChildView<BackgroundView>(R.id.btnSend)!!.setThrottledClickListener {
            // Blank or whitespace-only input sends nothing, and the callback receives the text
            // trimmed at both ends.
            if (findChildView<EditText>(R.id.etInput)!!.text.trim().isNotEmpty()) {
                onClickSendCallback?.invoke(
                    findChildView<EditText>(R.id.etInput)!!.text.toString().trim()
                )
            }
        }
    }


    fun <T : View> findChildView(id: Int): T? {
        // The return null leaves findChildView from inside the inline getOrPut lambda, so a
        // missing id is not cached and is searched again on the next call; found views are cast to
        // T unchecked.
        return views.getOrPut(id) { findViewById<View>(id) ?: return null } as T
    }
}
