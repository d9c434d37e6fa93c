/*
 * Plays queued gift animations in a floating view: showItem takes an AnimateEvent and, for VAP
 * animation URLs, first loads any http image entries into the shared bitmaps map before calling
 * playAnimation. playAnimation hands LiveRoomAnimateView a callback that supplies per-tag text,
 * the preloaded bitmaps and an SVGA dynamic entity. When an animation completes, the callback asks
 * the controller to play the next queued item. The bitmaps map is replaced only when a VAP item is
 * shown, and playback waits for the image loads to finish.
 */
package com.sysavik.module_av.mlvb.ui.floatview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Pair
import app.im.comment.AnimateEvent
import com.opensource.svgaplayer.SVGAVideoEntity
import com.opensource.svgaplayer.SVGADynamicEntity
import com.sysavik.lib_common.service.debugservice.DebugMgr
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.LanguageCacheUtil
import log.Logger
import com.sysavik.module_av.mlvb.base.FloatViewBaseQueueView
import com.sysavik.module_av.mlvb.ui.widget.LiveRoomAnimateView
import com.sysavik.showme.av.R
import floatcontrol.AnimatePresenter
import org.json.JSONObject
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

// 礼物的 悬浮动画。

class FloatViewAnimateView: FloatViewBaseQueueView<AnimateEvent, AnimatePresenter> {

    /**
     * Set in onInit from the inflated layout; until then every call on it is skipped by the
     * null-safe access.
     */
    var mAnimateView: LiveRoomAnimateView? = null
    /**
     * Maps an image tag to its loaded bitmap, filled by loadDynamicImages and read by fetchImage2;
     * null until the first VAP item is shown.
     */
    private var bitmaps: MutableMap<String, Bitmap>? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    // 加载 上传的图片动态变量, 替换sava里面占位图
    private fun loadDynamicImages(
        dynamicEntities: List<Pair<String, String>>,
        index: Int,
        listener: (() -> Unit)?,
    ) {
        // End of the chain: with two entries, index 0 and 1 load in turn and index 2 invokes the
        // listener once.
        if (index >= dynamicEntities.size) {
            listener?.invoke()
            return
        }
        val pair = dynamicEntities[index]
        // The next load starts only from this target's callbacks, so images load one at a time in
        // list order.
        ImageLoadUtils.loadBitmapRadius(context, pair.second, "0x", object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                Logger.log("loadDynamicImage onResourceReady key=${pair.first} value=${pair.second}")
                val copy = Bitmap.createBitmap(resource)
                bitmaps?.put(pair.first, copy)
                loadDynamicImages(dynamicEntities, index + 1, listener)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                Logger.log("loadDynamicImage onLoadFailed key=${pair.first} value=${pair.second}")
                // A failed image leaves its tag unset, so fetchImage2 returns null for it, but the
                // chain still continues and the animation still plays.
                loadDynamicImages(dynamicEntities, index + 1, listener)
            }
        }, 3000)
    }
    private fun playAnimation(event: AnimateEvent?) {
        val url = event?.fullscreenAnimationUrl
        DebugMgr.getInstance().log("动画", "队列抽出礼物动画，准备执行加载${event?.eventName}$url")
        mAnimateView?.startAnimate(url, object : LiveRoomAnimateView.AnimateCallback {
            // For the "text" tag the value is read as a JSON object keyed by language, so
            // {"en":"Hi"} with language "en" returns "Hi". With no matching key the method falls
            // through and returns the raw value. Other tags return their map value directly.
            override fun fetchText2(tag: String): String? {
                if (event != null) {
                    val textMap = event.textMaps
                    if (textMap != null) {
                        if ("text" == tag) {
                            if (textMap[tag] != null) {
                                try {
                                    val textJson = textMap["text"]
                                    if (textJson != null) {
                                        val jsonObject = JSONObject(textJson)
                                        val keys = jsonObject.keys()
                                        while (keys.hasNext()) {
                                            val next = keys.next()
                                            if (TextUtils.equals(next, LanguageCacheUtil.getLanguage())) {
                                                return jsonObject.optString(next)
                                            }
                                        }
                                    }
                                } catch (e: Exception) {
                                    // On a parse error the exception is logged and the method
                                    // falls back to the raw "text" value.
                                    e.printStackTrace()
                                    Logger.error("FloatViewMemberEnterView", "getConfigureError:" + e.message)
                                }
                            }
                        }
                        return textMap[tag]
                    }
                }
                return null
            }

            override fun fetchImage2(tag: String): Bitmap? {
                return bitmaps?.get(tag)
            }

            override fun getDynamicItem(videoItem: SVGAVideoEntity): SVGADynamicEntity? {
                // No dynamic entity is supplied unless the controller's activity listener has a
                // liveShow; its user is then passed to the event.
                val liveShow = controller?.activityListener?.liveShow
                return if (liveShow != null) {
                    val user = controller?.activityListener?.liveShow?.user
                    event?.getCustomEntity(context, videoItem, user)
                } else null
            }

            override fun onComplete() {
                val controller1 = controller
                // Chains the queue: each finished animation triggers playback of the next item.
                controller1?.playNext()
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.av_liveroom_float_animate
    }

    override fun createController(): AnimatePresenter {
        return AnimatePresenter(this)
    }

    /**
     * Non-VAP items, and VAP items with no http images, play at once; otherwise playback starts
     * from the last image load's callback.
     */
    override fun showItem(item: AnimateEvent?) {
        if (LiveRoomAnimateView.isVap(item?.fullscreenAnimationUrl)) {
            bitmaps = LinkedHashMap<String, Bitmap>()
            val dynamicEntities = ArrayList<Pair<String,String>>()
            item?.imgMaps?.entries?.forEach { entry ->
                if (entry.value?.startsWith("http") == true) {
                    dynamicEntities.add(Pair(entry.key, entry.value))
                }
            }
            if (dynamicEntities.isNotEmpty()) {
                // Posting defers the first image load to the root view's message queue rather than
                // starting it inside showItem.
                rootView.post {
                    loadDynamicImages(dynamicEntities, 0) {
                        playAnimation(item)
                    }
                }
            } else {
                playAnimation(item)
            }
        } else {
            playAnimation(item)
        }
    }

    override fun setVisible(visible: Boolean) {
    }

    override fun onInit(context: Context) {
        mAnimateView = findViewById(R.id.animate_view)
    }

    override fun onShow() {
        // Each call to onShow stops whatever animation the animate view is running.
        mAnimateView?.stopAnimation()
    }
}
