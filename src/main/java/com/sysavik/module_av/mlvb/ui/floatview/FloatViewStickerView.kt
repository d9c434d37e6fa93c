/*
 * Shows an image sticker overlaid with rich text as a floating view, sizes it from the image's
 * aspect ratio, places it on screen and, once bound to a live room, lets the user drag it while
 * saving its position through VMStickerInfo. showSticker places a sticker from stored screen
 * ratios and clamps it on screen; showStickerAtPosition places it at an absolute point and records
 * its ratios. bindLiveRoom then saves the cached values and turns on dragging, and the drag
 * callbacks either save the new ratios or save a blank record. Text and placement should be set
 * before bindLiveRoom, because it saves whatever the fields hold at that moment. The context must
 * be an Activity that is also a ViewModelStoreOwner.
 */
package com.sysavik.module_av.mlvb.ui.floatview

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import rxbus.EventBus as InteractionBus
import com.bumptech.glide.request.transition.Transition
import com.learn.native_richtextpraser.RichTextParser as TextViewRenderer
import com.sysavik.lib_common.richtextparser.WebpRichTextImageBuilder
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.PrefUtils
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_common.util.StatusBarUtils
import com.sysavik.lib_common.view.widget.DrawableTarget
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.utils.ShowmeNavUtil
import com.sysavik.module_av.mlvb.base.FloatViewBaseView
import com.sysavik.module_av.mlvb.ui.interaction.CommonInteraction
import com.sysavik.module_av.mlvb.ui.viewmodel.VMStickerInfo
import com.sysavik.module_av.mlvb.ui.widget.TouchMoveLayout as RelativeLayoutTouchMove
import com.sysavik.showme.av.R
import floatcontrol.FloatStickerController
import kotlinx.android.synthetic.main.av_liveroom_float_sticker.view.*
import log.Logger
import net.weltevo.runtime.Router
import richtext.callback.LinkClickListener
import richtext.param.ParamContext

class FloatViewStickerView : FloatViewBaseView<FloatStickerController> {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onShow() {

    }
    override fun setVisible(force: Boolean) {

    }

    override fun getLayoutId(): Int {
        return R.layout.av_liveroom_float_sticker
    }

    /**
     * Null until onInit runs, and every save skips silently while it is null.
     */
    private var stickerViewModel: VMStickerInfo? = null

    /**
     * Dragging stays off here and is switched on only by bindLiveRoom.
     */
    override fun onInit(context: Context) {
        initViewModel()
        rl_sticker_container.setMoveEnabled(false)
    }

    /**
     * These cached sticker properties are what bindLiveRoom and the drag release save, so they
     * must be set before binding.
     */
    private var stickerScale = 0f
    private var stickerLayer = 0
    private var textColor = ""
    private var picUrl = ""

    /**
     * Posts the show or hide flag for the delete area on the interaction bus, where other
     * components receive it.
     */
    fun setStickerDeleteShowStatus(isShow: Boolean) {
        InteractionBus.getInstance().post(CommonInteraction("UpdateStickerDeleteArea").setData(isShow))
    }

    /**
     * Computed once when the view is built, from screen height less the scaled card width and
     * d_60, for example 2000 - (300 + 180) = 1520. It serves as the lower limit for the sticker's
     * bottom edge and as the first bound passed to setMoveBounds.
     */
    private var stickerMaxWidth = ScreenUtils.getScreenHeight() - (ShowmeNavUtil.getScaledCardWidth()+ScreenUtils.getDimensionPixelSize(R.dimen.d_60))
    private var stickerText=""

    /**
     * Keeps the raw text for later saves, then renders it with link clicks routed through Router.
     */
    fun setStickerTextContent(textContent: String) {
        stickerText=textContent
        TextViewRenderer.apply2TextView(
            tv_sticker_container,
            textContent,
            ParamContext(object : LinkClickListener {
                override fun onLinkClicked(url: String) {
                    Router(url, context).navigate()
                }
            }, WebpRichTextImageBuilder(context))
        )
    }


    override fun createController(): FloatStickerController {
        return FloatStickerController(this)
    }

