/*
 * Shows a horizontal strip of up to four chat partners that the user can tap to send a share. On
 * construction it inflates its layout, sets up the adapter and click handlers, then loads private
 * chat sessions. If no sessions come back, it loads relationships instead. The container is set
 * visible only after a non-empty list arrives. Tapping an entry opens that user's chat, waits,
 * records a trace event, then sends either an invite link or the stored moment JSON through the
 * chat page controller's listener, depending on type.
 */
package com.sysavik.communicate.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.sysavik.communicate.R
import com.sysavik.communicate.adapter.InviteFriendsAdapter
import com.sysavik.communicate.msgchat.ChatSessionBus
import com.sysavik.communicate.msgchat.ChatViewHelper
import com.sysavik.communicate.msgchat.RelationshipBus
import com.sysavik.communicate.msgchat.chatview.ChatPageController
import com.sysavik.communicate.msgchat.chatview.bean.InviteShareBean
import com.sysavik.communicate.msgchat.dialog.LiveRoomDialogFriend
import com.sysavik.lib_common.service.chatservice.data.Relationship
import com.sysavik.lib_common.service.traceservice.TraceManager
import com.sysavik.lib_common.service.traceservice.TraceRouteService
import com.sysavik.lib_common.service.traceservice.event.TraceEvent
import com.sysavik.lib_common.service.traceservice.event.TraceEventField
import com.sysavik.lib_showme.service.profile.UserProfileCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.aspect.LoginChecker
import net.telrira.lib.mainScope
import router.RouterHolder
import app.json.JsonUtil

class InviteFriendView : LinearLayout {
    /**
     * Nullable, but initView assigns it before either loader is launched, and the loaders' !!
     * depend on that.
     */
    private var adapter: InviteFriendsAdapter? = null
    /**
     * "momentShare" and "inviteShare" each pick a title and a message to send. Any other value
     * only opens the chat on tap.
     */
    val type: String
    val url: String
    /**
     * Moment payload forwarded unchanged with action 7. When it is null or empty, no message is
     * sent.
     */
    val json: String?

    constructor(context: Context, type: String, url: String, json: String?) : super(context) {
        this.type = type
        this.url = url
        this.json = json
        // Called last because initView reads type and starts loading, which needs every field
        // assigned.
        initView()
    }

    private fun getFriendsMsg(){
        mainScope.launch(Dispatchers.Main) {
            var list = RelationshipBus.getAllRelationship()
            // Keeps only the first four entries. For example, ten relationships become indices 0
            // to 3.
            if (list.size >4){
                list = list.subList(0,4)
            }
            // setNewData replaces the adapter's items, so this list takes the place of any earlier
            // one.
            adapter!!.setNewData(list)
            if (list.isNotEmpty()){
                findViewById<ConstraintLayout>(R.id.cl_container).visibility = VISIBLE
            }
        }
    }

    private fun getPrivateChatMsg(){
        mainScope.launch(Dispatchers.Main) {
            var list = ChatSessionBus.loadChatSession()
            // A null or empty session list falls back to the relationship list.
            if (list != null && list.isNotEmpty()){
                val relationships = arrayListOf<Relationship>()
                // The cap is applied before sessions without a peer are skipped, so fewer than
                // four entries can end up in the adapter.
                if (list.size >4){
                    list = list.subList(0,4)
                }
                list.forEach {
                    val peerUid = it.session.peerUid ?: return@forEach
                    val relationship = Relationship()
                    relationship.image = it.avatarUrl
                    relationship.nickName = it.nickName
                    // Each session becomes a Relationship so both sources feed the same adapter; a
                    // session whose peer has no userId is skipped above.
                    relationship.userId = peerUid
                    relationships.add(relationship)
                }
                adapter!!.setNewData(relationships)
                if (list.isNotEmpty()){
                    findViewById<ConstraintLayout>(R.id.cl_container).visibility = VISIBLE
                }
            }else{
                getFriendsMsg()
            }
        }
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.communicate_invite_firend, this)
        // Only "momentShare" gets the share title. Every other type gets the invite title.
        findViewById<TextView>(R.id.tv_title_invite_friends).text = if (type == "momentShare") resources.getString(R.string.tv_share_friend) else resources.getString(R.string.invite_sys_invite_friends)
        //设置其展示方向
        val manager = LinearLayoutManager(context)
        manager.orientation = RecyclerView.HORIZONTAL
        val mRecyclerView = findViewById<RecyclerView>(R.id.recycler_view_invite_friends)
        mRecyclerView.layoutManager = manager
        adapter = InviteFriendsAdapter()
        mRecyclerView.adapter = adapter

        adapter?.setOnItemClickListener { _, _, position ->
            mainScope.launch(Dispatchers.Main) {
                // The position indexes the adapter's current data, which is whichever list was
                // loaded last.
                val relationship: Relationship? = adapter?.data?.get(position)
                //打开聊天页，延迟后发送分享内容
                relationship?.userId?.apply {
                    ChatViewHelper.openChat(this)
                    // The message is sent one second after openChat. If the controller has no
                    // listener set at that moment, the ?.apply below does nothing.
                    delay(1000)
                    if (type == "inviteShare") {
                        traceInviteShare(this)
                        sendInviteShare()
                    } else if (type == "momentShare") {
                        traceShareNews()
                        sendMomentText()
                    }
                }
            }
        }

        findViewById<ImageView>(R.id.iv_jump).setOnClickListener {
            // The dialog needs a FragmentActivity, so in any other context the tap does nothing.
            if (context is FragmentActivity){
                LiveRoomDialogFriend.show(context = context as FragmentActivity,url,type,json)
            }
        }


        //拉取会话
        getPrivateChatMsg()
    }

    private fun sendInviteShare() {
        // Packs the url and the current user's nickname, serialised with JsonUtil.
        val inviteShareBean = InviteShareBean(url, UserProfileCache.getInstance().nickname)
        ChatPageController.instance.onChatRoomActionListener?.apply {
            // Action code 6 marks an invite, and code 7 marks a moment share.
            onCustomAction(6, JsonUtil.toJson(inviteShareBean))
        }
    }

    private fun sendMomentText() {
        if (json.isNullOrEmpty()) return
        ChatPageController.instance.onChatRoomActionListener?.apply {
            onCustomAction(7, json)
        }
    }



    private fun traceShareNews() {
        val tempMap: HashMap<TraceEventField, String> = HashMap()
        // All three fields are always set. Only the channel is fixed.
        tempMap[TraceEventField.accessorId] =  UserProfileCache.getInstance().uid
        tempMap[TraceEventField.accessorNickname]=  UserProfileCache.getInstance().nickname
        tempMap[TraceEventField.channel] =  "FRIEND"
        TraceManager.getInstance().trace(TraceEvent.ShareNews, tempMap)
    }

    private fun traceInviteShare(targetId:String) {
        val vMap = hashMapOf<String,String>()
        // accessor_id is added only when the user is logged in, while targetId and isInternalShare
        // are always added.
        if (LoginChecker.isLoggedIn()) {
            vMap["accessor_id"] =  UserProfileCache.getInstance().uid
        }
        vMap["targetId"] = targetId
        vMap["isInternalShare"] = "true"
        val traceRoute =
            RouterHolder.getInstance().build("/trace/gameunion").navigation() as TraceRouteService
        // The map is serialised to a JSON string with fastjson.
        traceRoute.tracePendantClick("SportsMeetClickInviteShareTarget", JSON.toJSONString(vMap))
    }
}
