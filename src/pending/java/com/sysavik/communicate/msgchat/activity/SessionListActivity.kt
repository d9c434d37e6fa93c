/*
 * Lists chat sessions from ChatViewModel and opens a chat when a session row is tapped.
 * initWithBundle sets the view model to page 0, registers the session row type and binds the
 * adapter. It then starts the first load and observes the session list. Each list that arrives
 * either fills the adapter or, when empty, swaps the list for the empty area.
 */
package com.sysavik.communicate.msgchat.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysavik.communicate.R
import com.sysavik.communicate.msgchat.ChatViewHelper
import com.sysavik.communicate.msgchat.viewmodel.ChatViewModel
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseActivity
import com.sysavik.lib_common.view.recycleview.BaseRecycleViewAdapter
import com.sysavik.lib_common.view.recycleview.LinearLayoutManagerWrapper
import kotlinx.android.synthetic.main.activity_session_list.*
import app.chat.session.SessionModels
import app.chat.session.SessionModels.ChatSessionItem

class SessionListActivity : EmptyPresenterBaseActivity() {

    private var adapter: BaseRecycleViewAdapter? = null
    private var viewModel: ChatViewModel? = null
    override fun getTitleResId(): Int? {
        return R.string.msgchat_session_title
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_session_list
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(ChatViewModel::class.java)
        viewModel?.setPageIndex(0)
        // A tapped session passes its chatId to ChatViewHelper.openChat, or an empty string when
        // chatId is null.
        adapter = BaseRecycleViewAdapter(list)

        // clicking a session opens its chat
        adapter?.registerItemType(SessionModels::class.java,ChatSessionItem::class.java, Any::class.java,{SessionModels().apply { setOnItemClickListener {_,data -> ChatViewHelper.openChat(data.conversation.chatId ?: "")} }})

        list.adapter = adapter

        list.layoutManager = LinearLayoutManagerWrapper(this, LinearLayoutManager.VERTICAL, false)
        viewModel?.loadSessions(false)
        observeSessions()
    }

    private fun observeSessions() {
        viewModel?.getSessionList()?.observe(this) { sessions ->
            updateSessionList(sessions)
        }
    }

    private fun updateSessionList(sessions: List<ChatSessionItem>?) {
        // A null list leaves the screen as it is.
        if (sessions == null) return
        if (sessions.isNotEmpty()) {
            list.visibility = View.VISIBLE
            empty_area.visibility = View.GONE
            adapter?.setItems(sessions)
        } else {
            // An empty result hides the list and shows empty_area, but it does not clear the
            // adapter's items.
            list.visibility = View.GONE
            empty_area.visibility = View.VISIBLE
        }
    }

    companion object
}
