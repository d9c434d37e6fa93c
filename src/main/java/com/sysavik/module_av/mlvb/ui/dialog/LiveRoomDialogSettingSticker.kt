/*
 * A dialog fragment lets the anchor pick a sticker skin from a two-column grid, type text for it
 * and save it, reporting each change over the event bus. initData2 builds the grid adapter,
 * subscribes to the view model, installs the keyboard and text listeners, then loads the sticker
 * list for anchorId, so setAnchorInfo has to run before the dialog starts. Picking a sticker
 * copies its expiry, valid hours and word limit into fields that the save check and later posts
 * read. Layout changes post "UpdateSticker", text changes post "StickertTextContent", and
 * dismissal or pause posts "UpdateStickerStatus" false unless the sticker was saved.
 */
package com.sysavik.module_av.mlvb.ui.dialog

import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import com.sysavik.lib_common.bean.response.sticker.ResponseStickerListResultInfo
import com.sysavik.lib_common.util.ScreenUtil
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_common.view.dialog.EmptyPresenterCommonDialogFragment
import com.sysavik.lib_showme.service.ServerTimeService
import com.sysavik.module_av.mlvb.ui.binder.StickerSkinBinder
import com.sysavik.module_av.mlvb.ui.interaction.CommonInteraction
import com.sysavik.module_av.mlvb.ui.viewmodel.VMStickerInfo
import com.sysavik.showme.av.R
import keyboard.KeyboardHelper
import rxbus.EventBus
import kotlinx.android.synthetic.main.av_liveroom_popup_setting_sticker.*
import net.fennerel.lib.MultipleViewTypeAdapter
import log.Logger
import activity.ActivityStack
import ui.toast.ToastUtils2

class LiveRoomDialogSettingSticker : EmptyPresenterCommonDialogFragment() {
    private var viewModel: VMStickerInfo? = null
    private lateinit var adapter: MultipleViewTypeAdapter
    /**
     * End time in milliseconds of the picked sticker, or 0 when it has none, so a sticker without
     * an end time and with validHours other than -1 always fails the save check.
     */
    private var expireTime = 0L
    private var showStatus = 0
    private var validHours = 0
    private var selectedSticker: ResponseStickerListResultInfo? = null
    /**
     * Height of the grid while the keyboard is hidden; it is also subtracted when computing the
     * sticker's vertical offset.
     */
    private val collapsedHeight = ScreenUtils.getDimension(R.dimen.d_237)

    private var anchorId: String = ""
    private var liveCode: String = ""

    /**
     * Set only by onSaveClick and read by cancelSticker, so a saved sticker is not reset when the
     * dialog closes.
     */
    private var saved: Boolean = false

    private fun onSaveClick(view: View?) {
        // A validHours of -1 skips the expiry check; otherwise the end time is compared with the
        // server clock, not the device clock.
        if (validHours != -1) {
            if (expireTime <= ServerTimeService.getInstance().serverTime) {
                ToastUtils2.show(resources.getString(R.string.anchor_room_has_expired))
                return
            }
        }

        EventBus.getInstance().post(
            CommonInteraction("SaveSticker")
                .setData(CommonInteraction.KeyValue(anchorId, liveCode))
        )
        // Set before dismiss() because the dismiss listener calls cancelSticker, which would
        // otherwise post the reset event right after the save.
        saved = true
        dismiss()
    }

    /**
     * 设置小贴士列表
     */
    private fun setupStickerList() {
        adapter = MultipleViewTypeAdapter.Builder()
            .setFragment(this)
            .addBinder(StickerSkinBinder().also { binder ->
                binder.setClickListener { _, data ->
                    if (selectedSticker != null && selectedSticker!!.id == data.id) {
                        // Clicking the already picked sticker (matched by id) keeps the typed text
                        // and selection as they are.
                        return@setClickListener
                    }

                    selectedSticker = data
                    expireTime = data.etimeMill ?: 0L
                    showStatus = data.showStatus
                    validHours = data.validHours

                    // The field stays TYPE_NULL until a sticker is picked; clearing it also fires
                    // afterTextChanged, which hides the save button. The length filter caps input
                    // at wordNum, e.g. wordNum 10 allows 10 characters.
                    input_edit_text_view.inputType = InputType.TYPE_CLASS_TEXT
                    input_edit_text_view.setText("")
                    input_edit_text_view.filters =
                        arrayOf(InputFilter.LengthFilter(data.wordNum))

                    input_edit_text_view.hint =
                        String.format(
                            resources.getString(R.string.anchor_room_value_words),
                            data.wordNum
                        )

                    selectedSticker?.let {
                        // Reports the sticker as seen; the view model's answer comes back through
                        // onSelectedStickerChanged, which clears its showStatus.
                        viewModel?.updateNewStickerStatus(anchorId, it.id)
                    }
                    // An item already flagged isSelected only has its flag cleared; otherwise
                    // every sticker item is re-flagged so that only the clicked one is selected.
                    if (data.isSelected) {
                        data.isSelected = !data.isSelected
                    } else {
                        binder.adapter.items.forEach {
                            if (it is ResponseStickerListResultInfo) {
                                it.isSelected = (it == data)
                            }
                        }
                    }

                    binder.adapter.notifyDataSetChanged()

                    // Hides the keyboard and posts the sticker position for the collapsed grid.
                    hideKeyboardAndUpdate()

                }
            })
            .build()
        rv_sticker_skin.apply {
            layoutManager = GridLayoutManager(this@LiveRoomDialogSettingSticker.context, 2)
            adapter = this@LiveRoomDialogSettingSticker.adapter
        }
    }

