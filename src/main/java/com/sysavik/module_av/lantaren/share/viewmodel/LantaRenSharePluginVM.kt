/*
 * Builds two lists of people who can be invited to a room: friends from chat relationships, and
 * peers from the session list. Both loaders run on the IO dispatcher and fill in avatar and
 * nickname with one batch lookup by uid. They publish their results through StateFlows. A
 * companion map, shared by every instance, holds an expiry time per uid, and a uid counts as
 * invited until server time reaches it. inviteUser records a five-minute expiry, marks matching
 * items, republishes the lists and opens the room.
 */
package com.sysavik.module_av.lantaren.share.viewmodel

import com.sysavik.lib_common.service.chatservice.IChatRouteService
import com.sysavik.lib_common.service.chatservice.data.Relationship
import com.sysavik.lib_common.util.ServerTimeUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.getViewModelScope
import router.RouterHolder

class LantaRenSharePluginVM : ObservableViewModel() {
    companion object {
        /**
         * Maps uid to the server-time millisecond from which that uid may be invited again.
         * canInvite and putOutDate lock on the companion while using it.
         */
        private val outDates = mutableMapOf<String, Long>()


        /**
         * Drops entries whose expiry is at or before current server time, so an entry of 1000 goes
         * once server time reaches 1000. Removal goes through the iterator so the map can change
         * during the loop.
         */
        private fun cleanExpired() {
            val serverTime: Long = ServerTimeUtil.getInstance()
                .getServerTime()
            val iterator: MutableIterator<MutableMap.MutableEntry<String, Long>> =
                outDates.entries.iterator()
            for (it in iterator) {
                if (it.value <= serverTime) {
                    iterator.remove()
                }
            }
        }

        @Synchronized
        fun canInvite(uid: String): Boolean {
            cleanExpired()
            // A uid is invitable only when no unexpired entry remains for it.
            return outDates[uid] == null
        }

        @Synchronized
        fun putOutDate(uid: String, outDate: Long) {
            outDates[uid] = outDate
        }
    }

    // Never equal to anything, so assigning a copy always makes the StateFlow emit.
    class UnequalArrayList<E> : ArrayList<E>() {

        override fun equals(other: Any?): Boolean {
            return false
        }
    }

    /**
     * The copy holds the same item objects, but as an UnequalArrayList it never compares equal to
     * the old value, so a StateFlow given it always updates.
     */
    fun <E> List<E>.copyToList(): List<E> {
        val unequalList = UnequalArrayList<E>()
        unequalList.addAll(this)
        return unequalList
    }

    /**
     * The fields are private behind explicit getters, and invited is a var that inviteUser changes
     * in place.
     */
    data class UserItem(
        private val uid: String?,
        private val avatarUrl: String?,
        private val nickName: String?,
        private var invited: Boolean,
    ) {
        fun getUid(): String? {
            return uid
        }

        fun getAvatarUrl(): String? {
            return avatarUrl
        }

        fun getNickName(): String? {
            return nickName
        }

        fun isInvited(): Boolean {
            return invited
        }

        fun setInvited(invited: Boolean) {
            this.invited = invited
        }
    }

    private val sayHiState = MutableStateFlow<List<UserItem>>(emptyList())
    val sayHi: StateFlow<List<UserItem>> = sayHiState
    private val friendsState = MutableStateFlow<List<UserItem>>(emptyList())
    val friends: StateFlow<List<UserItem>> = friendsState
    /**
     * Builds one item per relationship, including those with a null userId. A uid missing from the
     * batch lookup gets an empty avatar and nickname, and the invited flag is the negation of
     * canInvite.
     */
    fun loadMyFriends() {
        val chatRouteService: IChatRouteService =
            RouterHolder.getInstance().build("/chat/route")
                .navigation() as IChatRouteService
        getViewModelScope().launch(Dispatchers.IO) {
            val relationships: List<Relationship> = chatRouteService.getRelationships()
            val uids = arrayListOf<String>()
            for (r in relationships) {
                if (r.userId != null) {
                    uids.add(r.userId!!)
                }
            }
            val result = mutableListOf<UserItem>()
            // Skips the batch call when no uid is present. The null map then gives every item an
            // empty avatar and nickname.
            val relationMap: Map<String, Relationship>? = if (uids.isEmpty()) {
                null
            } else {
                chatRouteService.getRelationshipsByUids(uids)
            }
            for (r in relationships) {
                val relationship = relationMap?.get(r.userId)
                result.add(
                    UserItem(
                        r.userId,
                        relationship?.image ?: "",
                        relationship?.nickName ?: "",
                        !canInvite(relationship?.userId ?: "")
                    )
                )
            }
            friendsState.emit(result.copyToList())
        }
    }

    /**
     * Works like loadMyFriends but over the sessions returned by loadSessionList(1). A null
     * session list is treated as empty.
     */
    fun loadSayHiList() {
        val chatRouteService: IChatRouteService =
            RouterHolder.getInstance().build("/chat/route")
                .navigation() as IChatRouteService
        getViewModelScope().launch(Dispatchers.IO) {
            val loadSessionList = chatRouteService.loadSessionList(1) ?: emptyList()
            val uids = arrayListOf<String>()
            for (sl in loadSessionList) {
                if (sl.peerUid != null) {
                    uids.add(sl.peerUid!!)
                }
            }
            val result = mutableListOf<UserItem>()
            val relationMap: Map<String, Relationship>? = if (uids.isEmpty()) null else chatRouteService.getRelationshipsByUids(uids)
            for (session in loadSessionList) {
                // A null peerUid is looked up as an empty string.
                val relationship = relationMap?.get(session.peerUid ?: "")
                result.add(
                    UserItem(
                        session.peerUid,
                        relationship?.image ?: "",
                        relationship?.nickName ?: "",
                        !canInvite(relationship?.userId ?: "")
                    )
                )
            }
            sayHiState.emit(result.copyToList())
        }
    }

    fun inviteUser(uid: String?, roomId: String?, roomName: String?) {
        if (uid.isNullOrEmpty()) return
        // 5 * 60 * 1000 = 300000 ms, so this uid stays marked invited for five minutes of server
        // time.
        putOutDate(uid, ServerTimeUtil.getInstance().getServerTime() + 5 * 60 * 1000)
        var needCopy = false
        // The items are changed in place, so the list itself stays the same object. The copy is
        // assigned back so collectors receive a new value and redraw.
        sayHiState.value.forEach {
            if (it.getUid() == uid) {
                it.setInvited(true)
                needCopy = true
            }
        }
        if (needCopy) {
            sayHiState.value = sayHiState.value.copyToList()
        }
        // The flag is reset so the friends list is republished only if it holds this uid too.
        needCopy = false
        friendsState.value.forEach {
            if (it.getUid() == uid) {
                it.setInvited(true)
                needCopy = true
            }
        }
        if (needCopy) {
            friendsState.value = friendsState.value.copyToList()
        }
        val chatRouteService: IChatRouteService =
            RouterHolder.getInstance().build("/chat/route")
                .navigation() as IChatRouteService
        // The room opens only after both lists show the user as invited.
        chatRouteService.openRoom(roomId, roomName, uid)
    }
}
