/*
 * Shows a bottom sheet listing broadcast texts from VmApproachBroadcast, letting the user pick
 * one, add one (up to five) or delete one. initData2 wraps the root view in a state view, then
 * builds the adapter, the LiveData observers and the click listeners, and finally calls
 * resetState, which shows loading, clears the selection and requests the list. The list observer
 * restores the item the server marks as selected and fills the adapter, while the binder callbacks
 * move the selection and open the delete or reason dialogs. The selection fields are shared by the
 * observers, the binder callbacks and the confirm button, which passes content and ID to
 * confirmCallback.
 */
package com.sysavik.module_av.mlvb.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysavik.lib_common.bean.response.approachbroadcast.ResponseApproachBroadcastTextListResultInfo
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_common.util.clickWithTrigger as setOnSafeClick
import com.sysavik.lib_common.view.dialog.EmptyPresenterCommonDialogFragment
import com.sysavik.module_av.mlvb.ui.binder.ApproachBroadcastBinder
import com.sysavik.module_av.mlvb.ui.viewmodel.VmApproachBroadcast
import com.sysavik.showme.av.R
import app.ui.state.createStateView
import ui.toast.ToastUtils2
import io.lantebex.jalnolix.livedata.StatefulObserver
import net.fennerel.lib.MultipleViewTypeAdapter
import jalnolix.FilteredActionListener
import jalnolix.ItemAction
import jalnolix.ItemKey
import jalnolix.StatefulController
import jalnolix.WrapperConfig
import jalnolix.showLoading

class LiveRoomDialogSettingSelectText : EmptyPresenterCommonDialogFragment() {

    /**
     * State wrapper around the root view, driven by StatefulObserver and by showLoading in
     * resetState; it stays null if there was no context when initData2 ran.
     */
    private var jalnoLix: StatefulController? = null
    private var viewModel: VmApproachBroadcast? = null
    private var adapter: MultipleViewTypeAdapter? = null
    private var binder: ApproachBroadcastBinder? = null

    /** 当前选中的文案内容（用于确认回调） */
    private var selectedContent = ""
    /**
     * Zero means nothing is selected; resetState and deleting the selected text both set it back
     * to 0, and the delete observer compares it with pendingDeleteId.
     */
    private var selectedContentId = 0

    /** 当前页面上选中的 item 位置（用于重置选中状态） */
    private var selectedPosition = 0

    /** 待删除的文案 ID */
    private var pendingDeleteId = 0

    /** 删除确认弹窗 */
    private var deleteDialog: LiveRoomDialogHintDialog? = null

    /** 原因提示弹窗 */
    private var reasonDialog: LiveRoomDialogHintDialog? = null

    /** 添加文案编辑弹窗 */
    private var addDialog: LiveRoomDialogAddApproachBroadcastText? = null

    /** 选中文案后点"确定"的回调：(content, contentId) */
    var confirmCallback: ((String, Int) -> Unit)? = null

    /** 删除成功后的回调：(contentId) */
    private var deleteCallback: ((Int) -> Unit)? = null

    /**
     * The callback fires with pendingDeleteId on every delete success, before the list is
     * reloaded.
     */
    fun setDeleteCallback(callback: ((Int) -> Unit)?) {
        deleteCallback = callback
    }

    /**
     * Fixed sheet height taken from the d_400 dimension, anchored to the bottom by getGravity.
     */
    override fun getHeight(): Int {
        return ScreenUtils.dimenPixels(com.sysavik.commonlib.R.dimen.d_400)
    }

