/*
 * Shows one kind of square notification (comments, praise or rewards), chosen by the "type" extra,
 * as a paged list with a clear-all action. initWithBundle builds the toolbar, load-more footer and
 * adapter before the view model, because the observer writes into the adapter and footer. Each
 * response either replaces the list (page 1) or is merged in, and its size decides whether another
 * page may be requested. The item binder's click handler and the clear dialog both call the view
 * model field, which is assigned only after the first request.
 */
package com.sysavik.module_av.square.ui.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.view.setViewVisible
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.sysavik.lib_common.util.setGone
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseActivity
import com.sysavik.lib_showme.view.widget.dialog.CommonAlertDialog
import com.sysavik.module_av.square.ui.binder.CommentReplyBinder
import com.sysavik.module_av.square.ui.binder.LikeNoticeBinder
import com.sysavik.module_av.square.ui.binder.RewardNoticeBinder
import com.sysavik.module_av.square.ui.binder.TopicMsgBinder
import com.sysavik.module_av.square.vm.VMTopicMsg
import com.sysavik.showme.av.R
import kotlinx.android.synthetic.main.activity_topic_msg.*
import net.fennerel.lib.MultipleViewTypeAdapter
import square.SquareNotificationEntity

class TopicMsgActivity : EmptyPresenterBaseActivity() {
    companion object Launcher {
        fun start(context: android.content.Context, type: String) {
            val intent = android.content.Intent(context, TopicMsgActivity::class.java)
            // The key "type" must match the one read in initWithBundle.
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    private var msgType: String = ""

    override fun getLayoutId(): Int = R.layout.activity_topic_msg

    override fun initWithBundle(savedInstanceState: Bundle?) {
        // A missing extra becomes "", which matches no known type: no title, no item binder and a
        // clear-dialog title of 0.
        msgType = intent.getStringExtra("type") ?: ""
        setupToolBar()
        setupRefresh()
        setupAdapter()
        setupViewModel()
    }

    private fun setupToolBar() {
        toolBarView?.let {
            it.setTitleText(getTitleText())
            it.setBackground(R.attr.color_card_bg)
            // The clear button stays hidden until the first page arrives non-empty.
            it.tvRight?.setGone()
            it.tvRight?.setText(R.string.clear)
            it.tvRight?.setTextColor(it.resources.getColor(R.color.cFF8E8E8E))
            it.tvRight?.textSize = 12f
            it.setOnRightClickListener {
                showClearDialog()
            }
        }
    }

    private lateinit var vmTopicMsg: VMTopicMsg
    private fun setupViewModel() {
        // This local shadows the field; the field is set only after observe and the first
        // getDataList call.
        val vmTopicMsg = ViewModelProviders.of(this).get(VMTopicMsg::class.java)
        vmTopicMsg.msgLiveData.observe(this) { it ->
            refresh_layout.finishLoadMore()
            // page is still 1 only for the first response, because it is advanced below only after
            // a full page.
            if (vmTopicMsg.page == 1) {
                adapter.setList(it) {
                    // This callback runs after setList, so itemCount already reflects the new list
                    // when the empty view and clear button are toggled.
                    group_empty.setViewVisible(adapter.itemCount == 0)
                    refresh_layout.setViewVisible(adapter.itemCount != 0)
                    toolBarView?.tvRight?.setViewVisible(adapter.itemCount != 0)
                }
            } else {
                adapter.replaceItems(it)
            }

            // A page shorter than 20 items means there is nothing more to load.
            if (it.isEmpty() || it.size < 20) {
                refresh_layout.setEnableLoadMore(false)
            } else {
                vmTopicMsg.page += 1
            }
        }
        vmTopicMsg.getDataList(msgType)
        this.vmTopicMsg = vmTopicMsg
    }

    override fun isTransparentStatusBar(): Boolean = true

    private lateinit var adapter: MultipleViewTypeAdapter
    /**
     * Picks the row binder from msgType; an unknown type yields null and the adapter gets no
     * binder.
     */
    private fun createBinder(): TopicMsgBinder<out SquareNotificationEntity>? = when (msgType) {
        "type_msg_comment" -> CommentReplyBinder()
        "type_msg_praise" -> LikeNoticeBinder()
        "type_msg_reward" -> RewardNoticeBinder()
        else -> null
    }?.apply {
        // A row click deletes that row by its rowId, which reads the lateinit vmTopicMsg and so
        // needs setupViewModel to have run.
        itemClickListener = {
            vmTopicMsg.deleteItem(msgType, it.rowId)
        }
    }

    private fun setupAdapter() {
        val binder = createBinder()
        val builder = MultipleViewTypeAdapter.Builder().setActivity(this)
        binder?.let {
            builder.addBinder(binder)
        }
        adapter = builder.build().apply {
            rv_content.layoutManager = LinearLayoutManager(this@TopicMsgActivity)
            rv_content.adapter = this
        }
    }

    private fun setupRefresh() {
        // Only pulling up is enabled: each load-more asks the view model for the current page of
        // the same type.
        refresh_layout.setEnableRefresh(false)
        refresh_layout.setOnLoadMoreListener {
            onLoadMore(it)
        }
    }

    private fun onLoadMore(it: RefreshLayout) {
        vmTopicMsg.getDataList(msgType)
    }

    private fun getTitleText(): String? = when (msgType) {
        "type_msg_comment" -> getString(R.string.comments)
        "type_msg_praise" -> getString(R.string.praise)
        "type_msg_reward" -> getString(R.string.tv_post_rewards)
        else -> null
    }

    /**
     * Returns 0 for an unknown type, which is then passed as the dialog title resource.
     */
    private fun getClearMessageRes(): Int = when (msgType) {
        "type_msg_comment" -> R.string.dialog_msg_clear_all_comments
        "type_msg_praise" -> R.string.dialog_msg_clear_all_praise
        "type_msg_reward" -> R.string.dialog_msg_clear_all_reward
        else -> 0
    }

    private fun showClearDialog() {
        CommonAlertDialog(
            CommonAlertDialog.CommonAlertData(
                titleRes = getClearMessageRes(),
                positiveBlock = {
                    vmTopicMsg.clearData(msgType)
                }
            )
        ).showInActivity(this, true)
    }
}
