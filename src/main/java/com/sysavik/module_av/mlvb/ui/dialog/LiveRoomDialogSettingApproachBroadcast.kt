/*
 * A bottom dialog that lets a logged-in user pick a text and send an approach broadcast to the
 * anchor whose id arrives in the fragment arguments. onCreateView reads that id and registers on
 * EventBus. initData2 wraps the root view in a stateful loading wrapper, shows or hides the
 * controls by user level, wires the ViewModel observers and clicks, then asks for today's times.
 * The times response fills the shared fields content, contentId and quantity, which the
 * text-picker callbacks and the send button later read and overwrite. A send result of 200 closes
 * the dialog, and a BackEvent closes both this dialog and the picker.
 */
package com.sysavik.module_av.mlvb.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.aspect.LoginChecker
import app.event.BackEvent
import app.ui.state.createStateView
import com.sysavik.lib_common.bean.response.approachbroadcast.ResponseTimesApproachBroadcastResultInfo
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_common.util.clickWithTrigger as setOnClick
import com.sysavik.lib_common.view.dialog.EmptyPresenterCommonDialogFragment
import com.sysavik.lib_common.view.widget.BackgroundView
import com.sysavik.lib_common.view.widget.MyNoPaddingTextView
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.view.widget.AvatarWithLiving
import com.sysavik.module_av.mlvb.ui.viewmodel.VmApproachBroadcast
import com.sysavik.showme.av.R
import io.lantebex.jalnolix.livedata.StatefulObserver
import okhttp3.internal.format
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import jalnolix.FilteredActionListener
import jalnolix.ItemAction
import jalnolix.ItemKey
import jalnolix.StatefulController
import jalnolix.WrapperConfig
import jalnolix.showLoading
import ui.toast.ToastUtils2

/**
 * 靠近播报
 */
class LiveRoomDialogSettingApproachBroadcast : EmptyPresenterCommonDialogFragment() {

    /**
     * Creates a fresh dialog and passes the anchor id under the key "anchorId", which onCreateView
     * reads back.
     */
    companion object Launcher {
        fun show(context: FragmentActivity, anchorId: String) {
            val dialog = LiveRoomDialogSettingApproachBroadcast()
            dialog.arguments = Bundle().apply {
                this.putString("anchorId", anchorId)
            }
            dialog.showInActivity(context, true)
        }
    }

    /**
     * Both are assigned in initData2; statefulHelper must exist before observeViewModel runs,
     * because the times observer takes it with !!.
     */
    private var viewModel: VmApproachBroadcast?= null
    private var statefulHelper: StatefulController?= null

    /**
     * Shared selection state: an empty content with contentId 0 means no text is chosen, and
     * quantity is the number of sends left today, where 0 blocks sending.
     */
    private var anchorId: String = ""
    private var content: String = ""
    private var contentId: Int = 0
    private var quantity: Int = 0
    /**
     * Kept so onRoomStop can close the picker together with this dialog.
     */
    private var selectTextDialog: LiveRoomDialogSettingSelectText? = null

    override fun getHeight(): Int {
        return ScreenUtils.getDimenPixel(com.sysavik.commonlib.R.dimen.d_375)
    }

    override fun getLayoutId(): Int {
        return R.layout.av_liveroom_popup_setting_approach_broadcast
    }

    override fun getGravity() = Gravity.BOTTOM

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The id is read before the view is built, so bindUserInfo can use it; a missing argument
        // leaves it as "".
        arguments?.let {
            anchorId = it.getString("anchorId", "")
        }
        // Guarded registration pairs with the guarded unregister in onDestroy, so a recreated view
        // does not register twice.
        registerEventBus()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * Delivered on the main thread because it dismisses dialogs, the picker first and then this
     * one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomStop(event: BackEvent) {
        selectTextDialog?.dismissAll()
        dismiss()
    }

