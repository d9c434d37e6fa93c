/*
 * Offers the actions for one square post: share for everyone, delete for the post's author, and
 * report and block for other viewers. Menu taps open the share sheet or a confirmation dialog, and
 * a confirmed delete or block goes to VMSquareMore. Its LiveData results then show toasts, post a
 * PostDeleteEvent on the EventBus, call the optional blocked listener and dismiss this dialog.
 * Share channel picks are sent to TraceManager, and the confirmations and share sheet are shown on
 * the activity at the top of ActivityStack.
 */
package com.sysavik.module_av.square.ui.widget

import com.alibaba.android.arouter.launcher.ARouter
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import activity.ActivityStack
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.GsonUtils
import com.sysavik.lib_common.bean.ChatMomentBean
import com.sysavik.lib_common.service.traceservice.TraceManager
import com.sysavik.lib_common.service.traceservice.event.TraceEvent
import com.sysavik.lib_common.service.traceservice.event.TraceEventField
import com.sysavik.lib_common.service.userservice.IUserRouteService
import com.sysavik.lib_common.square.network.bean.SquareItemDetail
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.view.dialog.EmptyPresenterCommonDialogFragment
import com.sysavik.lib_common.view.dialog.share.ShareDialog
import com.sysavik.lib_common.view.dialog.share.ShareInfo
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.view.widget.dialog.CommonAlertDialog
import com.sysavik.module_av.mlvb.bean.RoomMenuEntry
import com.sysavik.module_av.mlvb.bean.RoomMenuItem
import com.sysavik.module_av.mlvb.ui.adapter.FunMoreAdapter
import com.sysavik.module_av.square.vm.VMSquareMore
import com.sysavik.showme.av.R
import post.events.PostDeleteEvent
import kotlinx.android.synthetic.main.dialog_square_more.*
import net.weltevo.runtime.Router

