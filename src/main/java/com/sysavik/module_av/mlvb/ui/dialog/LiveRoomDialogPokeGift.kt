/*
 * Shows a centered dialog that lists poke gifts for one anchor and lets the user either poke back
 * or send a gift. The host calls setLiveShowEntity first so that anchorId is set. initData2 then
 * registers on EventBus, wires the close and send views and the checkbox, and asks VMPoke for the
 * list. The LiveData list fills RoomPokeGiftAdapter and sets the send button label. A click on a
 * row stores selectedGift and the follow state, which handleSend reads to either call back onPoke
 * or post a SendGift interaction on the rx bus. A GiftSendResultEvent records tracking data and
 * closes the dialog, and a successful ResultEvent reloads the list.
 */
package com.sysavik.module_av.mlvb.ui.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import com.sysavik.lib_common.aop.debounce.Debounce
import com.sysavik.lib_common.bean.GiftSendInfoEntity
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.bean.response.poke.ResponsePokeGiftInfo
import com.sysavik.lib_common.service.traceservice.TraceRouteService
import com.sysavik.lib_common.util.PrefUtils
import com.sysavik.lib_common.util.kt.registerSafely
import com.sysavik.lib_common.util.kt.unregisterSafely
import com.sysavik.lib_common.view.dialog.EmptyPresenterCommonDialogFragment
import com.sysavik.lib_showme.interaction.GiftDialogInteraction
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.module_av.mlvb.ui.adapter.RoomPokeGiftAdapter
import com.sysavik.module_av.mlvb.ui.interaction.CommonInteraction
import com.sysavik.module_av.mlvb.ui.viewmodel.VMPoke
import com.sysavik.showme.av.R
import event.ResultEvent
import app.aspect.LoginChecker
import app.event.GiftSendResultEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rxbus.EventBus as InteractionBus
import router.RouterHolder
import org.greenrobot.eventbus.ThreadMode
import logging.LoggerFactory
import ui.toast.ToastUtils2

class LiveRoomDialogPokeGift : EmptyPresenterCommonDialogFragment() {

    private val logger = LoggerFactory.getLogger("LiveRoomDialogPokeGift")
    /**
     * Set through setCallBack; close() only asks it to finish, so the host decides how the dialog
     * is removed.
     */
    private var callBack: PokeAnchorCallBack? = null
    private lateinit var mRoomPokeGiftAdapter: RoomPokeGiftAdapter
    private var viewModel: VMPoke? = null

    //主播id
    private var anchorId: String = ""

    //直播展示视图实体
    private var liveShowEntity: LiveShowEntity? = null

    //选中的对象
    private var selectedGift: ResponsePokeGiftInfo? = null

    //是否关注
    private var followed: Boolean = false


    override fun initData2(savedInstanceState: Bundle?) {
        // Registered first so that sendGiftSuccess and loginRefresh receive events while the
        // dialog is open.
        EventBus.getDefault().registerSafely(this)

        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            logger.info("iv_close")
            close()
        }

        requireView().findViewById<TextView>(R.id.tv_poke_send_gift).setOnClickListener {
            handleSend()
        }

        // Saves the checkbox state under this key on each change; nothing in this class reads it
        // back.
        requireView().findViewById<CheckBox>(R.id.cb_hit_status)
            .setOnCheckedChangeListener { view, isChecked ->
                //记录选择状态
                PrefUtils.putBoolean("is_close_poke_gift_dialog_tip", isChecked)
            }

        // Dismissing by back or by touching outside also goes through close(), so
        // callBack.finish() runs however the dialog ends.
        dialog?.setOnDismissListener {
            logger.info("setOnDismissListener")
            close()
        }