    override fun initData2(savedInstanceState: Bundle?) {
        //初始化状态view
        context?.let {
            statefulHelper = createStateView(
                it,
                WrapperConfig(background = R.drawable.av_top_radius_16_rectangle_auto),
                object : FilteredActionListener() {
                    // Every action raised by the state view reruns bindUserInfo, which reloads the
                    // times data.
                    override fun handle(itemKey: ItemKey, action: ItemAction, data: Any?) {
                        bindUserInfo()
                    }
                }).wrap(rootView)
        }

        // Only a logged-in user at level 180 or above gets the send button, text picker and
        // remaining-count line; everyone else sees the level-limit banner instead.
        if (UserProfileCache.getInstance().isLoggedIn() && (UserProfileCache.getInstance().profileOrNull?.level ?: 0) >= 180) {
            findViewCached<ConstraintLayout>(R.id.cl_btn_container)?.visibility = View.VISIBLE
            findViewCached<TextView>(R.id.tv_select_text)?.visibility = View.VISIBLE
            findViewCached<TextView>(R.id.tv_left_today)?.visibility = View.VISIBLE
            findViewCached<BackgroundView>(R.id.bv_180_limite)?.visibility = View.INVISIBLE
        } else {
            findViewCached<ConstraintLayout>(R.id.cl_btn_container)?.visibility = View.INVISIBLE
            findViewCached<TextView>(R.id.tv_select_text)?.visibility = View.INVISIBLE
            findViewCached<TextView>(R.id.tv_left_today)?.visibility = View.INVISIBLE
            findViewCached<BackgroundView>(R.id.bv_180_limite)?.visibility = View.VISIBLE
        }

        observeViewModel()
        initClickListeners()
        bindUserInfo()
    }

    private fun initClickListeners() {
        findViewCached<TextView>(R.id.tv_select_text)?.setOnClick {
            //选择文案
            showSelectTextDialog()
        }

        findViewCached<ConstraintLayout>(R.id.cl_btn_container)?.setOnClick {
            // The order matters: a zero quantity blocks sending even when a text is chosen. For
            // example, quantity 2 with content "" gives the select-text toast, and quantity 2 with
            // a chosen text sends contentId.
            when {
                quantity == 0 -> {
                    ToastUtils2.showResource(R.string.approach_broadcast_maximum_sending_today)
                    return@setOnClick
                }
                content.isNotEmpty() -> { //执行发送
                    viewModel?.sendApproachBroadcast(anchorId, contentId)
                }
                else -> {
                    ToastUtils2.showResource(R.string.approach_broadcast_select_text_before_sending)
                    return@setOnClick
                }
            }
        }
    }

    private fun observeViewModel() {
        // Scoped to this fragment, so the ViewModel and its LiveData live as long as the dialog
        // does.
        viewModel = ViewModelProvider(this)[VmApproachBroadcast::class.java]

        viewModel?.timesLiveData?.observe(this, object: StatefulObserver<ResponseTimesApproachBroadcastResultInfo>(statefulHelper!!) {
            // A null info returns a null key. Otherwise the server values overwrite content,
            // contentId and quantity, using "" or 0 for nulls, which replaces any text picked
            // before the reload.
            override fun toState(info: ResponseTimesApproachBroadcastResultInfo?): ItemKey? {
                if (info == null) return null
                content = info.content ?: ""
                contentId = info.contentId ?: 0
                quantity = info.quantity ?: 0
                // Price label: a quantity of 3 or less shows the eleCoin price, as in "N elecoin",
                // and a quantity of 4 or more shows the free label.
                if (quantity <= 3) {
                    findViewCached<MyNoPaddingTextView>(R.id.tv_free)?.text =
                        info.eleCoin.toString() + " " + resources.getString(R.string.elecoin)
                } else {
                    findViewCached<MyNoPaddingTextView>(R.id.tv_free)?.text =
                        resources.getString(R.string.approach_broadcast_free)
                }
                findViewCached<TextView>(R.id.tv_content)?.text =
                    content
                // The remaining count is put into the left-today string, and the free-first-3 note
                // is appended after it.
                findViewCached<TextView>(R.id.tv_left_today)?.text =
                    format(resources.getString(R.string.approach_broadcast_left_today, quantity.toString())) + resources.getString(R.string.approach_broadcast_free_first_3_times)

                // When logged in, the user's avatar and nickname come from the profile cache,
                // which is force-unwrapped here. When logged out, placeholders are shown.
                if (UserProfileCache.getInstance().isLoggedIn()) {
                    findViewCached<AvatarWithLiving>(R.id.iv_user)?.loadAvatar(
                        UserProfileCache.getInstance().profileOrNull!!.avatar, "style/2x"
                    )
                    findViewCached<TextView>(R.id.tv_user)?.text =
                        UserProfileCache.getInstance().profileOrNull!!.nickname
                } else {
                    findViewCached<AvatarWithLiving>(R.id.iv_user)?.loadAvatar(
                        "", "style/2x"
                    )
                    findViewCached<TextView>(R.id.tv_user)?.text = resources.getString(
                        R.string.magic_divination_user_nickname
                    )
                }

                findViewCached<AvatarWithLiving>(R.id.iv_anchor)?.loadAvatar(
                    info.anchor?.avatarPicUrl?: "", "style/2x"
                )
                findViewCached<TextView>(R.id.tv_anchor)?.text = info.anchor?.nickname
                return StatefulObserver.empty()
            }
        })

        // Only three codes give feedback: 200 shows success and closes the dialog, 3 reports too
        // few elecoins, and 4 reports that the chosen text was deleted. Any other state is
        // ignored.
        viewModel?.sendTimesLiveData?.observe(this, Observer { info ->
            when(info.state) {
                200 -> {
                    ToastUtils2.showResource(R.string.send_success)
                    dismiss()
                }
                3 -> {
                    ToastUtils2.showResource(R.string.approach_broadcast_insufficient_elecoins)
                }
                4 -> {
                    ToastUtils2.showResource(R.string.approach_broadcast_selected_has_been_deleted)
                }
            }
        })
    }

