/*
 * Lets the user edit a room's entry welcome text and turn the welcome on or off. show4 builds the
 * dialog with a roomId argument, runs the caller's setup block and shows it. initData2 wires the
 * views first and then the view model, whose loaded data sets the length limit, fills the text as
 * the unchanged baseline and syncs the switch. Saving sends the text only when it is non-empty and
 * differs from that baseline. When the view model reports the save, the listener gets the text, a
 * toast shows and the dialog closes. A keyboard observer resizes a spacer view so the input stays
 * above the keyboard.
 */
package com.sysavik.module_av.mlvb.ui.dialog

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_common.view.dialog.EmptyPresenterCommonDialogFragment
import com.sysavik.lib_common.view.widget.BackgroundView
import com.sysavik.module_av.mlvb.ui.viewmodel.VMEntryWelcomeInfo
import com.sysavik.showme.av.R
import keyboard.KeyboardHelper
import activity.ActivityStack
import ui.toast.ToastUtils2
import kotlin.math.abs

class LiveRoomDialogSettingWelcomeMsg: EmptyPresenterCommonDialogFragment() {
    companion object {
        /**
         * show4 用于显示 LiveRoomDialogSettingWelcomeMsg 对话框。
         */
        @JvmStatic
        fun show4(activity: FragmentActivity, roomId: String?, block: LiveRoomDialogSettingWelcomeMsg.() -> Unit) {
            val fragment = LiveRoomDialogSettingWelcomeMsg()
            val args = Bundle()
            args.putString("roomId", roomId)
            fragment.arguments = args
            // The block runs before showInActivity, so a save listener set inside it is in place
            // before the dialog appears.
            block.invoke(fragment)
            fragment.showInActivity(activity, true)
        }
    }

    /**
     * Serves as the length limit and the counter's denominator; it stays 300 until the loaded data
     * supplies maxWord.
     */
    private var maxWords: Int? = 300

    /**
     * Baseline for change detection in both the save click and the button color; it stays empty
     * until loaded content arrives.
     */
    private var originalContent: String = ""  // 原始内容

    private var viewModel: VMEntryWelcomeInfo? = null

    /**
     * 按 id 缓存已查找到的视图。
     */
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * OnSaveListener 用于监听保存按钮的点击事件。
     */
    interface OnSaveListener {
        fun onContentSaved(content: String)
    }
    /**
     * Notified only from the contentUpdateLive observer, meaning after the view model reports a
     * saved content.
     */
    private var saveListener: OnSaveListener? = null

