/*
 * Shows a full-screen prompt for a six-character live-room password, filled from the avatar,
 * pendant, name, title and level values that the nested args builder carries. When the view is
 * created, the edit text is wired so that every change is copied into the password indicator and
 * switches the enter button's look. A click with exactly six characters sends submitPassword
 * through BusRegistry. A soft-input listener adds bottom padding equal to the keyboard height, and
 * the keyboard is shown after a short delay. The dismiss overrides hide the keyboard, and
 * onDestroyView unregisters the listener again.
 */
package com.sysavik.module_av.payroom.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ColorUtils
import com.sysavik.lib_common.bean.SkinInfo
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.clickWithTrigger
import com.sysavik.lib_common.util.setPaddingBottom
import com.sysavik.lib_common.view.BaseDialogFragment
import com.sysavik.lib_showme.utils.MedalRenderer
import com.sysavik.showme.av.R
import com.sysavik.showme.av.databinding.AvDialogPasswordEditBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.telrira.lib.getLifecycleScope

class PasswordEditDialogFragment : PayRoomBaseDialog<PasswordEditDialogFragment.PasswordEditDialogFragmentArgs>() {

    interface PasswordSubmitListener : BaseDialogFragment.DismissListener {
        /**
         * The dialog instance, its fragment tag and the six-character password are passed
         * together.
         */
        fun submitPassword(dialog: PasswordEditDialogFragment, tag: String, pw: String)
    }

    /**
     * Stays null until onContentViewCreated binds the inflated view; the null-checked calls below
     * do nothing before then.
     */
    private var binding: AvDialogPasswordEditBinding? = null

    private fun hideKeyboard() {
        activity?.window?.let {
            // Unregistering before hiding means applyKeyboardHeight is no longer called while the
            // keyboard closes. Nothing happens at all when there is no activity window.
            KeyboardUtils.unregisterSoftInputChangedListener(it)
            KeyboardUtils.hideSoftInput(binding?.etEditPasswordDialogAv!!)
        }

    }

    override fun dismiss() {
        // Runs before super.dismiss so that the binding still holds the edit text;
        // dismissAllowingStateLoss does the same.
        hideKeyboard()
        super.dismiss()
    }

    override fun dismissAllowingStateLoss() {
        hideKeyboard()
        super.dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        // Also unregisters for teardown that does not go through either dismiss override.
        activity?.window?.let { KeyboardUtils.unregisterSoftInputChangedListener(it) }
        super.onDestroyView()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 0 is DialogFragment.STYLE_NORMAL, so only the full-screen theme is changed.
        setStyle(0, R.style.AdapterFullScreenTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.av_dialog_password_edit, container)
        // Called here by hand so that binding and wiring happen while the view is being created.
        onContentViewCreated(view)
        return view
    }

    override fun onContentViewCreated(view: View) {
        super.onContentViewCreated(view)

        binding = AvDialogPasswordEditBinding.bind(view)

        // 头像数据注入
        binding?.upaPendantPasswordDialogAv
            ?.setAvatarImage(
                builder?.headUrl, "style/4x",
                builder?.isLive ?: false
            )

        // 头像挂件数据注入
        builder?.pendantSkinInfo?.let {
            binding?.upaPendantPasswordDialogAv
                ?.applyPendant(it)
        }

        // 主播姓名
        binding?.tvNamePasswordDialogAv?.text = builder?.anchorName

        // 直播间标题
        binding?.tvTitlePasswordDialogAv?.text = builder?.liveTitle

        // Each change copies the whole text into the indicator, so "12345" leaves enter unselected
        // and "123456" selects it.
        binding?.etEditPasswordDialogAv?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding?.pivEditPasswordDialogAv?.setPassword(s.toString())
                applyEnterEnabled(s != null && s.length == 6)
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        // The field starts empty, so the button starts in its unselected look.
        applyEnterEnabled(false)

        // 进入直播间
        binding?.btEnterPasswordDialogAv?.clickWithTrigger {
            val pw = binding?.etEditPasswordDialogAv?.text?.toString()
            // The length is checked again because applyEnterEnabled only changes isSelected and
            // text colour, so this click still fires with fewer than six characters.
            if (pw != null && pw.length == 6) {
                // This click does not dismiss the dialog; closing it is left to whoever handles
                // submitPassword.
                BusRegistry.create(PasswordSubmitListener::class.java)
                    .submitPassword(this, fragmentTag, pw)
            }
        }

        // 关闭弹窗
        binding?.ivClosePasswordDialogAv?.clickWithTrigger {
            dismiss()
        }

        // Falls back to level 1 when no builder is present.
        binding?.tvIdentityTagDialogAv?.setText(
            MedalRenderer.buildUserLevel(builder?.anchorLevel ?: 1),
            TextView.BufferType.SPANNABLE
        )

        KeyboardUtils.registerSoftInputChangedListener(activity as FragmentActivity) {
            // The callback receives the current keyboard height in pixels.
            applyKeyboardHeight(it)
        }

        // 延迟弹出软键盘
        lifecycle.getLifecycleScope().launch(Dispatchers.Main) {
            delay(100)
            KeyboardUtils.showSoftInput(binding?.etEditPasswordDialogAv!!)
        }
    }

    // 软键盘弹出时按键盘高度抬高内容
    private fun applyKeyboardHeight(keyboardHeight: Int) {
        // Heights of zero are ignored, so the padding keeps its last value after the keyboard
        // closes.
        if (keyboardHeight > 0) {
            binding?.cslContainEditPasswordAv?.setPaddingBottom(keyboardHeight)
        }
    }

    fun clearPassword() {
        // setText("") also fires the watcher, which unselects the enter button and blanks the
        // indicator before clearPassword runs.
        binding?.etEditPasswordDialogAv?.setText("")
        binding?.pivEditPasswordDialogAv?.clearPassword()
    }

    private fun applyEnterEnabled(enable: Boolean) {

        binding?.btEnterPasswordDialogAv?.isSelected = enable

        if (enable) {
            // Enabled shows white text; otherwise the theme attribute color_text_secondary is
            // resolved to its colour resource.
            binding?.btEnterPasswordDialogAv?.setTextColor(ColorUtils.getColor(R.color.white))
        } else {
            val typedValue = TypedValue()
            context?.theme?.resolveAttribute(R.attr.color_text_secondary, typedValue, true)
            binding?.btEnterPasswordDialogAv?.setTextColor(
                ContextCompat.getColor(
                    AppContext.instance.context,
                    typedValue.resourceId
                )
            )
        }
    }


    /**
     * Layout, width and height are fixed, and their setters discard any assigned value.
     */
    open class PasswordEditDialogFragmentArgs : BaseDialogFragment.Builder() {
        override var layoutId: Int
            get() = R.layout.av_dialog_password_edit
            set(value) {}
        override var windowHeight: Int
            get() = ViewGroup.LayoutParams.MATCH_PARENT
            set(value) {}
        override var windowWidth: Int
            get() = ViewGroup.LayoutParams.MATCH_PARENT
            set(value) {}
        override var tag: String = "PasswordEditDialogFragment"
        var headUrl: String = ""
        var anchorName: String = ""
        var anchorLevel: Int = 1
        var liveTitle: String = ""
        var isLive: Boolean = false
        var pendantSkinInfo: SkinInfo? = null

        override fun showDialog(activity: FragmentActivity) {
            val fragment = PasswordEditDialogFragment()
            // Each call creates a new fragment and hands this builder to it, which the fragment
            // reads as builder.
            fragment.showInActivity(activity, this)
        }
    }
}