    /**
     * 监听ViewModel的数据
     */
    private fun observeViewModel() {
        // The view model is scoped to the hosting context, so it is shared with that activity; the
        // cast throws if the context is not a ViewModelStoreOwner.
        viewModel = ViewModelProvider(context as ViewModelStoreOwner)
            .get(VMStickerInfo::class.java)
        viewModel?.stickerListLiveData?.observe(viewLifecycleOwner) { response ->
            onStickerListChanged(response)
        }

        viewModel?.newStickerStatusLiveData?.observe(viewLifecycleOwner) { response ->
            onSelectedStickerChanged(response)
        }
    }

    /**
     * 处理贴纸信息列表变化
     */
    private fun onStickerListChanged(response: List<Any>?) {
        // A null list empties the grid.
        adapter.replaceItems(response.orEmpty())
    }

    /**
     * 处理选中贴纸状态变化
     */
    private fun onSelectedStickerChanged(selected: String?) {
        // The received string is ignored; the item matching the current pick by id gets showStatus
        // 0, and only that row is redrawn.
        adapter.items.forEachIndexed { index, item ->
            if (item is ResponseStickerListResultInfo && item.id == selectedSticker?.id) {
                item.showStatus = 0
                adapter.notifyItemChanged(index)
            }
        }
    }


    // 提交贴纸信息更新事件到交互总线
    private fun postStickerUpdate(sdt: Float) {
        // Nothing is posted while no sticker is picked.
        selectedSticker?.run {
            EventBus.getInstance().post(
                CommonInteraction("UpdateSticker")
                    .setData(
                        CommonInteraction.LayoutParams(
                            ScreenUtils.getScreenWidth() - (ScreenUtils.getScreenWidth() * ratio + ScreenUtils.getDimension(
                                R.dimen.d_8
                            )),
                            sdt,
                            ratio,//贴纸文本框的宽比率
                            wordColour,//文字颜色
                            picUrl,//背景图url
                        )
                    )
            )

            // The text template has every "{content}" replaced (case-sensitive) by the typed text;
            // a missing template posts null.
            EventBus.getInstance().post(
                CommonInteraction("StickertTextContent")
                    .setData(
                        richTextSticker?.replace(
                            "{content}",
                            input_edit_text_view.text.toString(),
                            false
                        )
                    )
            )
        }

    }

    // 隐藏软键盘，并通过postStickerUpdate更新小贴士的显示位置或样式。
    private fun hideKeyboardAndUpdate() {
        KeyboardHelper.hideKeyboard(input_edit_text_view)
        // The y value sits above the collapsed grid and a d_101 gap, e.g. a screen height of 2000,
        // a grid of 600 and a gap of 300 give 1100.
        postStickerUpdate((ScreenUtil.getScreenHeight() - collapsedHeight - ScreenUtils.getDimension(R.dimen.d_101)).toFloat())
    }

    private fun setupInputListeners() {
        // ADJUST_PAN shifts the window instead of resizing it, and STATE_VISIBLE asks for the
        // keyboard when the dialog opens.
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
        )

        val softInputHeight = ScreenUtils.getSoftInputHeight(context)
        // Keyboard changes are watched on the top activity, not on the dialog's own window.
        KeyboardHelper.observeKeyboard(ActivityStack.getInstance().getTopActivity()) { visibleRect, keyboardVisible ->
            onKeyboardVisibilityChanged(
                softInputHeight,
                visibleRect,
                keyboardVisible
            )
        }

        // With TYPE_NULL the field takes no typed text until a sticker click switches it to
        // TYPE_CLASS_TEXT; until then a tap only shows a toast.
        input_edit_text_view.inputType = InputType.TYPE_NULL

