package keyboard

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager

/**
 * Soft keyboard helpers: watches an activity's visible frame to tell when the keyboard opens or
 * closes, and shows or hides it.
 */
object KeyboardHelper {

    fun interface OnKeyboardChangeListener {
        /** rect is the visible part of the window; visible tells whether the keyboard covers part of it. */
        fun onChange(rect: Rect, visible: Boolean)
    }

    /**
     * Calls the listener on every change of the activity's visible frame; the keyboard counts as
     * visible when it hides more than 15% of the root view. Returns the layout listener so the
     * caller can remove it.
     */
    @JvmStatic
    fun observeKeyboard(activity: Activity?, listener: OnKeyboardChangeListener): ViewTreeObserver.OnGlobalLayoutListener? {
        val root = activity?.window?.decorView ?: return null
        var lastBottom = -1
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val rect = Rect()
            root.getWindowVisibleDisplayFrame(rect)
            if (rect.bottom != lastBottom) {
                lastBottom = rect.bottom
                listener.onChange(rect, root.height - rect.bottom > root.height * 0.15f)
            }
        }
        root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        return layoutListener
    }

    @JvmStatic
    fun showKeyboard(view: View?) {
        view ?: return
        view.requestFocus()
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Shows the keyboard for whatever view holds the focus. */
    @JvmStatic
    fun showKeyboard(context: Context?) {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        val focused = (context as? Activity)?.currentFocus
        if (focused != null) imm.showSoftInput(focused, InputMethodManager.SHOW_IMPLICIT)
        else imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
    }

    @JvmStatic
    fun hideKeyboard(view: View?) {
        view ?: return
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