    override fun getLayoutId(): Int {
        return R.layout.av_liveroom_popup_setting_select_texts
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun initData2(savedInstanceState: Bundle?) {
        // 设置空状态提示文字（两行：无文案 + 添加自定义文案）
        requireView().findViewById<TextView>(R.id.tv_empty_text).text = resources.getString(R.string.approach_broadcast_no_text) + "\n" + resources.getString(R.string.approach_broadcast_add_customized_text)

        // 初始化 JalnoLix
        jalnoLix = context?.let { ctx ->
            createStateView(ctx, WrapperConfig(
                background = R.drawable.av_top_radius_16_rectangle_auto,
            ), object : FilteredActionListener() {
                // Any action from the state view runs resetState, so a retry clears the selection
                // and fetches the list again.
                override fun handle(itemKey: ItemKey, action: ItemAction, data: Any?) {
                    // 状态视图的操作触发时，重置状态并重新加载
                    resetState()
                }
            }).wrap(rootView)
        }

        // Order matters: the adapter must exist before the list observer calls replaceItems, and
        // the observer reads jalnoLix, which is assigned just above.
        setupAdapter()
        observeViewModel()
        bindClickListeners()

        // 初始状态：显示加载并请求数据
        resetState()
    }

    /**
     * 观察 ViewModel 数据变化
     * - 数据非空：解析 selectStates=1 的项为选中项，更新文案高亮
     * - 数据为空：显示空状态
     */
    private fun observeViewModel() {
        // Scoped to this fragment, so the view model lives as long as the dialog does.
        viewModel = ViewModelProvider(this).get(VmApproachBroadcast::class.java)
        // jalnoLix is set in initData2 before this runs; if context was null it stays null
        // and this non-null assertion throws.
        viewModel?.approachBroadcastTextList?.observe(this, object : StatefulObserver<List<ResponseApproachBroadcastTextListResultInfo>>(jalnoLix!!) {
            // Both branches return StatefulObserver.empty(), so the list, confirm button and empty
            // view are switched by hand here instead of by an item key.
            override fun toState(data: List<ResponseApproachBroadcastTextListResultInfo>?): ItemKey? {
                if (data.isNullOrEmpty()) {
                    // 空状态
                    requireView().findViewById<RecyclerView>(R.id.rv_select_texts).visibility = View.INVISIBLE
                    requireView().findViewById<TextView>(R.id.tv_confirm).visibility = View.INVISIBLE
                    requireView().findViewById<LinearLayout>(R.id.ll_empty).visibility = View.VISIBLE
                } else {
                    // 数据非空：检查已选中的文案（selectStates == 1）
                    for ((index, info) in data.withIndex()) {
                        // Each match overwrites the three selection fields, so if several items
                        // have selectStates 1 the last wins; with items 1 and 3 marked,
                        // selectedPosition ends as 3.
                        if (info.selectStates == 1) {
                            //说明有选中项
                            val safeContent = info.content ?: ""
                            selectedContent = safeContent
                            selectedContentId = info.contentId
                            selectedPosition = index
                            requireView().findViewById<TextView>(R.id.tv_confirm).setTextColor(resources.getColor(R.color.cFD085E))
                        }
                    }
                    requireView().findViewById<RecyclerView>(R.id.rv_select_texts).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_confirm).visibility = View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.ll_empty).visibility = View.INVISIBLE
                    // 提交列表数据
                    adapter?.replaceItems(data)
                }
                return StatefulObserver.empty()
            }
        })

