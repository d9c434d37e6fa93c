/*
 * Bottom-anchored text input dialog: initData2 fills the field from content and hint, focuses it,
 * opens the keyboard after 500 ms and watches layout changes to lift the root layout. The send
 * button dismisses only when the field is non-empty and marks the dismissal as confirmed;
 * onDismiss then passes the trimmed text to onConfirmClick and detaches the layout listener. Views
 * are looked up through findCachedView, whose map this class empties itself by overriding
 * clearViewCache.
 */
package com.sysavik.lib_common.view.dialog

import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysavik.commonlib.R
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_common.util.common.kt.setThrottledClickListener
import com.sysavik.lib_common.view.widget.BackgroundView
import keyboard.KeyboardHelper

/**
 * 在web app中的输入框
 */
class InWebAppInputDialog(

    private var content: String? = null,
    private var hint: String? = null,
    private var keyboardType: Int? = 0,
    private var onConfirmClick: ((content: String) -> Unit)? = null,

    ) : EmptyPresenterCommonDialogFragment() {

    /**
     * This is a separate map from the parent's private one; the clearViewCache override is what
     * empties this one in onDestroyView.
     */
    private val viewCache = mutableMapOf<Int, View>()

    override fun getLayoutId(): Int = R.layout.dialog_in_web_app_input

    private var keyboardListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Set only by the send button, so onDismiss can tell a send apart from any other dismissal.
     */
    private var confirmed = false

    override fun initData2(savedInstanceState: Bundle?) {
        // The returned listener is kept so onDismiss can detach it from the activity's decor view.
        keyboardListener =
            KeyboardHelper.observeKeyboard(requireActivity(), this::onLayoutChanged)
        findCachedView<EditText>(R.id.etInput)!!.let {
            it.hint = hint
            it.setText(content)
            // Only keyboardType 1 switches to numeric input; 0, null and any other value keep the
            // layout's input type.
            if (keyboardType == 1) {
                it.inputType = InputType.TYPE_CLASS_NUMBER
            }
            it.requestFocus()
            // The delayed call looks the field up again, so if the view is gone by then
            // showKeyboard does nothing.
            it.postDelayed({
                showKeyboard()
            }, 500)
        }
        findCachedView<BackgroundView>(R.id.btnSend)!!.let {
            it.setThrottledClickListener {
                val text = findCachedView<EditText>(R.id.etInput)?.text
                // Text made only of spaces passes this check, so such a send still confirms and
                // delivers an empty trimmed string.
                if (text == null || text.isEmpty()) {
                    return@setThrottledClickListener
                }
                confirmed = true
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every dismiss, but onConfirmClick receives the trimmed text only when the
        // send button was used. It throws if the view is already gone.
        if (confirmed) onConfirmClick?.invoke(findCachedView<EditText>(R.id.etInput)!!.text.trim().toString())
        keyboardListener?.let {
            requireActivity().window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(
                it
            )
        }
        super.onDismiss(dialog)
    }


    private fun showKeyboard() {

        val editText = findCachedView<EditText>(R.id.etInput)
        editText?.let {
            KeyboardHelper.showKeyboard(it)
        }
    }

    private fun onLayoutChanged(rect: Rect, visible: Boolean) {

        val root = findCachedView<ConstraintLayout>(R.id.clRoot)
        if (root != null) {
            val params = root.layoutParams as ConstraintLayout.LayoutParams
            if (visible) {
                // The margin is the rect's height plus the navigation bar height: top 1200, bottom
                // 2000 and a 100 px bar give 900.
                val screenHeight = rect.bottom + ScreenUtils.getNavigationBarHeight(requireContext()) - rect.top
                params.bottomMargin = screenHeight
            } else {
                params.bottomMargin = 0
            }
            // Assigning layoutParams again makes the view lay itself out with the new margin.
            root.layoutParams = params
        }
    }

    override fun getDimAmount(): Float {
        return 0.4f
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    // Looks the view up in the fragment's root view once and caches it by id.
    fun <T : View> findCachedView(id: Int): T? {
        // A lookup that finds nothing is not cached, so a later call tries again.
        var view = viewCache[id]
        if (view == null) {
            view = getView()?.findViewById(id) ?: return null
            viewCache[id] = view
        }
        @Suppress("UNCHECKED_CAST")
        return view as T
    }
}