class SquareMoreDialog(
    val data:SquareItemDetail
) : EmptyPresenterCommonDialogFragment() {
    /**
     * Receives the blocked user's id after a block result arrives; it stays null unless the host
     * sets it.
     */
    private var blockedListener:((String)->Unit) ? = null
    fun setOnBlockedListener(listener:((userId:String)->Unit)?){
        blockedListener = listener
    }

    private lateinit var adapter: FunMoreAdapter
    private lateinit var vmSquareMore:VMSquareMore

    override fun getHeight(): Int = AppContext.instance.resources.getDimensionPixelSize(R.dimen.d_330)

    override fun getDimAmount(): Float = 0.4f

    override fun getLayoutId(): Int = R.layout.dialog_square_more

    override fun initData2(savedInstanceState: Bundle?) {
        initViewModel()
        initMoreMenu()
    }

    private fun initMoreMenu() {
        val funList = ArrayList<RoomMenuEntry>()
        funList.add(RoomMenuEntry(RoomMenuItem.share_square, false))
        // The author, matched by userId2 of the signed-in profile, gets delete; any other viewer
        // gets report and block.
        if (data.userInfo?.userId == UserProfileCache.instance.userId2){
            funList.add(RoomMenuEntry(RoomMenuItem.delete, false))
        }else{
            funList.add(RoomMenuEntry(RoomMenuItem.report, false))
            funList.add(RoomMenuEntry(RoomMenuItem.block, false))
        }
        adapter = FunMoreAdapter(funList)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val menuItem: RoomMenuItem? = funList.get(position).menuItem
            when (menuItem) {
                RoomMenuItem.share_square -> shareMoment()
                RoomMenuItem.report -> reportMoment()
                RoomMenuItem.block -> showBlockConfirm()
                RoomMenuItem.delete -> showDeleteConfirm()
                else -> {}
            }
        }
        av_room_fun_rv.adapter = adapter
    }

    private fun initViewModel() {
        vmSquareMore = ViewModelProvider(this)
            .get(VMSquareMore::class.java)
        vmSquareMore.blockedUserId.observe(this) {
            onBlockedResult(it)
        }
        // The delete outcome is observed here, while a block arrives through blockedUserId.
        vmSquareMore.blockResult.observe(this){
            onDeleteResult(it)
        }
    }

    /**
     * A false result does nothing, so the dialog stays open and no toast is shown.
     */
    private fun onDeleteResult(deleted: Boolean) {
        if (deleted){
            ToastUtils.showShort(R.string.toast_square_moment_deleted)
            data.moment?.id?.let {
                // Lets other screens drop the post by its moment id; nothing is posted when the id
                // is null.
                org.greenrobot.eventbus.EventBus.getDefault().post(PostDeleteEvent(it))
            }
            dismiss()
        }
    }

    private fun onBlockedResult(userId: String) {
        ToastUtils.showShort(R.string.toast_square_blocked)
        // The listener runs after dismiss and gets the id the view model reported.
        dismiss()
        blockedListener?.invoke(userId)
    }

    private fun showDeleteConfirm(){
        // The alert is shown on the top activity cast to FragmentActivity, and positiveAutoDismiss
        // closes it once confirmed.
        CommonAlertDialog(
            CommonAlertDialog.CommonAlertData(
                R.string.tv_square_delete_moment_title,
                descRes = getString(R.string.tv_square_delete_moment_content),
                negativeRes = R.string.communicate_delete_friend_consider,
                positiveRes = R.string.tv_square_delete_moment_confirm,
                positiveBlock = {
                    vmSquareMore.deleteMoment(data.moment?.id?:"")
                },
                positiveAutoDismiss = true
            )
        ).showInActivity(ActivityStack.getInstance().topActivity as FragmentActivity,true)
    }

    private fun showBlockConfirm(){
        // Logged-out users are sent to the login route and see no confirmation.
        if(!UserProfileCache.instance.isLoggedIn()){
            Router("showme://login", ActivityStack.getInstance().topActivity).open()
            return
        }
        CommonAlertDialog(
            CommonAlertDialog.CommonAlertData(
                R.string.tv_square_block_title,
                descRes = getString(R.string.tv_square_block_content),
                negativeRes = R.string.communicate_delete_friend_consider,
                positiveBlock = {
                    vmSquareMore.blockUser(data.userInfo?.userId?:"")
                },
                positiveAutoDismiss = true
            )
        ).showInActivity(ActivityStack.getInstance().topActivity as FragmentActivity,true)
    }

    /**
     * Reporting opens the author's user detail through the ARouter user service, passing a fixed
     * label string.
     */
    private fun reportMoment() {
        (ARouter.getInstance().build("/user_route/service")
            .navigation() as IUserRouteService)
            .openUserDetail(data.userInfo?.userId?:"","举报动态")
        // This dialog closes right after the detail screen is opened.
        dismiss()
    }

    /**
     * The share card and the ChatMomentBean payload use the same thumbnail, the post's display
     * thumbnail or else the author's avatar. GsonUtils serializes that bean to JSON and sends it
     * with the type momentShare.
     */
    private fun shareMoment() {
        ShareDialog(ActivityStack.getInstance().topActivity)
            .apply {
                setListener(object : ShareDialog.OnShareDialogListener {
                    // Only channel picks are traced; friend picks and actions do nothing.
                    override fun onChannelSelected(platform: String?) {
                        traceShare(platform)
                    }

                    override fun onFriendSelected(platform: String?) {

                    }

                    override fun onAction(action: String?) {
                    }

                })
            }
            .showShare(
                ShareInfo(getString(R.string.tv_square_moment_share_third_title),
                    "https://www.moments.example/community/index.html",
                    getString(R.string.tv_square_moment_share_third_content),
                    data.moment?.getDisplayThumbnail().let {
                        // let runs even on a null thumbnail, and isNullOrEmpty treats null and
                        // empty alike, so both fall back to the avatar.
                        if (it.isNullOrEmpty()) data.userInfo?.avatar else it
                    },
                    "momentShare",
                    GsonUtils.toJson(
                        ChatMomentBean(
                            momentId = data.moment?.id,
                            thumbnailUrl = data.moment?.getDisplayThumbnail().let {
                                if (it.isNullOrEmpty()) data.userInfo?.avatar else it
                            },
                            content = data.moment?.content,
                            contentUserId = (data.userInfo?.userId),
                            contentUserNickname = data.userInfo?.nickname
                        )
                    )
                )
            )
    }

    private fun traceShare(iconId: String?) {
        // Null or empty channel ids are dropped without a trace.
        if (iconId.isNullOrEmpty()) return
        val maps = HashMap<TraceEventField, String>()
        maps[TraceEventField.accessorId] = UserProfileCache.instance.userId2
        maps[TraceEventField.accessorNickname] = UserProfileCache.instance.nickname
        maps[TraceEventField.channel] = iconId
        // Records the viewer's id, nickname and chosen channel as a ShareNews event.
        TraceManager.getInstance().trace(TraceEvent.ShareNews, maps)
    }
}
