/*
 * Top-anchored banner popup that renders rich text into one TextView and dismisses itself three
 * seconds after show. The constructor inflates the layout, pads it below any display cutout and
 * configures the popup window. setRichText handles link clicks: a click may navigate through
 * Router and, when the clicked node carries an event parameter, sends a tracking event through the
 * trace service looked up by router path.
 */
package com.sysavik.module_av.mlvb.ui.dialog

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import richtext.callback.LinkClickListener

import com.alibaba.fastjson.JSON
import com.learn.native_richtextpraser.RichTextParser as TextViewRenderer
import com.sysavik.lib_common.richtextparser.WebpRichTextImageBuilder
import com.sysavik.lib_common.service.traceservice.TraceRouteService
import com.sysavik.lib_common.service.traceservice.bean.sensor.SensorRegion
import com.sysavik.lib_common.util.StatusBarUtils
import com.sysavik.lib_common.util.kt.parseNumberOrString
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.showme.av.R

import extensions.setResetInfo
import richtext.param.ParamContext

import richtext.RichTextCodec

import app.aspect.LoginChecker

import net.weltevo.runtime.Router

import router.RouterHolder

import logging.LoggerFactory

class LiveRoomPopBanner(private var context: Context) : PopupWindow(context) {

    private val logger = LoggerFactory.getLogger("LiveRoomPopWindowBanner")
    private var contentView: View
    private var contentText: TextView? = null
    private var container: RelativeLayout? = null

    init {
        val inflater = LayoutInflater.from(context)
        contentView = inflater.inflate(R.layout.av_layout_campaign_banner, null)
        setContentView(contentView)
        contentText = getContentView().findViewById(R.id.tv_content)
        container = getContentView().findViewById(R.id.rl_container)
        // The context is cast to Activity here, so a non-Activity context throws, is caught and
        // logged, and gets no cutout padding. With a cutout present, the container is padded down
        // by the cutout height.
        try {
            if (StatusBarUtils.hasCutout(context as Activity)) {
                container?.setPadding(0, StatusBarUtils.getCutoutHeight(context), 0, 0)
            }
        } catch (e: Exception) {
            logger.error("setCutOut" + e.message)
        }
        contentText?.setResetInfo(null)
        configureWindow()
    }

    private fun setFullScreenFlags(view: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            view.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }

    private fun configureWindow() {
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = false
        isTouchable = true
        setBackgroundDrawable(null)//设置popwindow中背景，为transparent，指定成null
        inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        animationStyle = R.style.TopDialog_AnimationStyle
    }

    private fun trackEvent(
        eventName: String, dict: Map<String, String>,
        regionType: String,
    ) {
        // The payload holds the viewer id and nickname only when logged in, the region for
        // regionType or an empty string, and every dict entry except event, converted by
        // parseNumberOrString. For example, {event: e, pos: 2} yields region, pos and, if logged
        // in, the two accessor fields, sent as JSON under event name e.
        val params: MutableMap<String, Any> = mutableMapOf()
        if (LoginChecker.isLoggedIn()) {
            val userId = UserProfileCache.getInstance().uid
            params["accessor_id"] = userId
            val nickName = UserProfileCache.getInstance().nickName
            params["accessor_nickname"] = nickName
        }
        val region = SensorRegion.getSensorRegion(regionType)
        params["region"] = region ?: ""

        dict.filterNot { it.key == "event" }.forEach {
            params[it.key] = it.value.parseNumberOrString()
        }
        (RouterHolder.getInstance().build("/trace/gameunion").navigation() as TraceRouteService).tracePendantClick(
            eventName,
            JSON.toJSONString(params)
        )
    }

    fun getContext(): Context {
        return context
    }

    fun setRichText(str: String, isObserver: Boolean, userID: String, regionType: String) {
        // Set by onBeforeSetText while the text is applied and read later by the click handler. It
        // stays null unless the rendered node is a view node.
        var nodeParam: RichTextCodec.MapNode? = null
        TextViewRenderer.apply2TextView(contentText, str,
            ParamContext(object : LinkClickListener {
                override fun onLinkClicked(url: String) {
                    logger.info("onClickLink: $url")
                    // Navigation is skipped for empty links, for observers, and when the link's
                    // anchorId query parameter equals userID. For example, userID 42 with a link
                    // containing anchorId=42 does not navigate.
                    if (!TextUtils.equals(url, "") && !isObserver && !TextUtils.equals(userID,
                            Uri.parse(url).getQueryParameter("anchorId")
                        )) {
                        Router(
                            uri = url,
                            androidContext = getContext()
                        ).navigate()
                    }
                    // Tracking runs whether or not navigation happened, but only when the node's
                    // parameter map has an event entry. The map is cast on the assumption that
                    // every value is a String.
                    nodeParam?.maps?.takeIf { map ->
                        map.containsKey("event")
                    }?.let { map ->
                        (map["event"] as String?)?.let { event ->
                            @Suppress("UNCHECKED_CAST")
                            trackEvent(event, map as Map<String, String>, regionType)
                        }
                    }
                }
            }, WebpRichTextImageBuilder(context)
            ), onBeforeSetText = { node ->
                // only view nodes carry the click parameters
                nodeParam = (node as? RichTextCodec.ViewNode)?.param
            })
    }

    fun show() {
        showAtLocation(getContentView(), Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, 0)
        // Handler() binds to the calling thread's looper, so show must be called on a looper
        // thread. The banner dismisses itself 3000 ms after showing.
        Handler().postDelayed(
            {
                dismiss()
            }, 3000
        )
        // The immersive flags are set on the content view after showAtLocation has attached it.
        val view = getContentView()
        setFullScreenFlags(view)
    }

}
