/*
 * Keeps the chat session list for one session type and publishes it, with optional header entries
 * in front, as a flat list to `pages`. Every change goes through the `actions` shared flow, which
 * one coroutine on the IO dispatcher collects, so `sessionItems` is only changed inside that
 * collector. EventBus delete and refresh events, `querySessions` and the header property setters
 * only emit actions. The object registers with EventBus on construction and unregisters in
 * `onCloseComplete`.
 */
package com.sysavik.communicate.msgchat.viewmodel

import app.chat.ChatSession
import app.session.model.SimpleSessionBean
import com.sysavik.communicate.msgchat.ChatSessionBus
import com.sysavik.communicate.userinfo.UserInfoManager
import com.sysavik.lib_common.coroutine.collectSafely
import com.sysavik.lib_common.util.SafeLiveData
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import event.SessionDeletedEvent
import event.SessionsRefreshedEvent
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.getViewModelScope
import app.chat.session.SessionModels.ChatSessionItem
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import log.Logger

private const val TAG = "ChatViewModel"

class ChatViewModel: ObservableViewModel() {

    /**
     * The session list is set only for UPDATE_SESSION and DELETE_SESSION; QUERY_LATEST_PAGE and
     * REFRESH_CUR leave it null.
     */
    private data class Action(val action: ActionType, val sessions: List<ChatSession>? = null)

    private enum class ActionType {
        QUERY_LATEST_PAGE,
        UPDATE_SESSION,
        DELETE_SESSION,
        REFRESH_CUR,
    }

    /**
     * When true, publishPages leaves out the system message, friend request and pending entries;
     * setting it does not republish by itself.
     */
    var hideSystemMessages = false
    /**
     * UPDATE_SESSION applies only updates whose sessionType equals this value, and
     * QUERY_LATEST_PAGE loads this type; a change takes effect on the next action.
     */
    var sessionType = 0
    /**
     * Unlike the two properties below, this setter republishes on every assignment, even when the
     * value is unchanged.
     */
    var pendingSession: SimpleSessionBean? = null
        set(value) {
            field = value
            refreshUi()
        }
    val pages = SafeLiveData<List<Any>>()

    private val sessionItems = arrayListOf<ChatSessionItem>()

    /**
     * Republishes only when the new value differs; a null here is replaced by a default bean of
     * the same kind when published.
     */
    var systemMessage: SimpleSessionBean? = SimpleSessionBean(0, null, 0L, "type_system_msg")
        set(value) {
            if (field != value) {
                field = value
                refreshUi()
            }
        }

    var friendRequest: SimpleSessionBean? = SimpleSessionBean(0, null, 0L, "type_friend_request")
        set(value) {
            if (field != value) {
                field = value
                refreshUi()
            }
        }

