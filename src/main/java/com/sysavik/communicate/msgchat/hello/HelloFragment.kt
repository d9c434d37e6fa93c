/*
 * Shows a vertical list of chat sessions, or an empty-area view in its place when the list is
 * empty. initWithBundle binds the layout, sets up a ChatViewModel with system messages hidden and
 * sessionType 1, and builds an adapter with one SessionItemBinder whose callbacks open a chat or
 * delete a session. It then observes viewModel.pages, and each emission goes through
 * showListOrEmpty. A query is started only when UserProfileCache reports a logged-in user.
 * newInstance stores the isLive flag in the arguments Bundle, which initWithBundle reads back.
 */
package com.sysavik.communicate.msgchat.hello

import android.graphics.Color
import android.os.Bundle
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.sysavik.communicate.msgchat.ChatSessionBus
import com.sysavik.communicate.msgchat.ChatViewHelper
import com.sysavik.communicate.msgchat.sessionview.binder.SessionItemBinder
import com.sysavik.communicate.msgchat.viewmodel.ChatViewModel
import com.sysavik.lib_common.service.traceservice.TraceManager
import com.sysavik.lib_common.service.traceservice.event.TraceEvent
import com.sysavik.lib_common.service.traceservice.event.TraceEventField
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseFragment
import com.sysavik.lib_common.view.recycleview.LinearLayoutManagerWrapper
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.databinding.AvHelloFragmentBinding
import com.sysavik.lib_showme.service.profile.UserProfileCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.fennerel.lib.MultipleViewTypeAdapter
import net.telrira.lib.getMainScope

class HelloFragment : EmptyPresenterBaseFragment() {
    init {
        // Runs at construction, so the transparent background is in place before any lifecycle
        // callback.
        backgroundColor = Color.TRANSPARENT
    }

    /**
     * Assigned in initWithBundle; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: ChatViewModel
    override fun getLayoutId(): Int {
        return R.layout.av_hello_fragment
    }

    override fun needsEventBus(): Boolean {
        return false;
    }

    override fun useCustomLayout(): Boolean = true;

    /**
     * Both stay null until initWithBundle, and showListOrEmpty uses safe calls, so it does nothing
     * before then.
     */
    private var adapter: MultipleViewTypeAdapter? = null
    private var binding: AvHelloFragmentBinding? = null

    override fun initWithBundle(savedInstanceState: Bundle?) {
        // rootView must already hold the layout from getLayoutId, since the binding looks up its
        // views there.
        binding = AvHelloFragmentBinding.bind(rootView)
        // A missing Bundle or key falls back to false.
        val isLive = arguments?.getBoolean("isLive") ?: false
        viewModel = ViewModelProvider(this).get(ChatViewModel::class.java)
        // 设置为直播间模式
        viewModel.hideSystemMessages = true
        // Both settings are made before querySessions is called further down.
        viewModel.sessionType = 1
        adapter =
                MultipleViewTypeAdapter.Builder()
                        .setFragment(this)
                        .addBinder(
                                SessionItemBinder(isLive).apply {
                                    // position is unused; a null peerUid becomes an empty string
                                    // through orEmpty.
                                    setItemClickCallback { position, item ->
                                        ChatViewHelper.openChat(
                                                item.session.peerUid.orEmpty()
                                        ) {
                                            // Adds the chatType extra with value 1 to the request
                                            // that opens the chat.
                                            it.withInt("chatType", 1)
                                        }
                                    }
                                    setDeleteCallback { position, item ->
                                        // 提交协程删除
                                        getMainScope().launch(Dispatchers.Main) {
                                            // Launched on the Main dispatcher; the trace below is
                                            // sent at once and does not wait for the deletion to
                                            // finish.
                                            ChatSessionBus.deleteSession(item.session)
                                        }
                                        // 上报删除会话点击
                                        TraceManager.getInstance().trace(TraceEvent.ClickDeleteSession, mapOf(
                                                TraceEventField.accessorId to item.session.peerUid,
                                                TraceEventField.processState to "是"
                                        ))
                                    }
                                }
                        )
                        .build()
        binding?.rvHello?.adapter = adapter
        // Set after the adapter, before the first list arrives from the observer.
        binding?.rvHello?.layoutManager =
                LinearLayoutManagerWrapper(context, RecyclerView.VERTICAL, false)

        // 观察会话列表
        viewModel.pages.observe(this) {
            // The fragment is the lifecycle owner, so updates stop when it is destroyed.
            showListOrEmpty(it)
        }
        // 刷新
        if (UserProfileCache.getInstance().isLoggedIn()) {
            // Logged-out users get no query, so the views change only if pages emits for another
            // reason.
            viewModel.querySessions(false);
        }
    }

    /**
     * A null list leaves both views as they are. An empty list shows emptyArea and hides the list
     * without clearing the adapter, so the old items stay in it while hidden. A non-empty list
     * swaps the visibility and replaces the adapter items.
     */
    private fun showListOrEmpty(list: List<Any>?) {
        if (list == null) {
            return
        }
        if (list.isEmpty()) {
            binding?.emptyArea?.apply {
                isVisible = true
            }
            binding?.rvHello?.apply {
                isGone = true
            }
        } else {
            binding?.emptyArea?.apply {
                isGone = true
            }
            binding?.rvHello?.apply {
                isVisible = true
            }
            adapter?.setList(list);
        }
    }

    companion object {
        /**
         * initWithBundle reads the "isLive" key written here, so the two names must stay the same.
         */
        fun newInstance(isLive: Boolean): HelloFragment {
            val fragment: HelloFragment = HelloFragment()
            val args = Bundle()
            args.putBoolean("isLive", isLive);
            fragment.arguments = args
            return fragment
        }
    }
}
