/*
 * Shows a bottom dialog listing the user's contacts; tapping one opens a chat with that contact
 * and then sends the pending share into it. The share kind ("inviteShare" or "momentShare"), the
 * invite url and the moment JSON travel in the fragment arguments written by show. Contacts come
 * from ContactsViewModel through LiveData; the observer is registered before the query is started.
 * A tap logs a trace event, opens the chat, waits one second and then sends a custom action
 * through ChatPageController's listener.
 */
package com.sysavik.communicate.msgchat.dialog

import chat.adapter.FooterAdapter
import chat.adapter.FriendsAdapter
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.sysavik.communicate.R
import com.sysavik.communicate.msgchat.ChatViewHelper
import com.sysavik.communicate.msgchat.chatview.ChatPageController
import com.sysavik.communicate.msgchat.chatview.bean.InviteShareBean
import com.sysavik.communicate.msgchat.viewmodel.ContactsViewModel
import com.sysavik.lib_common.service.traceservice.TraceManager
import com.sysavik.lib_common.service.traceservice.TraceRouteService
import com.sysavik.lib_common.service.traceservice.event.TraceEvent
import com.sysavik.lib_common.service.traceservice.event.TraceEventField
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.view.fragment.instance.live.LiveRoomDialogFragment
import app.json.JsonUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.aspect.LoginChecker
import net.fennerel.lib.MultipleViewTypeAdapter
import net.telrira.lib.mainScope
import router.RouterHolder
import com.sysavik.lib_common.util.setGone as gone
import com.sysavik.lib_common.util.setVisible as visible

class LiveRoomDialogFriend : LiveRoomDialogFragment() {

    companion object {
        /**
         * The values are kept in the arguments, which the system restores when it recreates the
         * dialog.
         */
        fun show(context: FragmentActivity, url: String, type: String, json: String?) {
            val dialog = LiveRoomDialogFriend()
            dialog.arguments = bundleOf("url" to url, "type" to type, "json" to json)
            dialog.showInActivity(context, true)
        }
    }

    private val viewModel: ContactsViewModel by viewModels()
    /**
     * Read from the arguments on every access; a missing url becomes "", and requireArguments
     * throws if the dialog was built without show.
     */
    val url get() = requireArguments().getString("url").orEmpty()
    val mContext: FragmentActivity get() = requireActivity()
    private lateinit var adapter: MultipleViewTypeAdapter
    private val type get() = requireArguments().getString("type").orEmpty()
    /**
     * Unlike url and type, this stays nullable so sendMomentShare can tell a missing payload
     * apart.
     */
    private val json get() = requireArguments().getString("json")

    override fun getHeight(): Int {
        // Multiplying before dividing keeps integer precision: a 1334 px screen gives 1334 * 500 /
        // 667 = 1000 px.
        return ScreenUtils.getScreenHeight() * 500 / 667
    }

    override fun getLayoutId(): Int = R.layout.communicate_dialog_chat_friend

    override fun initData2(savedInstanceState: Bundle?) {
        initAdapter()
        observeContacts()
        bindClickListeners()
    }

    private fun initAdapter() {
        val friendsAdapter = FriendsAdapter().also {
            it.setOnItemClickListener { _, relationship ->
                mainScope.launch(Dispatchers.Main) {
                    traceInternalShare(relationship.userId)
                    ChatViewHelper.openChat(relationship.userId)
                    delay(1000)
                    dispatchShareType(relationship.userId)
                }
            }
        }
        adapter = MultipleViewTypeAdapter.Builder()
            .setActivity(mContext)
            .addBinder(friendsAdapter)
            .addBinder(FooterAdapter())
            .build()
        // The adapter must be built before observeContacts, since the observer calls setList on
        // it.
        requireView().findViewById<RecyclerView>(R.id.tv_friend_list).layoutManager = LinearLayoutManager(mContext)
        requireView().findViewById<RecyclerView>(R.id.tv_friend_list).adapter = adapter
    }

