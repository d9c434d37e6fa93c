/*
 * Shows a full-screen password-entry dialog configured by DialogConfig, whose showDialog builds
 * the fragment and hands over the config that later supplies its callbacks. Each edit of the input
 * field is mirrored into a password indicator view, and the enter button sends a six-character
 * entry to setPasswordInvoker. Tapping the transition view or releasing the back key dismisses the
 * dialog, hiding the keyboard first, then calls cancelInvoker. The binding set in
 * onContentViewCreated must exist before dismiss or the delayed keyboard check runs.
 */
package com.sysavik.module_av.payroom.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.KeyboardUtils
import com.sysavik.lib_common.util.clickWithTrigger
import com.sysavik.lib_common.view.BaseDialogFragment
import com.sysavik.showme.av.R
import com.sysavik.showme.av.databinding.AvDialogSetPasswordPayroomBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.telrira.lib.getLifecycleScope

class SetPasswordDialogFragment : PayRoomBaseDialog<SetPasswordDialogFragment.DialogConfig>() {

    private var binding: AvDialogSetPasswordPayroomBinding? = null
    override fun onContentViewCreated(view: View) {
        super.onContentViewCreated(view)
        binding = AvDialogSetPasswordPayroomBinding.bind(view)

        binding?.etSetPasswordDialogAv?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Passes the whole current text rather than just the changed part, so the
                // indicator matches the field after every edit, paste or deletion.
                binding?.pivSetPasswordDialogAv?.setPassword("$s")
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding?.ivEnterSetPasswordDialog?.clickWithTrigger {
            val etStr = binding?.etSetPasswordDialogAv?.text?.toString()
            // only a full 6-digit password is submitted
            if (etStr?.length == 6) {
                builder?.run {
                    // Passes this fragment without dismissing it, so closing the dialog after a
                    // submit is left to the callback.
                    setPasswordInvoker?.invoke(this@SetPasswordDialogFragment, etStr)
                }
            }
        }
        binding?.viewTransitionSetPasswordDialog?.clickWithTrigger {
            // Dismiss runs before cancelInvoker, so the keyboard is hidden and the dialog is
            // closing before the caller reacts.
            dismiss()
            builder?.run {
                cancelInvoker?.invoke()
            }
        }
        // show the keyboard after a short delay if it isn't visible yet
        lifecycle.getLifecycleScope().launch(Dispatchers.Main) {
            delay(200)
            if (!KeyboardUtils.isSoftInputVisible(requireActivity())) {
                KeyboardUtils.showSoftInput(binding?.etSetPasswordDialogAv!!)
            }
        }
    }

    override fun dismiss() {
        // Hides the keyboard from the input field before super.dismiss; the !! requires
        // onContentViewCreated to have bound the view.
        KeyboardUtils.hideSoftInput(binding?.etSetPasswordDialogAv!!)
        super.dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dd = super.onCreateDialog(savedInstanceState)
        dd.setOnKeyListener(object : DialogInterface.OnKeyListener { //监听返回键
            override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
                // Only the back key's up event triggers this, so a single press calls
                // cancelInvoker once.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    dismiss()
                    builder?.run {
                        cancelInvoker?.invoke()
                    }
                }
                // Returning false leaves the key event unconsumed, so the dialog's default back
                // handling still runs after this listener.
                return false
            }
        })
        return dd
    }

    open class DialogConfig : BaseDialogFragment.Builder() {
        /**
         * Receives the fragment and the entered text; it is called only for six-character input.
         */
        var setPasswordInvoker: ((SetPasswordDialogFragment, String) -> Unit)? = null
        /**
         * Called after the dialog is dismissed by the transition view or the back key.
         */
        var cancelInvoker: (() -> Unit)? = null


        // fixed layout and size; assignments are ignored
        override var layoutId: Int
            get() = R.layout.av_dialog_set_password_payroom
            set(value) {}

        /**
         * Each call creates a new fragment instance and passes this config to showInActivity.
         */
        override fun showDialog(activity: FragmentActivity) {
            val dialog = SetPasswordDialogFragment()
            dialog.showInActivity(activity, this)
        }

        /**
         * Both window dimensions report MATCH_PARENT whatever a caller assigns, so the dialog
         * window fills its parent.
         */
        override var windowWidth: Int
            get() = ViewGroup.LayoutParams.MATCH_PARENT
            set(value) {}

        override var windowHeight: Int
            get() = ViewGroup.LayoutParams.MATCH_PARENT
            set(value) {}
    }
}