    private fun registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * When logged in, it shows loading and requests the times for anchorId, and the observer then
     * fills the views. When logged out, it fills placeholders directly without a request and
     * leaves content, contentId and quantity unchanged.
     */
    private fun bindUserInfo() {
        if (LoginChecker.isLoggedIn()) {
            statefulHelper?.showLoading(this)
            viewModel?.getTimesApproachBroadcast(anchorId)
        } else {
            findViewCached<AvatarWithLiving>(R.id.iv_user)?.loadAvatar(
                "", "style/2x"
            )
            findViewCached<TextView>(R.id.tv_user)?.text =
                resources.getString(R.string.magic_divination_user_nickname)
            findViewCached<AvatarWithLiving>(R.id.iv_anchor)?.loadAvatar(
                "", "style/2x"
            )
            findViewCached<TextView>(R.id.tv_anchor)?.text =
                resources.getString(R.string.approach_broadcast_vj_nickname)
            findViewCached<TextView>(R.id.tv_content)?.text = ""
        }
    }

    private fun showSelectTextDialog() {
        // Each call creates a new picker. Confirming stores the chosen text and its id and shows
        // the text, without checking quantity.
        selectTextDialog = LiveRoomDialogSettingSelectText().apply {
            confirmCallback = { text, selectId ->
                content = text
                contentId = selectId
                this@LiveRoomDialogSettingApproachBroadcast.findViewCached<TextView>(R.id.tv_content)?.text = content
            }
        }
        // Only deleting the currently chosen text clears the selection, so the send button then
        // asks for a text again. Deleting any other id changes nothing.
        selectTextDialog?.setDeleteCallback { deletedId ->
            if (contentId == deletedId) {
                content = ""
                contentId = 0
                findViewCached<TextView>(R.id.tv_content)?.text = content
            }
        }
        selectTextDialog?.showInActivity(activity, true)
    }


    /**
     * A cache from view id to the found View, so repeated lookups skip findViewById.
     */
    private val viewCache75 = mutableMapOf<Int, View>()

    /**
     * Only views that are found get cached, so a miss is looked up again on the next call. The
     * cast is unchecked, so T must match the real view type, or the caller fails when it uses the
     * result.
     */
    fun <T : View?> findViewCached(id: Int): T? {
        var view = viewCache75[id]
        if (view == null) {
            this.view?.findViewById<View>(id)?.also {
                view = it
                viewCache75[id] = it
            }
        }
        return view as T?
    }

    /**
     * Emptying the cache makes the next lookups search the current view again instead of returning
     * views from an earlier layout.
     */
    override fun clearViewCache() {
        viewCache75.clear()
    }

}