    /**
     * initViews 用于初始化视图。
     *
     * 参数：
     * - 无，自动从当前上下文获取视图。
     *
     * 返回值：无。
     */
    private fun initViews() {
        // Asks for the keyboard to open with the dialog and for the window to pan instead of
        // resizing.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // Despite its name, this holds the status bar height, which is added to the spacer height.
        val screenHi = ScreenUtils.getStatusBarHeight(context)


        KeyboardHelper.observeKeyboard(ActivityStack.getInstance().getTopActivity()) {
                rect, status ->
            val screenHeight = rect.top
            val keyboardHeight = rect.bottom
            // If the spacer view or its layout params are missing, the keyboard event is ignored.
            val view = findViewCached(R.id.view_keyboard_container) ?: return@observeKeyboard
            val layoutParams = view.layoutParams ?: return@observeKeyboard
            if(status) {
                layoutParams.height = abs(keyboardHeight - screenHeight) + screenHi - ScreenUtils.getDimension(R.dimen.d_84)
                findViewCached(R.id.view_keyboard_container)?.layoutParams = layoutParams
            }
            else {
                // When the keyboard is hidden, the spacer collapses to zero height.
                layoutParams.height = 0
                findViewCached(R.id.view_keyboard_container)?.layoutParams = layoutParams
            }
        }

        (findViewCached(R.id.input_edit_text_view) as EditText).addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Every edit, including the setText made when data loads, refreshes the save button
            // color and the counter.
            override fun afterTextChanged(s: Editable) {
                updateSaveButtonColor()
                updateTextCount(s.length)
            }
        })
        (findViewCached(R.id.input_edit_text_view) as EditText).requestFocus()
        (findViewCached(R.id.input_edit_text_view) as EditText).setOnKeyListener { v, keyCode, event ->

            if (keyCode == KeyEvent.KEYCODE_UNKNOWN)
                // Hides the keyboard for KEYCODE_UNKNOWN events; returning false leaves every key
                // event unconsumed.
                KeyboardHelper.hideKeyboard(findViewCached(R.id.input_edit_text_view) as EditText)
            false
        }
        (findViewCached(R.id.input_edit_text_view) as EditText)?.setOnClickListener {
            KeyboardHelper.showKeyboard(findViewCached(R.id.input_edit_text_view) as EditText)
        }
        // 设置保存按钮的点击事件
        (findViewCached(R.id.bg_save) as BackgroundView).setOnClickListener {
            // An empty field makes the tap do nothing, and unchanged text only shows a toast.
            // Changed text hides the keyboard, sends the content, and makes the button
            // non-clickable so further taps cannot send it again.
            if ((findViewCached(R.id.input_edit_text_view) as EditText).text.isNotEmpty()) {
                // 检查内容是否有变化
                if (originalContent != (findViewCached(R.id.input_edit_text_view) as EditText).text.toString()) {
                    KeyboardHelper.hideKeyboard(findViewCached(R.id.input_edit_text_view) as EditText)
                    viewModel?.setEntryWelcomeContent((findViewCached(R.id.input_edit_text_view) as EditText).text.toString())  // 调用 ViewModel 的方法保存欢迎语
                    (findViewCached(R.id.bg_save) as BackgroundView).isClickable = false
                }
                else ToastUtils2.show(resources.getString(R.string.cus_welcome_no_change))
            }
        }

    }

    /**
     * setupViewModel 用于设置 ViewModel。
     *
     * 参数：
     * - 无。
     *
     * 返回值：无。
     *
     * 功能描述：
     * 该函数用于设置这个 Fragment 对应的 ViewModel，并将它提供给 Fragment 使用。
     */
    private fun setupViewModel() {
        // roomId must be set on the view model before getEntryWelcomeInfo is called at the end of
        // this method.
        viewModel = ViewModelProvider(this).get(VMEntryWelcomeInfo::class.java)
        viewModel?.roomId = arguments?.getString("roomId")

        // The length filter is applied before setText, and the switch listener is detached while
        // isChecked is set, so loading does not send a switch update. A null enable counts as on,
        // 0 as off, and any other value as on.
        viewModel?.entryWelcomeInfoLive?.observe(viewLifecycleOwner) { response ->
            // 处理加载到的欢迎语数据
            maxWords = response.maxWord ?: 300
            (findViewCached(R.id.input_edit_text_view) as EditText).filters = arrayOf(InputFilter.LengthFilter(maxWords?: 300))

            // If the response has no content, both the field and originalContent keep their
            // current values.
            response.content?.let {
                originalContent = it  // 从接口获取的原始内容
                (findViewCached(R.id.input_edit_text_view) as EditText).setText(it)
                (findViewCached(R.id.input_edit_text_view) as EditText).setSelection(it.length)
            }

            // 更新开关状态
            (findViewCached(R.id.pk_mute_switch) as Switch).setOnCheckedChangeListener(null)
            (findViewCached(R.id.pk_mute_switch) as Switch).isChecked = response.enable?.let { it != 0 } != false
            (findViewCached(R.id.pk_mute_switch) as Switch).setOnCheckedChangeListener(muteListener)


            // 更新 EditText 显示的文字数量
            updateTextCount(response.content?.length ?: 0)
        }

        viewModel?.switchUpdateLive?.observe(viewLifecycleOwner) {
        }

        viewModel?.contentUpdateLive?.observe(viewLifecycleOwner) {
            // Passes whatever the field holds at the moment the save is reported, then shows a
            // toast and closes the dialog.
            saveListener?.onContentSaved((findViewCached(R.id.input_edit_text_view) as EditText).text.toString())  // 传递最新的内容
            ToastUtils2.show(resources.getString(R.string.save_success))
            dismiss()

        }

        // 首次加载欢迎语数据
        viewModel?.getEntryWelcomeInfo(false)
    }

    /**
     * updateTextCount 用于更新 EditText 显示的文字数量。
     *
     * 参数：
     * - count: (Int) - 输入文本的计数。
     *
     * 返回值：无。
     */
    fun updateTextCount(count: Int) {
        // Uses the highlight color only when the count exactly equals maxWords, for example
        // 300/300; any other count uses the plain color.
        if (count == maxWords)  (findViewCached(R.id.tv_text_num) as TextView).setTextColor(resources.getColor(R.color.cFD085E))
        else (findViewCached(R.id.tv_text_num) as TextView).setTextColor(resources.getColor(R.color.c8E8E8E))

        (findViewCached(R.id.tv_text_num) as TextView).text = "$count/${maxWords}"
    }

    /**
     * updateSaveButtonColor 用于更新保存按钮的颜色。
     *
     * 参数：
     * - 无。
     *
     * 返回值：无。
     */
    fun updateSaveButtonColor() {
        // The button is highlighted under the same test the save click uses, non-empty text that
        // differs from originalContent, so the color signals whether a tap will send anything.
        val currentText = (findViewCached(R.id.input_edit_text_view) as EditText).text

        // 检查输入框的内容是否与原始内容一致
        if (currentText.isNotEmpty() && originalContent != (findViewCached(R.id.input_edit_text_view) as EditText).text.toString()) {
            (findViewCached(R.id.bg_save) as BackgroundView).setColor(ScreenUtils.getColor(com.sysavik.commonlib.R.color.cFD085E))
        } else {
            (findViewCached(R.id.bg_save) as BackgroundView).setColor(ScreenUtils.getColor(com.sysavik.commonlib.R.color.cDEDEDE))
        }
    }

    /**
     * setOnSaveListener 用于设置保存按钮的点击监听器。
     *
     * 参数：
     * - listener: OnSaveListener - 保存按钮的点击监听器。
     *
     * 返回值：无。
     */
    fun setOnSaveListener(listener: OnSaveListener) {
        // Replaces any earlier listener; only one listener is kept.
        this.saveListener = listener
    }

    /**
     * getLayoutId 用于设置布局资源ID。
     *
     * 参数：
     * - 无。
     *
     * 返回值：
     * - int - 布局资源ID。
     */
    override fun getLayoutId(): Int {
        return R.layout.av_liveroom_popup_setting_welcome
    }

    override fun initData2(savedInstanceState: Bundle?) {
        // Views are wired before the view model, so the text watcher and views exist when loaded
        // data triggers setText and the counter update.
        initViews()
        setupViewModel()  // 初始化 ViewModel 来加载保存的欢迎语和开关状态
    }

    /**
     * 监听开关的变化并交给 ViewModel 更新
     */
    private val muteListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        viewModel?.setEntryWelcomeSwitch(if (isChecked) 1 else 0)  // 开关变化时调用 ViewModel 更新状态
    }

    /**
     * Works like a memoized findViewById: it returns null, without caching, when the root view is
     * not created yet or the id is absent. Callers cast the result directly, so a null would fail
     * at the cast.
     */
    fun findViewCached(id: Int): View? {
        viewCache[id]?.let { return it }
        val found = view?.findViewById<View>(id) ?: return null
        viewCache[id] = found
        return found
    }

    /**
     * After clearing, the next lookups query the view tree again.
     */
    fun clearFindViewCache() {
        viewCache.clear()
    }

}