    private fun observeContacts() {
        // The observer's lifecycle owner is the activity rather than the dialog's view. Each
        // emission is a pair of whether a search filter is active and the contacts to show.
        viewModel.contactsLiveData.observe(mContext) { (isFiltered, list) ->
            val adapterList = mutableListOf<Any>().apply {
                addAll(list)
                // The footer is added only after real contacts, so itemCount is 0 exactly when the
                // contact list is empty.
                if (isNotEmpty()) {
                    add(FooterAdapter.FooterItem())
                }
            }
            // The visibility swap runs in setList's callback, so it sees the item count after the
            // new list is applied.
            adapter.setList(adapterList) {
                if (adapter.itemCount == 0) {
                    requireView().findViewById<RecyclerView>(R.id.tv_friend_list).gone()
                    requireView().findViewById<TextView>(R.id.tv_contacts_empty).visible()

                    // An empty result under a filter shows the search-empty message; otherwise the
                    // no-contacts message is shown.
                    if (isFiltered) {
                        requireView().findViewById<TextView>(R.id.tv_contacts_empty).text =
                            getString(R.string.communicate_contacts_search_empty)
                    } else {
                        requireView().findViewById<TextView>(R.id.tv_contacts_empty).text =
                            getString(R.string.communicate_contacts_empty)
                    }
                } else {
                    requireView().findViewById<RecyclerView>(R.id.tv_friend_list).visible()
                    requireView().findViewById<TextView>(R.id.tv_contacts_empty).gone()
                }
            }
        }

        // The query starts only after the observer is attached.
        viewModel.queryContactsList()
    }

    private fun bindClickListeners() {
        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            dismiss()
        }
    }

    private fun dispatchShareType(userId: String) {
        // Any other type value, including "" for a missing argument, sends nothing. The invite
        // path traces an internal share again for the same user, on top of the trace in the click
        // handler.
        if (type == "inviteShare") {
            traceInternalShare(userId)
            sendInviteShare()
        } else if (type == "momentShare") {
            traceMomentShare()
            sendMomentShare()

        }
    }

    // 动态分享给好友的埋点上报
    private fun traceMomentShare() {
        val map = HashMap<TraceEventField, String>().apply {
            put(TraceEventField.accessorId, UserProfileCache.getInstance().uid)
            put(TraceEventField.accessorNickname, UserProfileCache.getInstance().getNickname())
            // The channel is fixed to FRIEND because this share always goes to a contact picked in
            // this list.
            put(TraceEventField.channel, "FRIEND")
        }
        TraceManager.getInstance().trace(TraceEvent.ShareNews, map)
    }


    private fun sendInviteShare() {
        // The invite carries the dialog's url and the sender's own nickname, serialized to JSON as
        // the payload of custom action 6.
        val bean = InviteShareBean(url, UserProfileCache.getInstance().getNickname())
        ChatPageController.instance.onChatRoomActionListener?.onCustomAction(
            6,
            JsonUtil.toJson(bean)
        )
    }

    private fun sendMomentShare() {
        val jsonValue = json
        // A null or empty payload ends the share without sending anything. Otherwise the JSON from
        // the arguments is passed on unchanged as action 7.
        if (jsonValue.isNullOrEmpty()) return
        ChatPageController.instance.onChatRoomActionListener?.onCustomAction(
            7,
            jsonValue
        )

    }

    //站内分享
    //accessor_id:用户id
    //targetId:用户分享目标id
    //isInternalShare:true
    private fun traceInternalShare(targetId: String) {
        val map = HashMap<String, String>()
        // accessor_id is added only for a logged-in user, so anonymous events carry just the
        // target and the flag.
        if (LoginChecker.isLoggedIn()) {
            map["accessor_id"] = UserProfileCache.getInstance().uid
        }
        map["targetId"] = targetId
        map["isInternalShare"] = "true"
        (RouterHolder.getInstance().build("/trace/gameunion").navigation() as TraceRouteService).tracePendantClick(
            "SportsMeetClickInviteShareTarget",
            JSON.toJSONString(map)
        )
    }
}
