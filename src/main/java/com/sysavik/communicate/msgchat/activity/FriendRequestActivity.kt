/*
 * Shows the user's incoming friend requests in a pull-to-refresh list and sends accept, refuse and
 * contact-permission actions to FriendRequestViewModel. initWithBundle builds the adapter and gets
 * the view model before it attaches the observers and starts the first loads, because the
 * observers use both. Loaded pages fill the adapter. A pushed new request either replaces the row
 * from the same peer or is appended. Edited requests are passed on to FriendRequestBus.
 */
package com.sysavik.communicate.msgchat.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.chat.FriendRequest
import com.sysavik.communicate.R
import com.sysavik.communicate.msgchat.FriendRequestBus
import com.sysavik.communicate.msgchat.chatview.binder.FriendRequestBinder
import com.sysavik.communicate.msgchat.viewmodel.FriendRequestViewModel
import com.sysavik.lib_common.service.traceservice.TraceManager
import com.sysavik.lib_common.service.traceservice.event.TraceEvent
import com.sysavik.lib_common.service.traceservice.event.TraceEventField
import com.sysavik.lib_common.util.common.kt.ViewUtils
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseActivity
import com.sysavik.lib_showme.service.profile.UserProfileCache
import kotlinx.android.synthetic.main.communicate_activity_friend_request.*
import net.fennerel.lib.MultipleViewTypeAdapter
import net.weltevo.runtime.Router

/**
 * Lists incoming friend requests and lets the user accept or refuse them.
 */
class FriendRequestActivity : EmptyPresenterBaseActivity(){
    private lateinit var adapter: MultipleViewTypeAdapter
    private lateinit var viewModel: FriendRequestViewModel

    private fun observeViewModel() {
        //friendRequest数据
        viewModel.friendRequests.observe(this) { requests ->
            layoutRefresh.finishRefresh(500)
            layoutRefresh.finishLoadMore()
            // An empty result turns paging off. The empty label shows only when no rows are
            // listed, so an empty later page keeps the rows already loaded.
            if (requests.isEmpty()){
                layoutRefresh.setEnableLoadMore(false)
                if (adapter.itemCount == 0){ tvEmptyStatus.visibility  = View.VISIBLE}
                return@observe
            }
            layoutRefresh.setEnableLoadMore(true)
            adapter.setList(requests)
        }
        //friendRequest修改
        viewModel.updatedRequest.observe(this@FriendRequestActivity) {
            FriendRequestBus.saveFriendRequest(it)
        }
        //新的friendRequest
        viewModel.newRequest.observe(this@FriendRequestActivity) {
            if (tvEmptyStatus.visibility == View.VISIBLE){ tvEmptyStatus.visibility  = View.GONE}
            var isChange = false
            val size = adapter.items.size
            // Rows are matched by peerUid, and the scan stops at the first match. For example,
            // with rows for uids 5 and 7, a new request from uid 7 takes slot 1 and the list still
            // has two rows.
            for (index in 0 until size) {
                val item = adapter.getItem(index)
                if (item !is FriendRequest || item.peerUid != it.peerUid) continue
                // replace the existing request of the same user
                adapter.changeRange(index,1){
                    adapter.addItem(it)
                }
                isChange = true
                break
            }
            if (!isChange){
                adapter.addItem(it)
            }
        }
        //好友请求状态
        viewModel.contactAddStatus.observe(this@FriendRequestActivity) {
            // Status 0 shows as checked, which is the same mapping the click handler uses when it
            // sends 0 for a checked switch.
            btnUnReceive.isChecked = (it == 0)
        }
    }
    private fun updateRequestItem(request: FriendRequest) {
        // The row is found by equality with the adapter's items and redrawn to show the status the
        // caller has just set.
        adapter.notifyItemChanged(adapter.items.indexOf(request))
        TraceManager.getInstance().trace(TraceEvent.ClickFriendRequestItem, mapOf(
            TraceEventField.accessorId to UserProfileCache.getInstance().userId2,
            TraceEventField.targetId to request.peerUid,
            TraceEventField.processState to when(request.status){
                1 -> "已接受"
                2 -> "已拒绝"
                3 -> "已拒绝"
                4 -> "已过期"
                else -> "未知"
            }))
    }

    private fun setupRefreshLayout() {
        layoutRefresh.setEnableRefresh(true)
        // Load-more starts off and is turned on only after a non-empty page arrives.
        layoutRefresh.setEnableLoadMore(false)
        // Refresh runs loadFriendRequests(false) inside a changeRange over all current rows.
        // Load-more passes true and leaves the existing rows in place.
        layoutRefresh.setOnRefreshListener { adapter.changeRange(0,adapter.itemCount){viewModel.loadFriendRequests(false)} }
        layoutRefresh.setOnLoadMoreListener {viewModel.loadFriendRequests(true) }
    }

    companion object {
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, FriendRequestActivity::class.java))
        }
    }

    override val titleResId: Int?
        get() = R.string.communicate_friend_request

    override fun getLayoutId(): Int {
        return R.layout.communicate_activity_friend_request
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {

        adapter = MultipleViewTypeAdapter.Builder()
            .setActivity(this)
            .addBinder(FriendRequestBinder(object : FriendRequestBinder.OnActionListener {
                override fun onAccept(request: FriendRequest) {
                    // Requests without a peerUid are ignored. Code 1 accepts the request, and the
                    // status is set locally without waiting for a reply, so the row changes at
                    // once.
                    if (null == request.peerUid) return
                    viewModel.actionFriendRequest(request,1)
                    request.status = 1
                   updateRequestItem(request)
                }

                override fun onRefuse(request: FriendRequest) {
                    if (null == request.peerUid) return
                    // Refuse uses code 2 both for the action and for the local status.
                    viewModel.actionFriendRequest(request,2)
                    request.status = 2
                    updateRequestItem(request)
                }

                override fun onAvatarClick(request: FriendRequest) {
                    val query = Pair("userid", request.peerUid.toString())
                    Router("showme://user_details",this@FriendRequestActivity)
                        .withParams(mapOf(query))
                        .navigate()
                }
            }))
            .build()

        recyclerView.adapter = adapter

        viewModel = ViewModelProvider(this).get(FriendRequestViewModel::class.java)

        observeViewModel()

        setupRefreshLayout()

        viewModel.getContactAdd()

        viewModel.loadFriendRequests(false)

        // The switch is toggled by hand first, then its new state is sent: checked sends 0 and
        // unchecked sends 1.
        ViewUtils.setThrottledClickListener(btnUnReceive){
            btnUnReceive.toggle()
            val toggle = if (btnUnReceive.isChecked) 0 else 1
            viewModel.setContactAdd(toggle)
        }
    }
}