        // 观察删除成功：回调删除的文案 ID，若删除的是选中项则清空选中，然后刷新列表
        viewModel?.deleteSuccessLiveData?.observe(this) {
            // pendingDeleteId was stored when the user confirmed in the delete dialog, so it names
            // the text that was just removed.
            deleteCallback?.invoke(pendingDeleteId)
            // Clears the selection only when the deleted text was the selected one; resetState
            // below then reloads the list, whose observer derives the selection again.
            if (selectedContentId == pendingDeleteId) {
                selectedContent = ""
                selectedContentId = 0
            }
            ToastUtils2.show(getString(R.string.video_delete_success))
            resetState()
        }
    }

    /**
     * 重置页面状态：显示加载，清空选中，重新请求数据
     */
    private fun resetState() {
        // Loading is shown only when the wrapper was created.
        jalnoLix?.let { safeLayout ->
            safeLayout.showLoading(this)
        }
        // 重置选中状态
        selectedContent = ""
        selectedContentId = 0
        selectedPosition = 0
        // Grey marks confirm as inactive; it turns to cFD085E once the list observer or a row tap
        // finds a selection.
        requireView().findViewById<TextView>(R.id.tv_confirm).setTextColor(resources.getColor(R.color.c8E8E8E))
        // 重新请求数据
        viewModel?.getApproachBroadcastText()
    }

    /**
     * 原因提示弹窗
     */
    private fun showReasonDialog(reason: String) {
        // Kept in reasonDialog so dismissAll can close it.
        reasonDialog = LiveRoomDialogHintDialog.newInstance(
            reason,
            getString(R.string.know),
            "",
            true
        )
        reasonDialog?.showInActivity(activity, true)
    }

    /**
     * 显示添加自定义文案编辑弹窗，最多 5 条文案
     */
    private fun showAddDialog() {
        val itemCount = adapter?.items?.size ?: 0
        // The limit counts the rows now in the adapter: with 4 texts the editor opens, with 5 a
        // toast is shown instead.
        if (itemCount < 5) {
            addDialog = LiveRoomDialogAddApproachBroadcastText()
            // Closing the editor always reloads the list, whether or not a text was added.
            addDialog?.setDismissCallback { resetState() }
            addDialog?.showInActivity(activity, true)
        } else {
            ToastUtils2.showResource(R.string.approach_broadcast_5_texts_at_most)
        }
    }

    /**
     * 显示删除确认弹窗
     */
    private fun showDeleteDialog(contentId: Int) {
        deleteDialog = LiveRoomDialogHintDialog.newInstance(
            getString(R.string.approach_broadcast_delete_this_text),
            getString(R.string.confirm),
            getString(R.string.cancel)
        )
        // The ID is stored only on confirm, so the delete-success observer knows which text went
        // away; cancelling leaves pendingDeleteId unchanged.
        deleteDialog?.onCommitListener = {
            pendingDeleteId = contentId
            viewModel?.deleteApproachBroadcastText(contentId)
        }
        deleteDialog?.showInActivity(activity, true)
    }

    /**
     * 绑定按钮点击事件
     */
    private fun bindClickListeners() {
        // 添加文字按钮
        requireView().findViewById<TextView>(R.id.tv_add).setOnSafeClick {
            showAddDialog()
        }

        // 确定按钮
        requireView().findViewById<TextView>(R.id.tv_confirm).setOnSafeClick {
            // Nothing happens until a text with content is selected; otherwise the callback runs
            // and the sheet closes.
            if (selectedContent.isNotEmpty()) {
                confirmCallback?.invoke(selectedContent, selectedContentId)
                dismiss()
            }
        }
    }

    /**
     * 初始化 MultipleViewTypeAdapter + ApproachBroadcastBinder
     */
    private fun setupAdapter() {
        binder = ApproachBroadcastBinder().apply {
            // Clears the flag on the previously selected row and sets it on the tapped one,
            // redrawing both so only one row shows as selected; moving from 0 to 2 redraws rows 0
            // and 2 and stores 2.
            onItemSelected = { content, contentId, actualPosition ->
                selectedContent = content
                selectedContentId = contentId
                (adapter?.getItem(selectedPosition) as ResponseApproachBroadcastTextListResultInfo).selectStates = 0
                adapter?.notifyItemChanged(selectedPosition)
                (adapter?.getItem(actualPosition) as ResponseApproachBroadcastTextListResultInfo).selectStates = 1
                adapter?.notifyItemChanged(actualPosition)
                selectedPosition = actualPosition
                requireView().findViewById<TextView>(R.id.tv_confirm).setTextColor(resources.getColor(R.color.cFD085E))
            }
            onDeleteClick = { contentId ->
                showDeleteDialog(contentId)
            }
            onRemarkClick = { reason ->
                showReasonDialog(reason)
            }
        }
        // The binder built above is the adapter's only binder, so every row is drawn by it with
        // the callbacks set there.
        adapter = MultipleViewTypeAdapter.Builder()
            .setActivity(getActivity() as FragmentActivity)
            .addBinder(binder!!)
            .build()
        val manager = LinearLayoutManager(getActivity())
        requireView().findViewById<RecyclerView>(R.id.rv_select_texts).layoutManager = manager
        requireView().findViewById<RecyclerView>(R.id.rv_select_texts).adapter = adapter
    }

    /**
     * 对外方法：关闭所有弹窗
     */
    fun dismissAll() {
        // Closes each child dialog this sheet may have opened before closing itself; dialogs never
        // shown are null and skipped.
        deleteDialog?.dismiss()
        reasonDialog?.dismiss()
        addDialog?.dismiss()
        dismiss()
    }
}