    /**
     * Places the sticker from position ratios of the screen size and clamps it so that it stays
     * inside the right edge and above stickerMaxWidth.
     */
    fun showSticker(
        xRatio: Float,
        yRatio: Float,
        scale: Float,
        textColor: String,
        picUrl: String
    ) {
        stickerScale = scale
        stickerLayer = stickerLayer
        this.textColor = textColor
        this.picUrl = picUrl
        ImageLoadUtils.loadIntoTarget(
            context,
            picUrl,
            object : DrawableTarget() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    super.onResourceReady(resource, transition)
                    // Uses the width-to-height ratio, so the height follows the image, for example
                    // a 400x200 image at width 432 gives height 216.
                    val radio =
                        resource.intrinsicWidth * 1f / resource.intrinsicHeight
                    val layoutParams =
                        rl_sticker_container.layoutParams
                    // With a screen width of 1080 and scale 0.4, the width is 432.
                    val width: Float = ScreenUtils.getScreenWidth() * scale.toFloat()
                    val height = width / radio
                    layoutParams.width = width.toInt()
                    layoutParams.height = height.toInt()
                    rl_sticker_container.layoutParams = layoutParams
                    // Bounds match the container size so the background drawable fills it.
                    resource.setBounds(0, 0, width.toInt(), height.toInt())
                    tv_sticker_container.background = resource
                    // Keep the sticker inside the right edge of the screen
                    if (width + ScreenUtils.getScreenWidth() * xRatio - ScreenUtils.getScreenWidth() > 0) {
                        rl_sticker_container.x =
                            ScreenUtils.getScreenWidth() * xRatio - (width + ScreenUtils.getScreenWidth() * xRatio - ScreenUtils.getScreenWidth())
                    } else {
                        rl_sticker_container.x = ScreenUtils.getScreenWidth() * xRatio
                    }
                    // Keep the sticker above the lower bound of the movable area
                    if (ScreenUtils.getScreenHeight() * yRatio + StatusBarUtils.getStatusBarHeight(
                            context as Activity
                        ) + height - stickerMaxWidth > 0) {
                        rl_sticker_container.y =
                            ScreenUtils.getScreenHeight() * yRatio + StatusBarUtils.getStatusBarHeight(context as Activity) - (ScreenUtils.getScreenHeight() * yRatio + StatusBarUtils.getStatusBarHeight(
                                context as Activity
                            ) + height - stickerMaxWidth)
                    } else {
                        rl_sticker_container.y =
                            ScreenUtils.getScreenHeight() * yRatio + StatusBarUtils.getStatusBarHeight(context as Activity)
                    }
                    rl_sticker_container.visibility = View.VISIBLE
                }
            }
        )
    }


    private var anchorId: String = ""
    private var liveCode: String = ""
    /**
     * Becomes true only in bindLiveRoom and is reset by showStickerAtPosition.
     */
    private var isStickerLoaded = false
    private var hintTimer: CountDownTimer?=null
    private var stickerX = 0f
    private var stickerY = 0f
    /**
     * If the logged-in user's id equals anchorId and the sticker is bound, the request is ignored
     * so that the bound sticker keeps its state; otherwise the container toggles between VISIBLE
     * and INVISIBLE.
     */
    fun setStickerVisible(isShow: Boolean) {
        if (UserProfileCache.getInstance().getProfileOrNull() != null && anchorId == UserProfileCache.getInstance()
                .getProfileOrNull()?.userId) {
            if (isStickerLoaded) {
                return
            }
        }
        if (isShow)
            rl_sticker_container.visibility = View.VISIBLE
        else
            rl_sticker_container.visibility = View.INVISIBLE
    }

    /**
     * Treats (x, y) as the sticker's bottom-left corner. A sticker already bound is first replaced
     * by a blank saved record, and the loaded flag is cleared until bindLiveRoom runs again.
     */
    fun showStickerAtPosition(
        x: Float,
        y: Float,
        scale: Float,
        textColor: String,
        picUrl: String
    ) {
        if (isStickerLoaded) {
            pushStickerInfo()
        }
        isStickerLoaded = false
        stickerScale = scale
        stickerLayer = stickerLayer
        this.textColor = textColor
        this.picUrl = picUrl
        ImageLoadUtils.loadIntoTarget(
            context,
            picUrl,
            object : DrawableTarget() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    super.onResourceReady(resource, transition)
                    val radio =
                        resource.intrinsicWidth * 1f / resource.intrinsicHeight
                    val layoutParams =
                        rl_sticker_container.layoutParams
                    val width: Float = ScreenUtils.getScreenWidth() * scale.toFloat()
                    val height = width / radio
                    layoutParams.width = width.toInt()
                    layoutParams.height = height.toInt()
                    rl_sticker_container.layoutParams = layoutParams
                    resource.setBounds(0, 0, width.toInt(), height.toInt())
                    tv_sticker_container.background = resource
                    rl_sticker_container.x = x
                    rl_sticker_container.y = y - height
                    // While the first-move hint is still pending, the hint is right-aligned with a
                    // d_37 margin and placed d_30 above the sticker's top.
                    if (PrefUtils.getBoolean(
                            "live_room_is_first_long_move_sticker",
                            true
                        )
                    ) {
                        tv_move_hint.x =
                            (ScreenUtils.getScreenWidth() - (tv_move_hint.width * 1f + ScreenUtils.getDimensionPixelSize(R.dimen.d_37)))
                        tv_move_hint.y = y - height - ScreenUtils.getDimensionPixelSize(R.dimen.d_30)
                    }
                    // Stores the position as screen ratios, with the status bar removed from y,
                    // which is the inverse of the conversion in showSticker; for example x 648 /
                    // 1080 = 0.6.
                    stickerX =  rl_sticker_container.x* 1f / ScreenUtils.getScreenWidth()
                    stickerY = (rl_sticker_container.y - StatusBarUtils.getStatusBarHeight(context as Activity)) * 1f / ScreenUtils.getScreenHeight()
                    rl_sticker_container.visibility = View.VISIBLE
                }
            }
        )
    }



    /**
     * Saves a record with empty url, text and color, zero scale and position, and a final argument
     * of 1, where every other save passes 0.
     */
    private fun pushStickerInfo() {
        if (stickerViewModel == null) return
        stickerViewModel!!.saveStickerInfo(
            anchorId,
            liveCode,
            "",
            "",
            "",
            0f,
            0f,
            0f,
            1
        )
    }


    /**
     * Records the room ids, marks the sticker as loaded and saves the values cached by the earlier
     * placement and text calls, then shows the hint and enables dragging.
     */
    fun bindLiveRoom(anchorId: String, liveCode: String) {
        this.anchorId = anchorId
        this.liveCode = liveCode
        isStickerLoaded = true
        stickerViewModel?.saveStickerInfo(
            anchorId,
            liveCode,
            picUrl,
            stickerText,
            textColor,
            stickerScale,
            stickerX,
            stickerY,
            0
        )
        showMoveHint()
        // The top region starts d_81 below the status bar; this value and stickerMaxWidth are the
        // bounds handed to the drag layout.
        val stickerUpRegionY = ScreenUtils.getDimensionPixelSize(R.dimen.d_81) + StatusBarUtils.getStatusBarHeight(context as Activity)
        rl_sticker_container.setMoveBounds(stickerMaxWidth,stickerUpRegionY)
        rl_sticker_container.setMoveEnabled(true)
        rl_sticker_container.setTouchListener(object :
            RelativeLayoutTouchMove.TouchListener {
                // The first move hides the hint and shows the delete area.
                override fun onMove() {
                    tv_move_hint.visibility = View.INVISIBLE
                    setStickerDeleteShowStatus(true)
                }

                override fun onDown() {

                }

                // Forwards whether the sticker is over the delete area, which can be null, to the
                // bus.
                override fun onDeleteArea(isDeleteArea: Boolean?) {
                    InteractionBus.getInstance().post(CommonInteraction("IsMoveStickerDeleteArea").setData(isDeleteArea))
                }

                override fun onClick() {

                }
                override fun onUp() {
                    setStickerDeleteShowStatus(false)
                    // getLocationOnScreen includes the status bar, so y has it subtracted before
                    // conversion to a ratio, matching stickerY.
                    val location = IntArray(2)
                    rl_sticker_container.getLocationOnScreen(location)
                    val x: Float = location[0] * 1f
                    // Dropped into the top region: hide the sticker and clear it
                    if (location[1] < stickerUpRegionY) {
                        rl_sticker_container.visibility = View.INVISIBLE
                        pushStickerInfo()
                    } else {
                        val y: Float = (location[1] - StatusBarUtils.getStatusBarHeight(context as Activity)).toFloat()
                        stickerViewModel?.saveStickerInfo(
                            anchorId,
                            liveCode,
                            picUrl,
                            stickerText,
                            textColor,
                            stickerScale,
                            x * 1f / ScreenUtils.getScreenWidth(),
                            y * 1f / ScreenUtils.getScreenHeight(),
                            0
                        )
                    }
                    Logger.d(
                        "onUp------",
                        "x:" + location[0] + "----y:" + location[1]
                    )
                }
            })
    }


    /**
     * Runs only while the preference is still true and sets it to false at once, so the hint shows
     * once until that preference is reset.
     */
    private fun showMoveHint() {
        if (PrefUtils.getBoolean("live_room_is_first_long_move_sticker", true)) {
            tv_move_hint.visibility = View.VISIBLE
            PrefUtils.putBoolean("live_room_is_first_long_move_sticker", false)
            // A five-second timer hides the hint; onTick does nothing.
            hintTimer = object : CountDownTimer(5 * 1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {

                }

                override fun onFinish() {
                    tv_move_hint.visibility = View.INVISIBLE
                    // Drops the reference once the timer has finished.
                    hintTimer?.cancel()
                    hintTimer=null
                }
            }
            hintTimer?.start()
        } else {
            tv_move_hint.visibility = View.INVISIBLE
        }
    }

    /**
     * The cast fails unless the context is a ViewModelStoreOwner, and the view model is shared
     * with other users of the same owner.
     */
    private fun initViewModel() {
        stickerViewModel =
            ViewModelProvider(context as ViewModelStoreOwner)[VMStickerInfo::class.java]
    }

}
