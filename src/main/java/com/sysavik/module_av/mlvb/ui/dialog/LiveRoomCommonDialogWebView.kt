/*
 * Shows a full-height, centered dialog that hosts a CustomWebView with a loading spinner and a
 * close button on top, and turns JavaScript bridge calls from the page into native actions such as
 * entering live rooms, sending gifts, opening other web containers, copying text, tracking and
 * login. initViews builds the views and wires the page and bridge listeners, after which loadUrl
 * or loadLiveRoom loads a page with common query parameters. The dialog is shown either right away
 * or once the page finishes, depending on deferShow. While shown it is registered with the
 * greenrobot EventBus, so gift results and web game messages are pushed back into the page, and
 * any dismissal runs reset to undo that state.
 */
package com.sysavik.module_av.mlvb.ui.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.event.GiftFailEvent
import app.event.GiftSendResultEvent
import app.event.LoginStateEvent
import com.sysavik.lib_common.aop.debounce.Debounce
import com.sysavik.lib_common.aop.login.LoginCheck
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.bean.response.JSResponse
import com.sysavik.lib_common.bean.response.js.JSResponseShearPlate
import com.sysavik.lib_common.bean.response.js.JSResponseTransparentBgColor
import com.sysavik.lib_common.bean.response.lotterynum.JSResponseSignInfo
import com.sysavik.lib_common.service.CommonDialogRouteService.CommonDialogRouteService
import com.sysavik.lib_common.service.traceservice.TraceRouteService
import com.sysavik.lib_common.util.ClipboardUtil
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.LanguageCacheUtil
import com.sysavik.lib_common.util.PrefUtils
import com.sysavik.lib_common.util.common.kt.findFragmentActivity
import com.sysavik.lib_common.view.dialog.CommonDialog
import com.sysavik.lib_common.view.widget.CustomWebView
import com.sysavik.lib_common.view.widget.refresh.V3LoadingView
import com.sysavik.lib_showme.interaction.CommonDialogInteraction
import com.sysavik.lib_showme.service.ShowMeNavigator
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.utils.ShowmeUrlUtil
import com.sysavik.module_av.mlvb.ui.viewmodel.VMSportsMeet
import com.sysavik.showme.av.R
import event.ResultEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rxbus.EventBus as InteractionManager
import app.json.JsonUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.LoggerFactory
import net.telrira.lib.getMainScope
import org.greenrobot.eventbus.ThreadMode
import region.RegionManager
import room.model.IMWebGameEvent
import com.alibaba.android.arouter.launcher.ARouter as RouteManager
import java.util.ArrayList
import ui.toast.ToastUtils2

class LiveRoomCommonDialogWebView(context: Context) : CommonDialog(context) {

    private val logger = LoggerFactory.getLogger("LiveRoomCommonDialogWebView")
    /**
     * Set only in initViews; loadUrl reads it, so calling loadUrl before initViews throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mContexts: Context
    private var webView: CustomWebView? = null
    /**
     * When true, neither loadUrl nor onPageFinished2 shows the dialog, and controlPendant becomes
     * the only path that can show it. reset sets it back to false.
     */
    private var deferShow: Boolean = false
    private var dialogContainer: RelativeLayout? = null
    var loadingView: V3LoadingView? = null
    var closeButton: ImageView? = null
    /**
     * Final URL including the appended query parameters; it is only logged.
     */
    private var currentUrl = ""
    /**
     * Set by loadLiveRoom and sent to the page on each page finish unless empty; reset clears it.
     */
    private var messageJson = ""
    private var type = ""
    private var cancelListener: CancelListener? = null
    /**
     * Stays null unless the context is an AppCompatActivity, in which case the gift bridge calls
     * do nothing.
     */
    private var sportsMeetViewModel: VMSportsMeet? = null

    /**
     * Sent to the page after messageJson on page finish. reset does not clear it; only the next
     * loadUrl replaces it.
     */
    private var webInitData: String? = null //通用的数据初始化数据


    override fun getHeight2(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }


    /**
     * Runs from the dismiss listener. It unregisters from EventBus before destroying the web view,
     * so late events are not pushed into a torn-down page. closeButton stays null afterwards.
     */
    internal fun reset() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        dialogContainer?.removeView(closeButton)
        closeButton = null
        deferShow = false
        messageJson = ""
        type = ""
        webView?.destroyWebView()
        // The listener is notified last, after all local state is cleared.
        cancelListener?.cancel()
    }

    override fun getLayoutId(): Int {
        return R.layout.av_liveroom_common_dialog_web
    }

    /**
     * Children are added in the order web view, spinner, close button, so in the RelativeLayout
     * the spinner and the button are drawn above the page.
     */
    override fun initViews(context: Context) {
        mContexts = context
        dialogContainer = findViewById<RelativeLayout>(R.id.av_room_web_dialog_container)
        val lp1 = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        webView = CustomWebView(context).apply { layoutParams = lp1 }
        dialogContainer?.addView(webView)

        val lp3 = RelativeLayout.LayoutParams(
            context.resources.getDimension(R.dimen.d_60).toInt(),
            context.resources.getDimension(R.dimen.d_60).toInt()
        )
        loadingView = V3LoadingView(context)
        // Visible from creation. loadLiveRoom always hides it, while loadUrl hides it only when
        // deferring.
        loadingView?.show()
        // Top-centered and pushed down by the d_320 top margin.
        lp3.addRule(RelativeLayout.ALIGN_PARENT_TOP)
        lp3.addRule(RelativeLayout.CENTER_HORIZONTAL)
        lp3.setMargins(0, context.resources.getDimension(R.dimen.d_320).toInt(), 0, 0)
        loadingView?.layoutParams = lp3
        dialogContainer?.addView(loadingView)

        val lp2 = RelativeLayout.LayoutParams(
            context.resources.getDimension(R.dimen.d_30).toInt(),
            context.resources.getDimension(R.dimen.d_30).toInt()
        )
        closeButton = ImageView(context).apply {
            ImageLoadUtils.loadCircleResWithBorder(
                R.drawable.av_room_link_close,
                R.color.white,
                R.dimen.d_2,
                this
            )
            setOnClickListener { view -> dismiss() }
        }
        // Bottom-centered and lifted by the d_200 bottom margin.
        lp2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        lp2.addRule(RelativeLayout.CENTER_HORIZONTAL)
        lp2.setMargins(0, 0, 0, context.resources.getDimension(R.dimen.d_200).toInt())
        closeButton?.layoutParams = lp2
        dialogContainer?.addView(closeButton)
        // Every close path, whether the button, closeWeb2, onLogin or an external dismiss, ends in
        // reset through this listener.
        setOnDismissListener { di ->
            logger.debug("WebViewDialog dismiss")
            reset()
        }
        webView?.setOnPageInfoListener(object : CustomWebView.PageInfoListener {
            // Order per finish: the live-room messageJson first, then an optional show, then
            // webInitData. Both data pushes go through the same init trigger.
            override fun onPageFinished2() {
                webView?.let {
                    logger.debug("callJsForInitInfo, $messageJson")
                    if (!TextUtils.equals(messageJson, "")) {
                        it.callAppInitTrigger(messageJson)
                    }
                    // isActivityShowing also requires the dialog to be hidden, so a dialog already
                    // shown by loadUrl is not shown twice.
                    if (isActivityShowing(context) && !deferShow) {
                        showImmersive()
                    }
                    webInitData?.let { data ->
                        it.callAppInitTrigger(data)
                    }
                }
            }

            override fun onShareRequested() {
            }

            override fun onPageStarted2(pageUrl: String) {
            }

            override fun onTitleReceived(title: String) {

            }
        })
        // With the activity as ViewModelProvider owner, the VMSportsMeet instance is shared with
        // other activity-scoped users in that activity.
        this.mContexts.let { context ->
            (context as? AppCompatActivity)?.run {
                sportsMeetViewModel = ViewModelProvider(this).get(VMSportsMeet::class.java)
            }
        }
        this.webView?.let {
            // Bridge callbacks that touch UI or navigation are launched on the main scope with
            // Dispatchers.Main rather than run inline.
            it.setOnJSBridgeListener(object :
                CustomWebView.DefaultJsBridgeListener(it.findFragmentActivity()) {
                override fun enterLiveRoom2(
                    userId: String?,
                    avatar: String?,
                    popGiftPanel: Boolean?,
                    entryWay: String?,
                    entryPoint: String?
                ) {
                    // A missing popGiftPanel flag from the page is treated as false.
                    enterLiveRoom(userId, avatar, popGiftPanel ?: false, entryWay, entryPoint)
                }

                fun enterLiveRoom(
                    userId: String?,
                    avatar: String?,
                    popGiftPanel: Boolean,
                    entryWay: String?,
                    entryPoint: String?
                ) {
                    // The preference flag is written before navigating. The ResultEvent carrying
                    // the user id is posted only for logged-in users.
                    PrefUtils.putBoolean("is_in_room_streaming", true)
                    if (UserProfileCache.getInstance().isLoggedIn) {
                        EventBus.getDefault()
                            .post(ResultEvent(true, UserProfileCache.getInstance().userId2))
                    }
                    // A one-entry list opened at index 0 makes the target room the only and
                    // current item.
                    val list = ArrayList<LiveShowEntity>()
                    list.add(LiveShowEntity.createTemp(userId, avatar, popGiftPanel))
                    ShowMeNavigator.getInstance().openLiveRoomListWithTracking(list, 0, entryWay, entryPoint)
                }

                override fun sendGift(
                    giftID: Int,
                    quantity: Int,
                    cyvaLiaGift: Boolean,
                    extMap: String?
                ) {
                    // Results reach the page through sendGiftFail or sendGiftSuccess when the
                    // matching events are posted.
                    sportsMeetViewModel?.run {
                        sendGift(giftID, quantity, cyvaLiaGift, extMap)
                    }
                }

                override fun wishGiftSend2(
                    giftID: Int,
                    quantity: Int,
                    cyvaLiaGift: Boolean
                ) {
                    sportsMeetViewModel?.run {
                        sendWishGift(giftID, quantity, cyvaLiaGift)
                    }
                }

                override fun locateGift(giftID: Int) {
                    getMainScope().launch(Dispatchers.Main, block = LocateGiftCoroutine(giftID))
                }

                override fun openGiftPanel2() {
                    getMainScope().launch(Dispatchers.Main, block = OpenGiftPanelCoroutine())
                }

                // Gives the page the cached app language.
                override fun provideSystemInfo(): CustomWebView.SystemInfo {
                    return CustomWebView.SystemInfo(LanguageCacheUtil.getLanguage())
                }

                // Gives the page the user id, token, region and nickname from the profile cache.
                override fun provideUserAuth(): CustomWebView.UserAuth {
                    return CustomWebView.UserAuth(
                        UserProfileCache.getInstance().userId2,
                        UserProfileCache.getInstance().token,
                        RegionManager.getManager().region,
                        UserProfileCache.getInstance().nickname
                    )
                }

                // Type "1" opens a full web activity route, "2" and "5" post interaction events
                // for a web dialog or a floating web view, and "3" opens another dialog through
                // CommonDialogRouteService. Any other value, including "4", is ignored.
                override fun openWebView2(url: String, type: String) {
                    logger.info("openWebView: type: $type")
                    if (TextUtils.equals(type, "1")) {
                        RouteManager.getInstance().build("/web/activity")
                            .withString("url", url)
                            .navigation()
                    } else if (TextUtils.equals(type, "2")) {
                        InteractionManager.getInstance()
                            .post(CommonDialogInteraction("WebDialog").setData(url))
                    } else if (TextUtils.equals(type, "3")) {
                        try {
                            // A failed lookup or cast to CommonDialogRouteService is only logged
                            // at debug level.
                            val commonDialogService =
                                RouteManager.getInstance().build("/common/dialog/webview")
                                    .navigation() as CommonDialogRouteService
                            commonDialogService.openDialog(url, context)
                        } catch (e: Exception) {
                            logger.debug(e.message)
                        }
                    } else if (TextUtils.equals(type, "5")) {
                        InteractionManager.getInstance()
                            .post(CommonDialogInteraction("LoadFloatWebView").setData(url))
                    }


                }

                override fun closeWeb2() {
                    dismiss()
                }

                // height is not used. The request acts only while deferring, with a live activity
                // and the dialog still hidden. For example, after loadUrl(url, true, null) the
                // page calls controlPendant(true, 120) to show the dialog; once it is showing,
                // later calls pass no guard and are dropped.
                override fun controlPendant(isShow: Boolean, height: Int) {
                    logger.info("url: $currentUrl; controlPendantShowAndHide: $isShow")
                    if (isActivityShowing(context) && deferShow) {
                        getMainScope().launch(Dispatchers.Main, block = PendantShowHideCoroutine(isShow, this@LiveRoomCommonDialogWebView))
                    }
                }

                override fun enterRecharge() {
                    getMainScope().launch(Dispatchers.Main, block = EnterRechargeCoroutine(context))
                }

                override fun closePage() {
                    getMainScope().launch(Dispatchers.Main, block = CloseBtnCoroutine(this@LiveRoomCommonDialogWebView))
                }

                @LoginCheck
                override fun onLogin() {
                    // Opens the login route, then dismisses this dialog, which triggers reset.
                    RouteManager.getInstance().build("/login/activity").navigation()
                    closeWeb2()
                }


                // Forwards the event name and raw JSON to the trace route service; failures are
                // only logged.
                override fun sensorsTrack2(eventName: String, buriedPointJson: String) {
                    try {
                        val commonDialogService =
                            RouteManager.getInstance().build("/trace/gameunion").navigation() as TraceRouteService
                        commonDialogService.tracePendantClick(eventName, buriedPointJson)
                    } catch (e: Exception) {
                        logger.debug(e.message)
                    }
                }


                /**
                 * 开启直播聊天
                 */
                override fun openLiveChat() {
                    getMainScope().launch(Dispatchers.Main, block = OpenLiveChatDialogCoroutine())
                }

                /**
                 * 显示用户头像卡片
                 */
                override fun showUserInfoCard(userId: String?) {
                    // The base handler runs first. A null userId returns before the coroutine is
                    // launched, because the argument is evaluated before launch.
                    super.showUserInfoCard(userId)
                    getMainScope().launch(Dispatchers.Main, block = OpenUserCardCoroutine(userId ?: return))
                }

                override fun universalDataSend2(type: String?, data: String?) {

                    // Handles "signIn", "shearPlate" and "transparentBgColor"; other types are
                    // ignored. With signIn, "sign" triggers a refresh coroutine, and "lottery"
                    // posts LoginStateEvent with the page's status.
                    if (TextUtils.equals(type, "signIn")) {
                        val signInfo = JsonUtil.fromJson(data, JSResponseSignInfo::class.java)
                        if (TextUtils.equals(signInfo?.type, "sign")) {//签到刷新
                            getMainScope().launch(Dispatchers.Main, block = UniversalDataSendCoroutine())
                        }
                        if (signInfo != null && TextUtils.equals(signInfo.type, "lottery")) {//抽奖刷新 刷新全部
                            EventBus.getDefault().post(LoginStateEvent(signInfo.status))
                        }
                    } else if (TextUtils.equals(type, "shearPlate")) {//设置粘贴
                        val signInfo = JsonUtil.fromJson(data, JSResponseShearPlate::class.java)
                        // A null or unparsable payload or a missing content skips both the copy
                        // and the toast.
                        signInfo?.content?.let {
                            ClipboardUtil.copy(it)
                            ToastUtils2.show(
                                this@LiveRoomCommonDialogWebView.context.resources
                                    .getString(com.sysavik.lib_showme.R.string.copy_success)
                            )
                        }
                    } else if (TextUtils.equals(type, "transparentBgColor")) { //设置透明背景色
                        val colorInfo = JsonUtil.fromJson(data, JSResponseTransparentBgColor::class.java)
                        colorInfo?.isTransparentBgColor?.let {
                            // Only the exact string "true" makes the background transparent; any
                            // other value leaves it unchanged.
                            if (it == "true") {
                                webView?.setWebViewBgColor(Color.TRANSPARENT)
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * True only for an Activity context that is not finishing while this dialog is hidden. A
     * non-Activity context never allows showing.
     */
    fun isActivityShowing(context: Context): Boolean {
        return context is Activity && !context.isFinishing && !this.isShowing
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWebGameImEvent(event: IMWebGameEvent) {
        // Empty messages are dropped; others go to the page's refresh trigger on the main thread.
        if (!android.text.TextUtils.isEmpty(event.message)) {
            webView?.callAppRefreshTrigger(event.message)
            logger.info("WebGame ${event.message}")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun sendGiftFail(event: GiftFailEvent) {
        logger.info("sendGiftFail")
        // Failures and successes share the "sendGift" action. Here the code and message come from
        // the event.
        callJsDebounce(JsonUtil.toJson(JSResponse("sendGift", event.code, event.msg, event.giftId)))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun sendGiftSuccess(event: GiftSendResultEvent?) {
        logger.info("sendGiftSuccess")
        // Success always reports code 200 and "success"; a null event yields a null giftId.
        callJsDebounce(JsonUtil.toJson(JSResponse("sendGift", 200, "success", event?.giftId)))
    }

    @Debounce(1000)
    private fun callJsDebounce(message: String) {
        webView?.callAppResultTrigger(message)
    }

    /**
     * Registering after super.show and behind isRegistered avoids greenrobot's exception on double
     * registration when show runs again.
     */
    override fun show() {
        super.show()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

    }

    fun setCancelListener(mCancelListener: CancelListener?) {
        cancelListener = mCancelListener
    }


    fun setType(type: String) {
        this.type = type
    }

    override fun getAnimationStyle(): Int {
        return R.style.CenterDialog_AnimationStyle
    }

    /**
     * Always hides the spinner and does not show the dialog itself. Showing is left to
     * onPageFinished2, using whatever deferShow already holds. A null user gives a null anchorId.
     */
    fun loadLiveRoom(url: String?, messageJson: String, mLiveShowEntity: LiveShowEntity) {
        loadingView?.hide()
        loadingView?.visibility = View.GONE
        this.messageJson = messageJson
        webView?.setWebViewBgColor(Color.TRANSPARENT)
        webView?.setProgressBarVisible(false)
        val queryMap = ShowmeUrlUtil.QueryMap()
        queryMap.put("anchorId", mLiveShowEntity.user?.userId)
        queryMap.put("liveCode", mLiveShowEntity.liveCode)
        currentUrl = ShowmeUrlUtil.appendCommonParams(url, queryMap)
        webView?.loadUrl(ShowmeUrlUtil.appendCommonParams(url, queryMap))
        logger.info("mCurrentUrl: $currentUrl")
    }

    /**
     * Sets deferShow and webInitData before loading so that onPageFinished2 sees them. anchorId
     * and liveCode are sent empty.
     */
    fun loadUrl(url: String?, isNeedDeferShow: Boolean, webInitData: String?) {
        this.deferShow = isNeedDeferShow
        this.webInitData = webInitData

        if (isNeedDeferShow) {//是否推迟显示webview
            loadingView?.hide()
            loadingView?.visibility = View.GONE
        }
        webView?.setWebViewBgColor(Color.TRANSPARENT)
        webView?.setProgressBarVisible(false)
        val queryMap = ShowmeUrlUtil.QueryMap()
        queryMap.put("anchorId", "")
        queryMap.put("liveCode", "")
        currentUrl = ShowmeUrlUtil.appendCommonParams(url, queryMap)
        webView?.loadUrl(ShowmeUrlUtil.appendCommonParams(url, queryMap))
        logger.info("mCurrentUrl: $currentUrl")
        // Without deferral the dialog shows at once and the spinner stays visible here. The later
        // page finish then finds the dialog showing, skips the show, and only pushes the init
        // data.
        if (isActivityShowing(mContexts)) {
            if (!isNeedDeferShow) {
                showImmersive()
            }
        }


    }


    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    /**
     * Notified at the end of reset, after every dismissal.
     */
    interface CancelListener {
        fun cancel()
    }
}
