/*
 * Shows one noble-banner danmaku item in one of two modes on the same view. loadDanmakuResource
 * shows the static bubble with avatar, frame, nickname and message. It binds the text at once,
 * then fetches the bubble and badge images in the activity's lifecycle coroutine and reports the
 * result through the image-load callbacks. startAnimate hides that container, plays the
 * full-screen animation and sends taps either to the router or to a web dialog on the interaction
 * bus.
 */
package com.sysavik.module_av.mlvb.ui.widget

import android.content.Context
import android.text.Layout
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity

import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.NobleBannerNotificationEvent
import com.sysavik.lib_showme.interaction.CommonDialogInteraction
import com.sysavik.lib_showme.interaction.GiftDialogInteraction
import com.sysavik.module_av.mlvb.ui.floatview.WrapWidthFrameLayout
import com.sysavik.module_av.mlvb.utils.ImageCoroutinesUtils
import com.sysavik.showme.av.R

import app.view.setViewVisible

import rxbus.EventBus as InteractionBus
import logging.LoggerFactory
import net.telrira.lib.getLifecycleScope
import net.weltevo.runtime.Router
import activity.ActivityStack

import kotlinx.android.synthetic.main.layout_noble_danmaku.view.*
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NobleDanmakuChildView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
  WrapWidthFrameLayout(context, attributeSet) {

  /**
   * These hooks are set by the caller. A null hook means that event is dropped. If the context is
   * not a FragmentActivity, the coroutine never launches and neither image callback fires.
   */
  var onNetImageLoadSucceed: (() -> Unit)? = null
  var onNetImageLoadFailed: ((Throwable) -> Unit)? = null
  var onClickTrack: ((String) -> Unit)? = null
  private val logger = LoggerFactory.getLogger("NobleDanmakuChildView")
  init {
    inflate(context, R.layout.layout_noble_danmaku, this)
    initView()
  }

  /**
   * A null event is accepted. Every field read is null-safe, so the texts and image sources simply
   * become null.
   */
  fun loadDanmakuResource(event: NobleBannerNotificationEvent?) {
    logger.info("loadDanmakuResource() called with: event = $event")
    noble_container.isVisible = true
    animate_view.isVisible = false
    // 事件绑定
    iv_noble_avatar.setOnClickListener {
      // Uses the userId of the event that was bound when the listener was set.
      InteractionBus.getInstance().post(CommonDialogInteraction("UserCardClick").setData(event?.user?.userId))
    }
    // 头像
    ImageLoadUtils.loadAvatar(event?.user?.avatar, iv_noble_avatar)
    // 头像框
    ImageLoadUtils.load(event?.resource?.avatarBorder, iv_noble_avatar_border)
    // 设置消息文本
    tv_noble_msg.text = event?.resource?.content
    tv_nickname.text = event?.user?.nickname
    (context as? FragmentActivity)?.lifecycle?.getLifecycleScope()?.launch(CoroutineExceptionHandler { _, exception ->
      onNetImageLoadFailed?.invoke(exception)
    }) {
      // 加载气泡和徽章图片（可能抛错）
      val bubbleDrawable = ImageCoroutinesUtils.awaitImageDrawable(context, event?.resource?.bubbleUrl, true)
      // Either await can throw. The exception skips the rest of the block and goes to the
      // CoroutineExceptionHandler, which forwards it to onNetImageLoadFailed.
      val badgeDrawable = ImageCoroutinesUtils.awaitImageDrawable(context, event?.resource?.badgeUrl)
      // The bubble is required, so without it the whole load fails. A missing badge only hides the
      // badge view.
      if (bubbleDrawable == null) {
        onNetImageLoadFailed?.invoke(Throwable("图片获取失败"))
        return@launch
      }
      // 回到主线程更新 UI
      withContext(Dispatchers.Main) {
        if (badgeDrawable != null) {
          iv_badge.setViewVisible(true)
          val params = iv_badge.layoutParams as LinearLayout.LayoutParams
          params.height = tv_nickname.height
          // Scales the badge to the nickname's height and keeps its aspect ratio. For example, a
          // 60x20 badge next to a 30px nickname becomes 90x30.
          params.width = ((badgeDrawable.intrinsicWidth.toFloat() / badgeDrawable.intrinsicHeight) * params.height).toInt()
          iv_badge.layoutParams = params

          iv_badge.background = badgeDrawable
          // 有徽章时消息的起始边距
          val params1 = tv_noble_msg.layoutParams as ConstraintLayout.LayoutParams
          // The message margin depends on the badge: d_28 when there is a badge, and the else
          // branch uses d_32.
          params1.marginStart =
            AppContext.getContext().resources.getDimensionPixelSize(R.dimen.d_28)
          tv_noble_msg.layoutParams = params1
        } else {
          iv_badge.setViewVisible(false)
          val params1 = tv_noble_msg.layoutParams as ConstraintLayout.LayoutParams
          // 无徽章时消息的起始边距
          params1.marginStart =
            AppContext.getContext().resources.getDimensionPixelSize(R.dimen.d_32)
          tv_noble_msg.layoutParams = params1
        }
        cl_danmaku_bg.background = bubbleDrawable
        // Success is reported only after the bubble is set on the main thread.
        onNetImageLoadSucceed?.invoke()
      }
    }
  }

  /**
   * Each call sets a new click listener that replaces the old one, so taps always use the latest
   * event.
   */
  fun startAnimate(event: NobleBannerNotificationEvent?) {
    logger.info("startAnimate() called with: event = $event")
    noble_container.isVisible = false
    animate_view.isVisible = true
    animate_view.startAnimate(event?.resource?.fullscreenAnimationUrl, 0, NobleBannerAnimateCallback(event, this))
    animate_view?.setOnClickListener {
      val detailUrl: String? = event?.resource?.jumpUrl
      // A null or empty jumpUrl makes the tap do nothing. pointType is tracked only when it is not
      // empty.
      if (detailUrl is String && detailUrl != "") {
        // 点位打点
        val pointType = event?.resource?.pointType
        if (pointType is CharSequence && pointType.isNotEmpty()) {
          onClickTrack?.invoke(pointType)
        }
        if (detailUrl.startsWith("showme://")) {
          // 处理showme协议的URL
          var processedDetailUrl = detailUrl
          // Only "live?" links get the extra parameter with '&', since they already have a query
          // string.
          if (processedDetailUrl.startsWith("showme://live?")) {
            processedDetailUrl += "&from=floating"
          }
          Router(processedDetailUrl, ActivityStack.getInstance().getTopActivity()).go()
        } else {
          // 处理H5 URL
          InteractionBus.getInstance().post(
            GiftDialogInteraction("GameWebDialog").setData(detailUrl)
          )
        }
      }
    }
  }

  private fun initView() {

  }

  internal fun toAlignment(align: String): Layout.Alignment {
    when (align) {
      "left" -> return Layout.Alignment.ALIGN_NORMAL
      "center" -> return Layout.Alignment.ALIGN_CENTER
      "right" -> return Layout.Alignment.ALIGN_OPPOSITE
    }
    // Any other value, including an empty string, falls back to center.
    return Layout.Alignment.ALIGN_CENTER
  }


}