        input_edit_text_view.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // INVISIBLE keeps the save button's space in the layout while the field is empty.
                if (s.toString().length > 0) {
                    tv_save_sticker.visibility = View.VISIBLE
                } else {
                    tv_save_sticker.visibility = View.INVISIBLE
                }

                // Posted on every edit, including the clear done by a sticker click; the data is
                // null when no sticker is picked.
                EventBus.getInstance().post(
                    CommonInteraction("StickertTextContent")
                        .setData(
                            (selectedSticker?.richTextSticker?.replace(
                                "{content}",
                                s.toString(),
                                false
                            ))
                        )
                )
            }
        })

        input_edit_text_view.requestFocus()
        input_edit_text_view.setOnClickListener(this::onInputClick)
        input_edit_text_view.setOnKeyListener(this::onInputKey)

        tv_save_sticker.setOnClickListener(this::onSaveClick)
    }


    private fun onKeyboardVisibilityChanged(
        softInputHeight: Int,
        visibleRect: Rect,
        keyboardVisible: Boolean
    ) {

        // With no sticker picked, the grid height and sticker position are left unchanged.
        if (selectedSticker == null) return

        // 键盘弹出时需要重新设置高度
        var screenHeight = ScreenUtil.getScreenHeight()
        // The keyboard height is whatever lies below the visible rect, e.g. 2000 - 1200 = 800.
        var keyboardHeight = screenHeight - visibleRect.bottom

        val v = rv_sticker_skin
        // Returns early if the grid view is not available.
        val layoutParams = v?.layoutParams ?: return


        if (keyboardVisible) {
            // The panel grows to the keyboard height, the part of the screen below the visible
            // rect.
            layoutParams.height = keyboardHeight
            rv_sticker_skin.layoutParams = layoutParams

            // The grid grows to the keyboard height, so the sticker moves up to sit above it: 2000
            // - 800 - d_101.
            postStickerUpdate((ScreenUtil.getScreenHeight() - (layoutParams.height) - ScreenUtils.getDimension(R.dimen.d_101)).toFloat())
        } else {
            // When the keyboard hides, the grid returns to collapsedHeight and the sticker to its
            // collapsed position.
            layoutParams.height = collapsedHeight
            rv_sticker_skin.layoutParams = layoutParams

            postStickerUpdate((ScreenUtil.getScreenHeight() - collapsedHeight - ScreenUtils.getDimension(R.dimen.d_101)).toFloat())
        }

    }

    private fun onInputClick(v: View?) {
        // Only warns; the field itself stays non-editable until a pick.
        if (selectedSticker == null) {
            ToastUtils2.show(
                this@LiveRoomDialogSettingSticker.context?.resources?.getString(R.string.anchor_room_select_sticker_first)
            )
        }
    }

    private fun onInputKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // For KEYCODE_UNKNOWN the keyboard is re-shown explicitly.
        // Returning false lets the field handle every key as usual.
        if (keyCode == KeyEvent.KEYCODE_UNKNOWN) {
            KeyboardHelper.showKeyboard(input_edit_text_view)
        }

        return false
    }

    /**
     * The IDs start empty; initData2 loads the list with anchorId, and the save event carries both
     * values.
     */
    fun setAnchorInfo(anchorId: String, liveCode: String) {
        this.anchorId = anchorId
        this.liveCode = liveCode
    }

    override fun getLayoutId(): Int = R.layout.av_liveroom_popup_setting_sticker

    override fun initData2(
        savedInstanceState: Bundle?,
    ) {
        setupStickerList()

        observeViewModel()

        setupInputListeners()

        // Closing the dialog goes through cancelSticker, so an unsaved pick is reset.
        setOnDismissListener { dialogInterface -> onDismiss3(dialogInterface) }


        if (null != viewModel) {
            // The list is only requested when the view model was obtained; its result fills the
            // grid through onStickerListChanged.
            viewModel!!.getStickerListInfo(anchorId)
        }
    }


    private fun onDismiss3(dialogInterface: DialogInterface?) {
        cancelSticker()
    }

    override fun onPause() {
        // Pausing resets an unsaved sticker too, so one close can post "UpdateStickerStatus" false
        // from both this path and the dismiss listener.
        cancelSticker()
        super.onPause()
    }

    fun cancelSticker() {
        Logger.log("cancelSticker", "cancelSticker: $saved")
        // Posts false only when no save happened since the dialog was created.
        if (!saved) {
            EventBus.getInstance().post(
                CommonInteraction("UpdateStickerStatus")
                    .setData(false)
            )
        }
    }
}
