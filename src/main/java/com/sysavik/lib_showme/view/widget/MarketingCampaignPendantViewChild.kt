/*
 * A LinearLayout that hosts a web-page pendant. The caller stores a PendentData with
 * setPendantData, then calls showPendant, which picks the full or thumbnail URL. showPendant
 * passes it to loadPendantUrl, which reloads only when the URL, status, target or images differ
 * from the cached values. When the page finishes, the stored pendant is handed to H5, and H5 calls
 * back through the JS bridge to open pages or dialogs, resize this view, post show or hide events
 * and track clicks. setExpandedStatus, setButtonHidden and sendImMessage push state into the page,
 * and pauseWebView blanks and destroys the web view.
 */
package com.sysavik.lib_showme.view.widget

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import rxbus.EventBus as OwnerEventBus
import com.alibaba.fastjson.JSON
import com.sysavik.lib_common.aop.login.LoginCheck
import com.sysavik.lib_common.bean.response.game.ResponseContentUnionBattlePendant
import com.sysavik.lib_common.http.Response
import com.sysavik.lib_common.service.CommonDialogRouteService.CommonDialogRouteService
import com.sysavik.lib_common.service.traceservice.TraceRouteService
import com.sysavik.lib_common.util.LanguageUtil
import com.sysavik.lib_common.util.ResourceUtils2
import com.sysavik.lib_common.util.ServerTimeUtil
import com.sysavik.lib_common.util.common.kt.ViewUtils
import com.sysavik.lib_common.view.widget.CustomWebView
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.interaction.CommonDialogInteraction
import com.sysavik.lib_showme.interaction.GiftDialogInteraction
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.utils.ShowmeUrlUtil
import org.greenrobot.eventbus.EventBus
import app.event.PendantShowOrHideEvent
import net.telrira.lib.getMainScope
import router.RouterHolder
import region.RegionManager
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.LoggerFactory

