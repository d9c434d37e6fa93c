/*
 * Shows the chat session list inside a host fragment's RecyclerView and keeps it in step with a
 * ChatViewModel. Chat sessions and typed entry rows share one adapter through two binders, and row
 * clicks either open a chat or start an activity. The view model's pages LiveData feeds each new
 * list into the adapter. Because it observes through viewLifecycleOwner, the class must be built
 * only once the fragment has a view.
 */
package com.sysavik.communicate.msgchat.sessionview

import android.content.Intent
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.session.model.SimpleSessionBean
import com.sysavik.communicate.message.activity.system.SystemMsgActivity
import com.sysavik.communicate.msgchat.ChatSessionBus
import com.sysavik.communicate.msgchat.ChatViewHelper
import com.sysavik.communicate.msgchat.MsgChatModule
import com.sysavik.communicate.msgchat.activity.FriendRequestActivity
import com.sysavik.communicate.msgchat.hello.SayHiActivity
import com.sysavik.communicate.msgchat.sessionview.binder.SessionItemBinder
import com.sysavik.communicate.msgchat.sessionview.binder.SessionItemBinder2
import com.sysavik.communicate.msgchat.viewmodel.ChatViewModel
import com.sysavik.lib_common.service.traceservice.TraceManager
import com.sysavik.lib_common.service.traceservice.event.TraceEvent
import com.sysavik.lib_common.service.traceservice.event.TraceEventField
import com.sysavik.lib_common.view.recycleview.LinearLayoutManagerWrapper
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_common.util.common.kt.ViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.fennerel.lib.MultipleViewTypeAdapter
import net.telrira.lib.mainScope
import log.Logger

/**
 * isLive switches on live panel behaviour: the binder mode, hidden system messages and toggling
 * between the list and emptyArea.
 */
class SessionListUIContract(
    val fragment: Fragment,
    val rvSessionList: RecyclerView,
    val emptyArea: Group? = null,
    val isLive: Boolean = false,
) {
    /**
     * Assigned in initRecyclerView, which must run before any page reaches onSessionsChanged.
     */
    private lateinit var adapter: MultipleViewTypeAdapter
    private lateinit var viewModel: ChatViewModel

    /**
     * Only stored here; each setter also copies its value into viewModel.pendingSession, which is
     * a single slot they share.
     */
    private var pinnedSession: SimpleSessionBean? = null
    private var currentSession: SimpleSessionBean? = null

    /**
     * The adapter is built first because the observer added in initViewModel calls
     * adapter.setList, and LiveData can deliver a stored value as soon as the owner is active.
     */
    init {
        initRecyclerView()
        initViewModel()
    }

    private fun initRecyclerView() {
        val chatSessionBinder = SessionItemBinder(isLive)
        // Records a click trace whose source label depends on the binder's live mode, then opens
        // the chat with the session's peer.
        chatSessionBinder.setItemClickCallback { _, item ->
            TraceManager.getInstance().trace(
                TraceEvent.ClickChatPage,
                mapOf(
                    TraceEventField.accessorId to MsgChatModule.uid,
                    TraceEventField.targetId to item.session.peerUid,
                    TraceEventField.source to if (chatSessionBinder.isLiveMode) "直播间-我的消息弹层" else "消息页-其他私信用户消息栏"
                )
            )
            // A null peerUid is passed on as an empty string.
            ChatViewHelper.openChat(item.session.peerUid ?: "")
            // Only the dialog host is closed after the chat opens; other hosts stay on screen.
            if (fragment is ChatSessionListDialogFragment) {
                fragment.dismiss()
            }
        }

        // launch returns at once, so the delete trace is recorded without waiting for the deletion
        // to finish.
        chatSessionBinder.setDeleteCallback { _, item ->
            mainScope.launch(Dispatchers.Main) {
                ChatSessionBus.deleteSession(item.session)
            }
            TraceManager.getInstance().trace(
                TraceEvent.ClickDeleteSession,
                mapOf(
                    TraceEventField.accessorId to item.session.peerUid,
                    TraceEventField.processState to "是"
                )
            )
        }

        val chatSessionBinder2 = SessionItemBinder2()
        // Entry rows are routed by their type string, and any type not listed does nothing.
        chatSessionBinder2.setOnItemClickListener { _, item ->
            when (item.type) {
                "type_sayhi" -> {
                    fragment.startActivity(Intent(fragment.requireActivity(), SayHiActivity::class.java))
                }

                "type_system_msg" -> {
                    fragment.startActivity(Intent(fragment.requireActivity(), SystemMsgActivity::class.java))
                }

                "type_friend_request" -> {
                    FriendRequestActivity.start(fragment.requireActivity())
                }
            }
        }

        adapter = MultipleViewTypeAdapter.Builder()
            .setFragment(fragment)
            .addBinder(chatSessionBinder)
            .addBinder(chatSessionBinder2)
            .build()

        rvSessionList.adapter = adapter
        rvSessionList.layoutManager = LinearLayoutManagerWrapper(rvSessionList.context, RecyclerView.VERTICAL, false)
    }

    private fun initViewModel() {
        // Scoping to the fragment gives every ViewModelProvider(fragment) caller the same
        // ChatViewModel instance.
        val factory = ViewModelProvider(fragment)
        viewModel = factory[ChatViewModel::class.java]
        // Both flags are set before the first query so that it uses them.
        viewModel.hideSystemMessages = isLive
        viewModel.sessionType = 0
        viewModel.pages.observe(fragment.viewLifecycleOwner) {
            onSessionsChanged(it)
        }
        // When logged out, nothing loads until a caller invokes loadSessions.
        if (UserProfileCache.getInstance().isLoggedIn) {
            loadSessions(false)
        }
    }

    /**
     * A null page is ignored and the adapter keeps its current rows.
     */
    private fun onSessionsChanged(list: List<Any>?) {
        if (list == null) return
        Logger.d("SessionList", "list = ${list.joinToString()} $list")

        // Visibility is checked in the completion callback so the count reflects the new list. For
        // example, an empty list gives a count of 0, which hides the RecyclerView and shows
        // emptyArea if one was given.
        adapter.setList(list) {
            // Only the live panel switches between the list and the empty area
            if (isLive) {
                if (adapter.getItemCount() > 0) {
                    ViewUtils.show(rvSessionList)
                    emptyArea?.let { ViewUtils.hide(it) }
                } else {
                    ViewUtils.hide(rvSessionList)
                    emptyArea?.let { ViewUtils.show(it) }
                }
            }
        }
    }

    /**
     * false asks for the first page and true asks for the next one.
     */
    fun loadSessions(isNext: Boolean) {
        viewModel.querySessions(isNext)
    }

    fun setCurrentSession(value: SimpleSessionBean?) {
        currentSession = value
        viewModel.pendingSession = currentSession
    }

    fun removeSession(value: SimpleSessionBean?) {
        viewModel.pendingSession = null
    }

    /**
     * Whichever of the three session setters runs last decides viewModel.pendingSession.
     */
    fun setPinnedSession(value: SimpleSessionBean?) {
        pinnedSession = value
        viewModel.pendingSession = pinnedSession
    }
}