        initData()

        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.rv_poke_gift).layoutManager =
            LinearLayoutManager(context)
        mRoomPokeGiftAdapter = RoomPokeGiftAdapter()
        requireView().findViewById<RecyclerView>(R.id.rv_poke_gift).adapter = mRoomPokeGiftAdapter
        // Keeps a single selection: only the clicked row gets isSelect true, every other row is
        // cleared, and then all rows are redrawn.
        mRoomPokeGiftAdapter.onItemClickListener = OnItemClickListener { adapter, view, position ->
            logger.debug("setOnItemClickListener: $position")
            for (i in 0 until adapter.data.size) {
                if (i == position) {
                    selectedGift = adapter.data[i] as ResponsePokeGiftInfo?
                    (adapter.data[i] as ResponsePokeGiftInfo?)?.isSelect = true
                } else {
                    (adapter.data[i] as ResponsePokeGiftInfo?)?.isSelect = false
                }
            }
            adapter.notifyDataSetChanged()
            //判断是否关注, 在点击 item 时候改变 --- 发送和关注
            if (selectedGift?.isFocus == 0) { // 证明未关注
                followed = false
                if (selectedGift?.price == 0) {
                    requireView().findViewById<TextView>(R.id.tv_poke_send_gift).text =
                        resources.getString(R.string.poke_gift_dialog_poke_attention)
                } else {
                    requireView().findViewById<TextView>(R.id.tv_poke_send_gift).text =
                        resources.getString(R.string.poke_gift_dialog_send_attention)
                }
            } else {                                            // 已关注
                followed = true
                requireView().findViewById<TextView>(R.id.tv_poke_send_gift).text =
                    resources.getString(R.string.poke_gift_dialog_poke_send)
            }
        }
    }


    /**
     * 点击发送：未登录先去登录，戳一戳直接回调，其余礼物走送礼
     */
    private fun handleSend() {
        // A user who is not logged in is sent to the login screen and nothing is sent;
        // loginRefresh later reloads the list once login succeeds.
        if (!UserProfileCache.getInstance().isLoggedIn()) {
            RouterHolder.getInstance()
                .build("/login/activity")
                .navigation()
            return
        }

        //点击回戳记录字段 - 返回戳一下
        if (selectedGift == null) {
            ToastUtils2.show("请选择回戳礼物或者关闭")
            return
        } else {
            val type = selectedGift?.type
            val key = type?.singleFormKey
            // Only the "poke_poke" form key takes the poke-back path of tracking, callback and
            // close; every other key goes through sendPokeGift.
            if (TextUtils.equals("poke_poke", key)) {
                trackPokeBack()
                callBack?.onPoke()
                close()
            } else {
                sendPokeGift()
            }
        }

        // Runs after either branch, so sending or poking while not following also posts a
        // SubscriptClick.
        if (!followed) {
            postSubscriptClick()
        }
    }

    private fun initData() {
        requireView().findViewById<TextView>(R.id.tv_title).text =
            resources.getString(R.string.poke_gift_dialog_title) + "," + resources.getString(R.string.poke_gift_dialog_back_title)
        // Scoped to this fragment, so the later reload in loginRefresh feeds the same pokeGiftList
        // observer.
        viewModel = ViewModelProvider(this)[VMPoke::class.java]
        viewModel?.getPokeGiftData(anchorId)

        viewModel?.pokeGiftList?.observe(this) {

            mRoomPokeGiftAdapter.setNewData(it)

            // Only the first item's isFocus sets the starting label, and nothing is selected yet,
            // so here the label is never send_attention.
            if (it.size > 0) {
                val responsePokeGiftInfo = it[0] as ResponsePokeGiftInfo
                //判断是否关注，设置按钮文字，0 为未关注
                if (responsePokeGiftInfo.isFocus == 0) {  // 证明未关注
                    followed = false
                    requireView().findViewById<TextView>(R.id.tv_poke_send_gift).text =
                        resources.getString(R.string.poke_gift_dialog_poke_attention)
                } else {                                                  // 已关注
                    followed = true
                    requireView().findViewById<TextView>(R.id.tv_poke_send_gift).text =
                        resources.getString(R.string.poke_gift_dialog_poke_send)
                }
            }
        }
    }

    /**
     * 发射礼物
     */
    @Debounce(1500)
    private fun sendPokeGift() {

        val data = GiftSendInfoEntity()

        // Each field is copied only when its source is non-null, so a missing value leaves the
        // GiftSendInfoEntity default in place.
        selectedGift?.type?.businessId?.let { data.setId(it.toLong()) }
        selectedGift?.type?.singleFormKey?.let { data.setType(it) }
        selectedGift?.prizeZhCnName?.let { data.setName(it) }
        // Takes the first image only; an empty prizeImage list gives null and no thumbnail is
        // set.
        selectedGift?.prizeImage?.firstOrNull()?.url?.let { data.setThumbnailUrl(it) }
        // The price becomes the contributions value, for example 10 becomes 10.0.
        selectedGift?.price?.let { data.setContributions(it.toDouble()) }
        selectedGift?.type?.coinType?.let { data.coinType = it }
        selectedGift?.type?.version?.let { data.setVersion(it) }

        data.setGiveType(0)

        //发出送礼交互
        InteractionBus.getInstance().post(
            GiftDialogInteraction("SendGift").setData(
                GiftDialogInteraction.GiftSendParams(
                    data,
                    1,
                    false
                )
            )
        )
    }

    /**
     * 发出订阅点击交互
     */
    fun postSubscriptClick() {
        InteractionBus.getInstance().post(CommonInteraction("SubscriptClick"))
    }

    /**
     * 退出界面
     */
    fun close() {
        logger.info("closeDialog")
        // Unregisters before finish so that no further events reach this dialog once it is
        // closing.
        EventBus.getDefault().unregister(this)
        callBack?.finish()
    }

    /**
     * 点击戳回去埋点
     */
    private fun trackPokeBack() {
        val map = HashMap<String, String>()
        // The accessor fields are added only for a logged-in user. The anchor fields use
        // toString(), so a missing entity or user gives the text "null".
        if (LoginChecker.isLoggedIn()) {
            //发起者id
            map["accessor_id"] = UserProfileCache.getInstance().uid
            //发起者昵称
            map["accessor_nickname"] = UserProfileCache.getInstance().nickName
        }
        //主播id
        map["anchor_id"] = liveShowEntity?.user?.userId.toString()
        //主播昵称
        map["anchor_nickname"] = liveShowEntity?.user?.nickname.toString()
        //戳他前后关注状态
        if (selectedGift?.isFocus == 0) {
            map["poke_befor_follow_state"] = "未关注"
        } else {
            map["poke_befor_follow_state"] = "已关注"
        }
        map["poke_after_follow_state"] = "已关注"
        // The currency depends on price and coin type. For example, price 0 gives "无", and price 5
        // with coinType 1 gives "象豆" with currency_amount "5".
        if (selectedGift?.price == 0) {
            map["currency_type"] = "无"
        } else {
            if (selectedGift?.type?.coinType == 0) {
                map["currency_type"] = "象币"
            } else {
                map["currency_type"] = "象豆"
            }
        }
        map["currency_amount"] = selectedGift?.price.toString()
        (RouterHolder.getInstance()
            .build("/trace/gameunion")
            .navigation() as TraceRouteService)
            .tracePendantClick("PokeBack", JSON.toJSONString(map))
    }

    interface PokeAnchorCallBack {
        fun onPoke()
        fun finish()
    }

    @Debounce(1000)
    @Subscribe
    fun sendGiftSuccess(event: GiftSendResultEvent) {
        logger.info("sendGiftSuccess")
        trackPokeBack()
        close()
    }

    @Debounce(1000)
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun loginRefresh(event: ResultEvent) {
        logger.info("loginRefresh: ${event.success}")
        if (event.success) {
            // A failed login result leaves the current list unchanged.
            viewModel?.getPokeGiftData(anchorId)
        }
    }

    override fun onDestroyView() {
        // Covers the case where the view is destroyed without close() having run.
        EventBus.getDefault().unregisterSafely(this)
        super.onDestroyView()
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }


    override fun getAnimationStyle(): Int {
        return R.style.CenterDialog_AnimationStyle
    }

    override fun getLayoutId(): Int {
        return R.layout.av_dialog_poke_gift
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    fun setCallBack(mPokeAnchorCallBack: PokeAnchorCallBack?) {
        callBack = mPokeAnchorCallBack
    }

    /**
     * Must be called before the view is created, because initData requests data with anchorId. It
     * also clears any earlier selection.
     */
    fun setLiveShowEntity(liveShowEntity: LiveShowEntity) {
        this.liveShowEntity = liveShowEntity
        anchorId = liveShowEntity.user.userId
        selectedGift = null
    }

}
