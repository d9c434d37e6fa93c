/*
 * Full-screen reward animation fed by a queue: createController builds a PostRewardAnimationQueue,
 * which hands PostRewardItem events to showItem. For VAP URLs whose item carries an avatar, the
 * avatar bitmap is loaded into bitmapCache first; otherwise playback starts at once. playAnimation
 * shows a shadow overlay and supplies texts and images to LiveRoomAnimateView, either through
 * tag-keyed callbacks or through an SVGA dynamic entity. On completion it hides the shadow and
 * asks the queue for the next item, and onShow stops any running animation and clears the cached
 * bitmaps.
 */
package com.sysavik.module_av.square.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAVideoEntity
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_common.util.setGone
import com.sysavik.lib_common.util.setVisible
import com.sysavik.module_av.mlvb.base.FloatViewBaseQueueView
import com.sysavik.module_av.mlvb.ui.widget.LiveRoomAnimateView
import com.sysavik.showme.av.R
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import logging.Logger2
import logging.LoggerFactory

class PostRewardFloatAnimateView : FloatViewBaseQueueView<PostRewardItem, PostRewardAnimationQueue> {

    companion object {

        /**
         * When the shadow view is absent, this helper and showShadow do nothing.
         */
        private fun hideShadow(view: PostRewardFloatAnimateView) {
            val view = view.findChildView<View>(R.id.view_anim_shadow) ?: return
            setGone(view)
        }

        private fun showShadow(view: PostRewardFloatAnimateView) {
            val view = view.findChildView<View>(R.id.view_anim_shadow) ?: return
            setVisible(view)
        }
    }

    /**
     * The map allows null values, but findChildView never stores a null, because a missing id
     * returns before insertion.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private val logger: Logger2 = LoggerFactory.getLogger("PostRewardFloatAnimateView")

    init {
        // rewardAnimateView must already be in the hierarchy when this block runs, or the !!
        // throws. The height is the d_375 pixel width times 2.1333334, truncated, so a width of
        // 1000 px gives 2133 px.
        val mLayoutParams: RelativeLayout.LayoutParams =
            findChildView<LiveRoomAnimateView>(R.id.rewardAnimateView)!!.layoutParams as RelativeLayout.LayoutParams
        val animateWidth = AppContext.instance.context.resources.getDimensionPixelSize(R.dimen.d_375)
        mLayoutParams.apply {
            width = animateWidth
            height = (animateWidth * 2.1333334F).toInt()
        }
        findChildView<LiveRoomAnimateView>(R.id.rewardAnimateView)!!.layoutParams =
            mLayoutParams

    }

    override fun onInit(context: Context) {


    }

    override fun setVisible(force: Boolean) {
    }

    fun <T : View> findChildView(id: Int): T? {
        return viewCache.getOrPut(id) { findViewById<View>(id) ?: return null } as T
    }

    override fun onShow() {
        findChildView<LiveRoomAnimateView>(R.id.rewardAnimateView)!!.stopAnimation()
        // Keys stay in the map with null values, and loadAvatar treats null as not loaded, so each
        // avatar is fetched again for the next item.
        for (entry in bitmapCache) {
            bitmapCache[entry.key] = null
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.av_post_reward_folat_animate

    }

    fun hideShadowLater() {
        // If the shadow view is missing, nothing is posted; otherwise hiding waits until the
        // view's message queue runs the posted task.
        findChildView<View>(R.id.view_anim_shadow)?.post {
            hideShadow(this)
        }
    }

    override fun createController(): PostRewardAnimationQueue {
        return PostRewardAnimationQueue(this)
    }

    /**
     * Avatar bitmaps keyed by avatar URL, where a null value counts as not cached.
     */
    private val bitmapCache = mutableMapOf<String, Bitmap?>()
    override fun showItem(event: PostRewardItem?) {
        logger.log("showEvent() called with: event = $event")
        if (event == null) return
        // Only VAP URLs wait for the avatar before playing, and fetchImage2 later reads it from
        // bitmapCache; other formats start at once, and getDynamicItem loads its own avatar.
        if (LiveRoomAnimateView.isVap(event.fullscreenAnimationUrl)) {
            val avatar = event.animation?.userAvatar
            if (!avatar.isNullOrEmpty()) {
                // the avatar has to be cached before the animation asks for it
                loadAvatar(avatar) {
                    playAnimation(event)
                }
            } else {
                playAnimation(event)
            }
        } else {
            playAnimation(event)
        }
    }

