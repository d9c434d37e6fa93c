/*
 * Shows a centred, full-height dialog where a manager picks a sanction duration and writes a
 * remark, then confirms. applyType stores the sanction kind and sets the matching title and
 * description, so call it after the views exist. Two checkboxes act as a pair of exclusive
 * choices: "all" disables and clears the hours field, and "hour" enables it and opens the
 * keyboard. Confirm converts hours to seconds and passes the kind, duration and remark to
 * callback. It does not dismiss the dialog itself.
 */
package com.sysavik.user.person.more

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysavik.lib_common.util.KeyboardHider
import com.sysavik.lib_common.util.clickWithTrigger
import com.sysavik.lib_common.view.dialog.CommonDialog
import com.sysavik.lib_common.view.widget.press.PressTextView
import com.sysavik.user.R
import kotlin.Function3
import activity.ActivityStack

class ManagerPrivilegesDialog(context: Context) : CommonDialog(context) {

    // 1: GLOBAL_NO_WORD 全局禁言, 2: BLOCK_ACCOUNT 封禁账号, 3: BLOCK_ROOM 房间关闭
    private var type: Int = 0
    /**
     * Arguments are the sanction kind string, the duration in seconds or null for the "all"
     * choice, and the remark text.
     */
    var callback: Function3<String, String?, String, Unit>? = null

    override fun getLayoutId(): Int {
        return R.layout.user_dialog_privileges_manager
    }

    override fun getAnimationStyle(): Int {
        return R.style.CenterDialog_AnimationStyle
    }

    override fun getHeight2(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun initViews(context: Context) {
        initListeners()
    }

    private fun initListeners() {
        // The full-screen outer container dismisses on tap, which makes a tap outside the card
        // close the dialog.
        findViewById<ConstraintLayout>(R.id.cl_container)!!.clickWithTrigger {
            dismiss()
        }
        findViewById<PressTextView>(R.id.tv_cancel)!!.clickWithTrigger {
            dismiss()
        }
        findViewById<PressTextView>(R.id.tv_comfirm)!!.clickWithTrigger {
            // The remark must be non-empty, and the hours field too unless the "all" option is
            // chosen; otherwise the tap does nothing and the dialog stays open. The "all" option,
            // which clears the hours field, reaches the callback with a null duration.
            if ((findViewById<EditText>(R.id.etInput)!!.text.isNotEmpty() || findViewById<CheckBox>(R.id.select_all)!!.isChecked) && findViewById<EditText>(R.id.et_remark)!!.text.isNotEmpty()) {
                // The dialog stays open after this call unless the callback closes it.
                callback?.invoke(
                    when (type) {
                        1 -> "GLOBAL_NO_WORD"
                        2 -> "BLOCK_ACCOUNT"
                        3 -> "BLOCK_ROOM"
                        else -> ""
                    },
                    // 输入的小时数转换为秒
                    if (findViewById<EditText>(R.id.etInput)!!.text.isNotEmpty())
                        "${findViewById<EditText>(R.id.etInput)!!.text.toString().toInt() * 60 * 60}"
                    else null,
                    findViewById<EditText>(R.id.et_remark)!!.text.toString()
                )
            }

        }
        // The empty handler consumes taps on the inner card so they do not fall through to the
        // outer container's dismiss.
        findViewById<LinearLayout>(R.id.ll_container)!!.clickWithTrigger {}
        // Both checked states are set explicitly, so a second tap on "all" keeps it checked rather
        // than toggling it off.
        findViewById<CheckBox>(R.id.select_all)!!.clickWithTrigger {
            findViewById<CheckBox>(R.id.select_all)!!.isChecked = true
            findViewById<CheckBox>(R.id.select_hour)!!.isChecked = false
            findViewById<EditText>(R.id.etInput)!!.isEnabled = false
            findViewById<EditText>(R.id.etInput)!!.setText("")
            findViewById<EditText>(R.id.etInput)!!.clearFocus()
            // The keyboard is hidden through the top activity from ActivityStack rather than
            // through the dialog's own window.
            KeyboardHider.hideSoftInput(ActivityStack.getInstance().getTopActivity(), findViewById<EditText>(R.id.etInput)!!)
        }
        findViewById<CheckBox>(R.id.select_hour)!!.clickWithTrigger {
            findViewById<CheckBox>(R.id.select_all)!!.isChecked = false
            findViewById<CheckBox>(R.id.select_hour)!!.isChecked = true
            findViewById<EditText>(R.id.etInput)!!.isEnabled = true
            findViewById<EditText>(R.id.etInput)!!.requestFocus()
            showKeyboard(findViewById<EditText>(R.id.etInput)!!)
        }
    }

    /**
     * The type is stored even when it is not 1, 2 or 3, and in that case the title and description
     * keep their previous text.
     */
    fun applyType(type: Int) {
        this.type = type
        when (type) {
            1 -> {
                findViewById<TextView>(R.id.tv_title)!!.text =
                    context?.resources?.getString(R.string.manager_ban_all)
                findViewById<TextView>(R.id.tv_desc)!!.text =
                    context?.resources?.getString(R.string.manager_ban_all_tip)
            }
            2 -> {
                findViewById<TextView>(R.id.tv_title)!!.text =
                    context?.resources?.getString(R.string.manager_ban_account)
                findViewById<TextView>(R.id.tv_desc)!!.text =
                    context?.resources?.getString(R.string.manager_ban_account_tip)
            }
            3 -> {
                findViewById<TextView>(R.id.tv_title)!!.text =
                    context?.resources?.getString(R.string.manager_ban_live)
                findViewById<TextView>(R.id.tv_desc)!!.text =
                    context?.resources?.getString(R.string.manager_ban_live_tip)
            }
        }
    }


    /**
     * Passing 0 as flags requests the soft keyboard with no extra show options; nothing happens if
     * the input service is unavailable.
     */
    protected fun showKeyboard(et: EditText) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.showSoftInput(et, 0)
    }
}