    /**
     * With a buffer of 100 and DROP_OLDEST, tryEmit never suspends or fails, but if the collector
     * falls more than 100 actions behind, the oldest pending ones are lost.
     */
    private val actions = MutableSharedFlow<Action>(100, 0, BufferOverflow.DROP_OLDEST)
    init {
        EventBus.getDefault().register(this)

        getViewModelScope().launch(Dispatchers.IO) {
            actions.collectSafely(
                { Logger.error(TAG, "catch exception", it) }
            ) {
                Logger.debug(TAG, "receive action=${it.action}")
                when(it.action) {
                    ActionType.QUERY_LATEST_PAGE -> {
                        // Replaces the whole list; a null load leaves it empty but still
                        // publishes.
                        val data = loadSessions(sessionType)
                        sessionItems.clear()
                        if (data != null) {
                            sessionItems += data
                        }
                        publishPages()
                    }
                    ActionType.UPDATE_SESSION -> {
                        // The labelled return skips only this action, and the collector carries on
                        // with the next one.
                        val newData = it.sessions ?: return@collectSafely
                        // Drop items whose session now belongs to another session type
                        sessionItems.removeAll {
                            newData.find { update ->
                                update.peerUid == it.session.peerUid && update.sessionType != it.session.sessionType
                            } != null
                        }
                        var updated = false
                        val data = newData.filter {
                            it.sessionType == sessionType
                        }
                        data.forEach {
                            val index = sessionItems.indexOfFirst { cur ->
                                cur.session.peerUid == it.peerUid
                            }
                            // Set for every update of the current type, even one that toHolderData
                            // later drops. Example: with sessionType 1, updates for peer A of type
                            // 1 and peer B of type 2 first remove B's item if its type is not 2,
                            // then apply only A.
                            updated = true
                            if (index >= 0) {
                                // An existing entry keeps its nickName and avatarUrl; only the
                                // session is replaced by a copy, and the list is re-sorted newest
                                // lastDate first.
                                sessionItems[index] = ChatSessionItem(
                                    it.copy(),
                                    sessionItems[index].nickName,
                                    sessionItems[index].avatarUrl
                                )
                                sessionItems.sortByDescending {
                                    it.session.lastDate
                                }
                            } else {
                                // A new peer needs a profile lookup; a session with a null peerUid
                                // gives null and is skipped.
                                val sessionData = toHolderData(it) ?: return@forEach
                                sessionItems.add(sessionData)
                                sessionItems.sortByDescending {
                                    it.session.lastDate
                                }
                            }
                        }
                        if (updated) {
                            publishPages()
                        }
                    }
                    ActionType.DELETE_SESSION -> {
                        val newData = it.sessions ?: return@collectSafely
                        // Removes every item whose peerUid matches any deleted session, whatever
                        // its session type.
                        val removed = sessionItems.removeAll {
                            newData.find { update ->
                                update.peerUid == it.session.peerUid
                            } != null
                        }
                        if (removed) {
                            publishPages()
                        }
                    }
                    ActionType.REFRESH_CUR -> {
                        publishPages()
                    }
                }
            }
        }
    }

    private suspend fun loadSessions(sessionType: Int) = ChatSessionBus.loadChatSession(sessionType)?.sortedByDescending {
        it.session.lastDate
    }

    /**
     * Builds a new list each time, so observers never hold sessionItems itself; postValue allows
     * the call from the IO collector.
     */
    private fun publishPages() {
        ArrayList<Any>().apply {
            if (!hideSystemMessages) {
                add(systemMessage ?: SimpleSessionBean(0, null, 0L, "type_system_msg"))
                add(friendRequest ?: SimpleSessionBean(0, null, 0L, "type_friend_request"))
                pendingSession?.let { add(it) }
            }
            addAll(sessionItems)
        }.let {
            pages.postValue(it)
        }
    }

    private fun refreshUi() {
        Logger.debug(TAG, "[refreshUi]")
        // Going through the flow makes the republish run after already queued actions on the
        // collector, rather than reading sessionItems from another thread.
        actions.tryEmit(Action(ActionType.REFRESH_CUR))
    }

    private suspend fun toHolderData(session: ChatSession): ChatSessionItem? {
        val peerUid = session.peerUid ?: return null
        val profileInfo = UserInfoManager.getRelationship(peerUid)
        // A missing profile gives empty strings rather than null.
        val avatarUrl = profileInfo?.image ?: ""
        val nickName = profileInfo?.nickName ?: ""
        return ChatSessionItem(session, nickName, avatarUrl)
    }

    override fun onCloseComplete() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * ASYNC delivery runs on a background thread, and tryEmit returns without blocking it.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onChatSessionDeleteEvent(event: SessionDeletedEvent) {
        actions.tryEmit(Action(ActionType.DELETE_SESSION, listOf(event.session)))
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onChatSessionUpdateEvent(event: SessionsRefreshedEvent) {
        actions.tryEmit(Action(ActionType.UPDATE_SESSION, event.sessions))
    }

    /**
     * Always reloads the latest page from scratch for the current sessionType.
     */
    fun querySessions(more: Boolean) {
        Logger.debug(TAG, "[querySessions] sessionType=$sessionType")
        actions.tryEmit(Action(ActionType.QUERY_LATEST_PAGE))
    }
}