    private fun playAnimation(item: PostRewardItem) {
        // Showing the shadow is posted, while the animation starts right away on this call.
        findChildView<View>(R.id.view_anim_shadow)!!.post {
            showShadow(this@PostRewardFloatAnimateView)
        }
        findChildView<LiveRoomAnimateView>(R.id.rewardAnimateView)!!.startAnimate(
            item.fullscreenAnimationUrl,
            object : LiveRoomAnimateView.AnimateCallback {


                override fun fetchText2(tag: String?): String? {
                    logger.log("startAnim getString() called with: tag = $tag")

                    // A null tag, a missing animation or an unknown tag yields null; missing
                    // fields become empty text or quantity 0, so quantity 3 gives "x 3".
                    if (tag == null) return null
                    val animation = item.animation ?: return null
                    return when (tag) {
                        "rewardDesc" -> context.getString(R.string.tv_square_rewarded)
                        "userName" -> animation.userName ?: ""
                        "giftName" -> animation.giftNames ?: ""
                        "quantity" -> "x ${animation.quantity ?: 0}"
                        else -> null
                    }
                }

                override fun fetchImage2(tag: String?): Bitmap? {
                    logger.log("startAnim getBitmap() called with: tag = $tag")
                    // Returns a new bitmap made from the cached avatar, or null when the item has
                    // no avatar or its load failed, leaving the cache entry empty.
                    return bitmapCache[item.animation?.userAvatar ?: return null]?.let { cachedBitmap ->
                        Bitmap.createBitmap(
                            cachedBitmap
                        )
                    }
                }

                override fun getDynamicItem(videoItem: SVGAVideoEntity?): SVGADynamicEntity? {
                    // Uses the same four tags and texts as fetchText2, all drawn with one
                    // anti-aliased paint at d_15 size, and returns null when the item has no
                    // animation data.
                    val animation = item.animation ?: return null
                    val dynamicEntity = SVGADynamicEntity()
                    val textPaint = TextPaint()
                    textPaint.textSize = ScreenUtils.getDimension(R.dimen.d_15).toFloat()
                    textPaint.isAntiAlias = true
                    dynamicEntity.setDynamicText(
                        context.getString(R.string.tv_square_rewarded),
                        textPaint,
                        "rewardDesc"
                    )
                    dynamicEntity.setDynamicText(
                        "x ${animation.quantity ?: 0}",
                        textPaint,
                        "quantity"
                    )
                    dynamicEntity.setDynamicText(animation.userName ?: "", textPaint, "userName")
                    dynamicEntity.setDynamicText(animation.giftNames ?: "", textPaint, "giftName")
                    if (!TextUtils.isEmpty(animation.userAvatar)) {
                        // The avatar is attached only when loadDynamicImage2's asynchronous load
                        // finishes, so the entity can be returned before its avatar image is set.
                        loadDynamicImage2(
                            dynamicEntity, "userAvatar", animation.userAvatar ?: ""
                        )
                    }
                    return dynamicEntity
                }

                override fun onComplete() {

                    logger.log("startAnim onComplete() called")
                    findChildView<View>(R.id.view_anim_shadow)!!.post {
                        hideShadow(this@PostRewardFloatAnimateView)
                    }
                    (controller as PostRewardAnimationQueue).playNext()
                }
            })
    }


    /**
     * There is no failure handler, so a failed load leaves the key without an image and the
     * animation still plays.
     */
    private fun loadDynamicImage2(dynamicEntity: SVGADynamicEntity, key: String, value: String) {
        ImageLoadUtils.loadBitmap(
            context,
            value,
            "0x",
            object : SimpleTarget<Bitmap>() {

                override fun onResourceReady(
                    resource: Bitmap, transition: Transition<in Bitmap>?
                ) {
                    dynamicEntity.setDynamicImage(resource, key)
                }
            })
    }


    private fun loadAvatar(avatar: String?, listener: (() -> Unit)?) {
        logger.log("loadDynamicImage() called with: avatar = $avatar, listener = $listener")
        // Every branch calls the listener: at once for an empty or already cached avatar,
        // otherwise after the load succeeds or fails, so a failed avatar load still lets playback
        // start.
        if (avatar.isNullOrEmpty()) {
            listener?.invoke()
            return
        }
        if (bitmapCache[avatar] != null) {
            listener?.invoke()
            return
        }

        ImageLoadUtils.loadBitmapRadius(
            context,
            avatar,
            "0x",
            object : SimpleTarget<Bitmap>() {


                override fun onResourceReady(
                    resource: Bitmap, transition: Transition<in Bitmap>?
                ) {
                    logger.log("onResourceReady: ")
                    // The copy is stored under the avatar URL that showItem and fetchImage2 both
                    // use as the key.
                    bitmapCache[avatar] = Bitmap.createBitmap(resource)
                    listener?.invoke()
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    logger.log("onLoadFailed: ")
                    listener?.invoke()
                }
            },
            3000
        )
    }
}