class MarketingCampaignPendantViewChild @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Message from the last real reload; onPageFinished2 sends it to H5, and notifyPendantShow
     * reads its name.
     */
    private var pendant: ResponseContentUnionBattlePendant? = null
    private var webView: CustomWebView? = null
    /**
     * Updated only when loadPendantUrl actually reloads.
     */
    var pendantTag = 0
        private set
    /**
     * Null until setPendantData is called; showPendant returns early while it is null, and
     * openWebView2 passes it to onWebViewClick.
     */
    private var pendantData: PendentData? = null
    var onWebViewClick: ((PendentData) -> Unit)? = null

    private val logger = LoggerFactory.getLogger("MarketingCampaignPendantView")

    /**
     * Values from the last reload, compared by loadPendantUrl to skip reloading an unchanged
     * pendant.
     */
    private var url: String? = ""
    private var pendantTarget: String? = ""
    private var bigImage: String? = ""
    private var smallImage: String? = ""
    private var status: Int = -1
    /**
     * Sent as the first field of PendantShowOrHideEvent; it is public and separate from
     * pendantTarget, which loadPendantUrl sets.
     */
    var target: String = ""

    private fun loadPendantUrl(
        url: String?,
        anchorId: String?,
        liveCode: String?,
        message: ResponseContentUnionBattlePendant?,
        status: Int,
        tag: Int,
        special: Int,
        target: String?,
        bigImage: String?,
        smallImage: String?
    ) {
        // tag, special, anchorId, liveCode and message are not compared, so a change in only those
        // keeps the current page and the previous pendant and tag.
        if (!TextUtils.equals(this.url, url)
            || this.status != status
            || this.pendantTarget != target
            || this.bigImage != bigImage
            || this.smallImage != smallImage
        ) {
            this.pendant = message
            this.pendantTag = tag
            this.url = url
            this.pendantTarget = target
            this.bigImage = bigImage
            this.smallImage = smallImage
            // anchorId and liveCode travel as query parameters, added together with the common
            // parameters.
            val queryMap = ShowmeUrlUtil.QueryMap()
            queryMap.put("anchorId", anchorId)
            queryMap.put("liveCode", liveCode)
            webView?.setWebViewBgColor(Color.TRANSPARENT)
            webView?.setProgressBarVisible(false)
            webView?.setSupportZoom(false)
            logger.info("挂件加载url:${ShowmeUrlUtil.appendCommonParams(url?.trim(), queryMap)}")
            webView?.loadPageUrl(
                ShowmeUrlUtil.appendCommonParams(
                    url?.trim(), queryMap
                )
            )
            // Reports shown only for status 1 with special 0, e.g. status 1 and special 1 posts a
            // hide event.
            notifyPendantShow(status == 1 && special == 0)
            this.status = status
        }

    }

    /**
     * narrow true sends {"expanded": 1}, and false sends {"expanded": 0}.
     */
    fun setExpandedStatus(narrow: Boolean) {
        webView?.callJs("hiddenPendantStatus", "{\"expanded\": " + (if (narrow) 1 else 0) + "}")
    }


    /**
     * Nothing is posted while no pendant has been loaded or its name is null.
     */
    fun notifyPendantShow(isShowPendant: Boolean) {
        val name = pendant?.pendantName
        if (name != null) {
            EventBus.getDefault().post(PendantShowOrHideEvent(target, name, isShowPendant))
        }
    }

    /**
     * hide true sends {"hidden": 1}, and false sends {"hidden": 0}.
     */
    fun setButtonHidden(hide: Boolean) {
        webView?.callJs("hiddenPendantButton", "{\"hidden\": " + (if (hide) 1 else 0) + "}")
    }

    /**
     * Declared after the property initializers, so webView and logger are already set up and the
     * assignment in initView is not overwritten.
     */
    init {
        initView(context)
    }


    fun initView(context: Context) {
        // Inflating with this as root attaches the layout to this view and returns this, so
        // findViewById searches the new children.
        webView = View.inflate(context, R.layout.view_marketing_campaign_entrance, this)
            .findViewById(R.id.web_marketing_campaign_entrance)
        webView?.setEnableScrollBar(false)
        webView?.setOnPageInfoListener(object : CustomWebView.PageInfoListener {
            override fun onTitleReceived(title: String) {
            }

            override fun onPageStarted2(pageUrl: String) {
            }

            // Runs only when a pendant is set; it sends the pendant to H5 as a one-item list
            // inside a Response with status 200 and the server time.
            override fun onPageFinished2() {
                // 页面加载完成后把挂件数据传给H5
                pendant?.let {
                    val response = Response<Any?>()
                    val list = ArrayList<ResponseContentUnionBattlePendant>()
                    list.add(it)
                    response.data = list
                    response.status = HttpURLConnection.HTTP_OK
                    response.timestamp = ServerTimeUtil.getInstance().serverTime
                    webView?.callAppInitTrigger(JSON.toJSONString(response))
                }
            }

            override fun onShareRequested() {
            }
        })
        // 处理H5通过JSBridge发起的调用
        webView?.setOnJSBridgeListener(object : CustomWebView.DefaultJsBridgeListener(
            ViewUtils.findFragmentActivity(this)
        ) {
            // Type "3" opens a dialog through the router service at once. Other types are posted
            // to the web view's queue: "1" opens the web activity, "5" requests a floating web
            // view, and any other type requests a web dialog.
            override fun openWebView2(url: String, type: String) {
                logger.info("openWebView: type: $type")
                if (TextUtils.equals(type, "3")) {
                    try {
                        val navigation = RouterHolder.getInstance().build("/common/dialog/webview")
                            .navigation() as CommonDialogRouteService

                        navigation.openDialog(url, context)
                    } catch (e: Exception) {
                        logger.warn(e.message)
                    }
                } else {
                    webView?.post {
                        when {
                            TextUtils.equals(type, "1") -> {
                                RouterHolder.getInstance().build("/web/activity")
                                    .withString("url", url)
                                    .navigation()
                            }

                            TextUtils.equals(type, "5") -> {
                                OwnerEventBus.getInstance().post(CommonDialogInteraction("LoadFloatWebView").setData(url))
                            }

                            else -> {
                                OwnerEventBus.getInstance().post(CommonDialogInteraction("WebDialog").setData(url))
                            }
                        }
                    }

                }
                // Called after routing for every type, as long as pendantData is set.
                pendantData?.let { data ->
                    onWebViewClick?.invoke(data)
                }
            }

            // A height of 0 leaves the size as is and only reports visibility.
            override fun controlPendant(isShow: Boolean, height: Int) {
                if (height != 0) {
                    // 按H5给出的高度取对应的dimen资源调整挂件高度
                    post {
                        try {
                            // The height names a dimen resource, e.g. 40 looks up "d_40". Any
                            // exception from the lookup is logged, and the height stays unchanged.
                            val heightPx = resources.getDimension(
                                ResourceUtils2.getDimenId(
                                    context,
                                    "d_$height"
                                )
                            )
                            // Keeps the current width and replaces only the height, with
                            // RelativeLayout parameters.
                            val layoutParams = RelativeLayout.LayoutParams(
                                layoutParams.width,
                                heightPx.toInt()
                            )
                            this@MarketingCampaignPendantViewChild.layoutParams = layoutParams
                        } catch (e: Exception) {
                            logger.error("controlPendantShowAndHide: ${e.message}")
                        }
                    }
                }
                logger.warn("controlPendantShowAndHide:" + pendant?.pendantName + "  " + isShow + "，height：$height")
                // Runs at once, before the resize posted above has been applied.
                notifyPendantShow(isShow)
            }

            override fun provideSystemInfo(): CustomWebView.SystemInfo {
                return CustomWebView.SystemInfo(LanguageUtil.getLanguage())
            }

            // Built anew on each call from the current profile cache and region.
            override fun provideUserAuth(): CustomWebView.UserAuth {
                return CustomWebView.UserAuth(
                    UserProfileCache.getInstance().userId2,
                    UserProfileCache.getInstance().token,
                    RegionManager.getManager().region,
                    UserProfileCache.getInstance().nickname
                )
            }

            @LoginCheck
            override fun onLogin() {
                // Opens the login screen through the router.
                RouterHolder.getInstance().build("/login/activity")
                    .navigation()
            }

            override fun openLiveChat() {
            }

            override fun openGiftPanel2() {
                // The gift-panel event is posted from the main scope on the main dispatcher.
                getMainScope().launch(Dispatchers.Main) {
                    OwnerEventBus.getInstance().post(GiftDialogInteraction("GiftClick"))
                }
            }

            override fun sensorsTrack2(eventName: String?, buriedPointJson: String?) {
                try {
                    val navigation =
                        RouterHolder.getInstance().build("/trace/gameunion")
                            .navigation() as TraceRouteService
                    navigation.tracePendantClick(
                        eventName,
                        buriedPointJson
                    )
                } catch (e: Exception) {
                    logger.warn(e.message)
                }
            }

            // Posts the same GiftClick event as openGiftPanel2, with a GiftClickInfo that carries
            // the id as a string, e.g. 12 becomes "12", plus fixed "", true and "" values.
            override fun locateGift(giftID: Int) {
                getMainScope().launch(Dispatchers.Main) {
                    OwnerEventBus.getInstance().post(
                        GiftDialogInteraction("GiftClick").setData(
                            GiftDialogInteraction.GiftClickInfo(
                                giftID.toString(),
                                "",
                                true,
                                ""
                            )
                        )
                    )
                }
            }
        })
    }

    /**
     * fullSize true uses url; false uses thumbnailUrl, or url when thumbnailUrl is null.
     */
    fun showPendant(fullSize: Boolean) {
        val data = pendantData ?: return
        val url = if (fullSize) {
            data.message.url
        } else {
            data.message.thumbnailUrl ?: data.message.url
        }
        loadPendantUrl(
            url,
            data.anchorId,
            data.liveCode,
            data.message,
            data.message.status,
            data.message.tag,
            data.message.special,
            data.message.target,
            data.message.image,
            data.message.imageMiosis
        )
    }

    fun pauseWebView() {
        // Loads a blank page before destroying, so the page stops before the view is torn down.
        webView?.loadBlankPage()
        webView?.destroyWebView()
    }

    /**
     * 向H5发送IM消息
     */
    fun sendImMessage(message: String) {
        // The message is forwarded unchanged, then logged.
        webView?.callAppRefreshTrigger(message)
        logger.info("sendIMToH5: $message")
    }

    /**
     * Only stores the data; nothing loads until showPendant is called.
     */
    fun setPendantData(pendantData: PendentData?) {
        this.pendantData = pendantData
    }
}
