/*
 * Shows a marketing campaign web page inside a LinearLayout and turns the whole view into one tap
 * target. initView inflates the layout, finds the CustomWebView and installs a JS bridge. The
 * bridge sends gift requests to the event bus, supplies language and user credentials, and
 * forwards tracking events to a routed trace service. Because onInterceptTouchEvent claims every
 * touch, the page receives no input, and a tap calls OnItemClickListener with entranceUrl.
 */
package com.sysavik.lib_showme.view.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import com.sysavik.lib_common.service.traceservice.TraceRouteService
import com.sysavik.lib_common.util.LanguageUtil
import com.sysavik.lib_common.util.QuartzCountdown
import com.sysavik.lib_common.util.common.kt.ViewUtils
import com.sysavik.lib_common.view.widget.CustomWebView
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.interaction.GiftDialogInteraction
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.utils.ShowmeUrlUtil
import region.RegionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.telrira.lib.getMainScope
import logging.LoggerFactory

/**
 * 营销活动入口视图
 */
class MarketingCampaignEntranceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    val viewCache :MutableMap<Int, View> = mutableMapOf<Int,View>()

    private val logger = LoggerFactory.getLogger("MarketingCampaignEntranceView")

    private var displayMode: Int = 1

    // 入口地址
    private var entranceUrl: String = ""
    private var entranceTitle: String = ""

    private var webView: CustomWebView? = null

    private var itemClickListener: OnItemClickListener? = null

    private var webLifecycle :QuartzCountdown? = null

    private var initialized: Boolean = true

    init {
        initView(context)
    }


    /**
     * Clears the background to transparent so the host shows through, then loads the trimmed URL
     * after ShowmeUrlUtil adds its shared parameters; does nothing once webView is null.
     */
    private fun setWebLoadUrl(url : String){
        webView?.setWebViewBgColor(Color.TRANSPARENT)
        webView?.loadUrl(ShowmeUrlUtil.appendCommonParams(url.trim(), null))
    }

    fun initView(context: Context) {
        View.inflate(context, R.layout.view_marketing_campaign_entrance, this)
        webView = findViewById<CustomWebView>(R.id.web_marketing_campaign_entrance)
        webView?.setEnableScrollBar(false)

        // Uses entranceUrl as it stands at tap time, not at setup.
        setOnClickListener {
            logger.info("setOnClickListener entranceUrl: $entranceUrl")
            itemClickListener?.onItemClick(entranceUrl)
        }

        webView?.setOnJSBridgeListener(object :
            CustomWebView.DefaultJsBridgeListener(ViewUtils.findFragmentActivity(this)) {
            override fun LocateGift(giftID: Int) {
                // Posted from the main dispatcher so event bus subscribers get the event on the UI
                // thread; the ID travels as a decimal string, for example 42 becomes "42".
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

            override fun onPendantVisibilityChanged(isShow: Boolean, height: Int) {

            }

            override fun getSystemInfo(): CustomWebView.SystemInfo {
                return CustomWebView.SystemInfo(LanguageUtil.getLanguage())
            }

            // Reads the values fresh on each call, so the page gets the current login state.
            override fun getUserAuth(): CustomWebView.UserAuth {
                return CustomWebView.UserAuth(
                    UserProfileCache.getInstance().userId2,
                    UserProfileCache.getInstance().getToken(),
                    RegionManager.getManager().region,
                    UserProfileCache.getInstance().nickname
                )
            }

            override fun onNotImplemented() {
                TODO("Not yet implemented")
            }

            override fun onTrackEvent(eventName: String?, buriedPointJson: String?) {
                try {
                    // Looks up the trace service by route path each time; a failed lookup or cast
                    // is caught and logged instead of reaching the bridge.
                    val obj = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/trace/gameunion").navigation()
                    (obj as TraceRouteService).tracePendantClick(eventName, buriedPointJson)
                } catch (e: Exception) {
                    logger.info(e.message)
                }
            }

        })
    }



    /**
     * Stops and releases the countdown before destroying the web view; nulling webView turns later
     * calls such as setWebLoadUrl into no-ops.
     */
    fun releaseWebView() {
        webLifecycle?.stop()
        webLifecycle?.release()
        webView?.destroyWebView()
        webView = null
    }

    fun setItemOnClickInterface(itemOnClickInterface: OnItemClickListener?) {
        // Passing null throws a NullPointerException rather than clearing the listener.
        itemClickListener = itemOnClickInterface!!
    }


    /**
     * Returning true takes every touch for this layout, so taps reach the click listener and never
     * the page.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }

    interface OnItemClickListener {
        fun onItemClick(url: String)
    }
}
