/*
 * Hosts a campaign pendant page in a CustomWebView and lets the page drive the native side. When a
 * load finishes, the current pendantData is serialized to JSON and handed to the page. The JS
 * bridge then sends gift requests to the event bus and opens links, either in a routed dialog or
 * through OnPendantClickListener. It also starts login, supplies language and user credentials,
 * and forwards tracking. The page controls this view's height and visibility through
 * onPendantVisibilityChanged, and both changes are posted to the UI queue.
 */
package com.sysavik.lib_showme.view.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.sysavik.lib_common.aop.login.LoginCheck
import com.sysavik.lib_common.bean.response.game.ResponseUnionBattlePendant
import com.sysavik.lib_common.service.CommonDialogRouteService.CommonDialogRouteService
import com.sysavik.lib_common.service.traceservice.TraceRouteService
import com.sysavik.lib_common.util.LanguageUtil
import com.sysavik.lib_common.util.ResourceUtils2
import com.sysavik.lib_common.util.common.kt.ViewUtils
import com.sysavik.lib_common.view.widget.CustomWebView
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.interaction.GiftDialogInteraction
import com.sysavik.lib_showme.service.profile.UserProfileCache
import region.RegionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.telrira.lib.getMainScope
import logging.LoggerFactory
import app.json.JsonUtil

/**
 * 营销吊饰
 */
class MarketingCampaignPendantView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {


    val viewCache: MutableMap<Int, View> = mutableMapOf<Int, View>()

    val pendantTag = 0

    private val logger = LoggerFactory.getLogger("MarketingCampaignPendantView")

    private var itemClickListener: OnPendantClickListener? = null

    private var pendantData: ResponseUnionBattlePendant? = null

    private var webView: CustomWebView? = null

    private var lastUrl: String = ""

    init {
        initView(context)
    }

    fun initView(context: Context) {
        View.inflate(context, R.layout.view_marketing_campaign_entrance, this)
        webView = findViewById(R.id.web_marketing_campaign_entrance)
        webView?.setEnableScrollBar(false)

        webView?.setOnPageInfoListener(object : CustomWebView.PageInfoListener {
            override fun onPageStarted() {

            }

            // Runs after every finished load, so each reload receives the pendant data held at
            // that moment.
            override fun onPageFinished() {
                webView?.callAppInitTrigger(JsonUtil.toJson(pendantData))
            }

            override fun onPageUrlChanged(pageUrl: String) {
            }

            override fun onTitleChanged(title: String) {
            }
        })

        webView?.setOnJSBridgeListener(object :
            CustomWebView.DefaultJsBridgeListener(ViewUtils.findFragmentActivity(this)) {

            override fun onNotImplemented() {}

            override fun LocateGift(giftID: Int) {
                // Posted from the main dispatcher so subscribers get the event on the UI thread;
                // the ID is sent as its decimal string, for example 7 becomes "7".
                getMainScope().launch(Dispatchers.Main) {
                    val jsonString = giftID.toString()
                    val event = GiftDialogInteraction("GiftClick")
                        .setData(GiftDialogInteraction.GiftClickInfo(jsonString, "",true, ""))
                    rxbus.EventBus.getInstance().post(event)
                }
            }

            override fun openGiftPanel() {
                getMainScope().launch(Dispatchers.Main) {
                    val event = GiftDialogInteraction("GiftClick")
                    rxbus.EventBus.getInstance().post(event)
                }
            }

            override fun onOpenWebView(url: String, type: String) {
                logger.log("openWebView: type: $type")
                // Only type "3" opens a dialog through the routed CommonDialogRouteService. Every
                // other type, null included, goes to the listener with url and type unchanged. A
                // failed route lookup or cast is logged, not thrown.
                if (TextUtils.equals(type, "3")) {
                    try {
                        val obj = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/common/dialog/webview").navigation()
                        (obj as CommonDialogRouteService).openDialog(url, context)
                    } catch (e: Exception) {
                        logger.info(e.message)
                    }
                }else {
                    itemClickListener?.onItemClick(url, type)
                }

            }

            @LoginCheck
            override fun onLogin() {
                // Opens the login screen by its route path.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/login/activity").navigation()
            }

            override fun getSystemInfo(): CustomWebView.SystemInfo {
                return CustomWebView.SystemInfo(LanguageUtil.getLanguage())
            }

            // Reads id, token, region and nickname on each call, so the page sees the current
            // login state.
            override fun getUserAuth(): CustomWebView.UserAuth {
                return CustomWebView.UserAuth(
                    UserProfileCache.getInstance().userId2,
                    UserProfileCache.getInstance().getToken(),
                    RegionManager.getManager().region,
                    UserProfileCache.getInstance().nickname
                )
            }

            override fun onTrackEvent(eventName: String?, buriedPointJson: String?) {
                try {
                    // Resolves the trace service by route path each time; any exception from the
                    // lookup, cast or call is caught and logged.
                    val obj = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/trace/gameunion").navigation()
                    (obj as TraceRouteService).tracePendantClick(eventName, buriedPointJson)
                } catch (e: Exception) {
                    logger.info(e.message)
                }
            }

            override fun onPendantVisibilityChanged(isShow: Boolean, height: Int) {
                // A height of 0 keeps the current layout params. Any other value names a dimen
                // resource: for example, 120 looks up "d_120", and its pixel size becomes the new
                // height while the width is kept.
                if (height != 0) {
                    post {
                        try {
                            // Installs RelativeLayout params with the current width. If the dimen
                            // lookup or assignment throws, the failure is logged and the old size
                            // stays.
                            this@MarketingCampaignPendantView.layoutParams = RelativeLayout.LayoutParams(layoutParams.width,
                                (resources.getDimension(ResourceUtils2.getDimenId(context,"d_" + height)).toInt()))
                        }catch (e:Exception){
                            logger.error("controlPendantShowAndHide: ${e.message}")
                        }

                    }
                }
                logger.info("controlPendantShowAndHide: " + isShow + "，height：" + height)
                // Visibility is applied whatever the height, including 0.
                showPendant(isShow)
            }

        })
    }

    fun showPendant(isShowPendant: Boolean) {
        // Posted so the change runs on the UI thread after work already queued; GONE also removes
        // the pendant's space from the layout.
        post { this.visibility = if (isShowPendant) View.VISIBLE else View.GONE }
    }

    /**
     * 入口点击回调接口定义
     */
    interface OnPendantClickListener {
        /**
         * 入口点击回调
         * @param url 跳转URL
         * @param type 类型
         */
        fun onItemClick(url: String, type: String)
    }

    /**
     * 设置入口点击回调
     * @param itemOnClickInterface 回调接口实现
     */
    fun setItemOnClickInterface(itemOnClickInterface: OnPendantClickListener?) {
        // Passing null throws a NullPointerException rather than clearing the listener.
        this.itemClickListener = itemOnClickInterface!!
    }
}
