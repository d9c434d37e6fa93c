/*
 * Shows a gift-info banner whose content comes from VMCommonSpecGift. refresh hides the banner and
 * asks the view model for data. The view model's giftInfo LiveData then hands a
 * ResponseSpecGiftInfo to showGiftInfo, which fills the avatar, title, scrolling subtitle and
 * optional right button before making the banner visible. The view model is shared through the top
 * activity's ViewModelStore and observed with that activity as lifecycle owner, so initView has to
 * run before refresh touches the lateinit field. Any message emission from the view model hides
 * the banner, and child views that have been looked up are memoised in viewCache by id.
 */
package com.sysavik.lib_showme.gift.giftinfo

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.alibaba.fastjson.JSON
import com.learn.native_richtextpraser.common.ninepatch.NinePatchHelper
import com.sysavik.lib_common.bean.response.spec_gift.ResponseSpecGiftInfo
import com.sysavik.lib_common.service.traceservice.TraceRouteService
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.view.widget.MarqueeTextView
import com.sysavik.lib_common.util.ResourceUtils2
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_common.util.setWidth
import com.sysavik.lib_common.view.widget.DrawableTarget
import com.sysavik.lib_common.view.widget.RoundCornerRelativeLayout
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.gift.giftinfo.viewmodule.VMCommonSpecGift
import com.sysavik.lib_showme.interaction.GiftDialogInteraction
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.view.widget.AvatarWithLiving
import app.aspect.LoginChecker
import net.weltevo.runtime.Router
import router.RouterHolder
import rxbus.EventBus
import activity.ActivityStack
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class GiftCommonView(context: Context) :
  ConstraintLayout(context), GiftInfo {

  /**
   * Assigned in initView from the top activity's ViewModelProvider; refresh calls into it, so it
   * must be set before refresh is used.
   */
  lateinit var mVMCommonSpecGift: VMCommonSpecGift
  private val mContext: Context

  /**
   * Holds the subtitle marquee, which showGiftInfo creates anew and resetTip2 detaches; it is null
   * while no subtitle is shown.
   */
  var tip2: MarqueeTextView? = null

  /**
   * Last payload delivered by the view model, null included; refresh reads its isNeedRefresh field
   * to decide whether to fetch again.
   */
  private var giftInfo: ResponseSpecGiftInfo? = null

  private val viewCache = mutableMapOf<Int, View>()

  init {
    this.mContext = context
    initView(context)
  }

  /**
   * Hides the banner and removes the previous marquee from its container, so repeated renders
   * never stack more than one subtitle view.
   */
  private fun resetTip2() {
    visibility = GONE
    tip2?.let {
      (findViewCached(R.id.ll_tip2_container) as FrameLayout).removeView(it)
    }
    tip2 = null
  }

  private fun initView(context: Context) {
    LayoutInflater.from(context).inflate(R.layout.av_liveroom_view_gift_info_common, this)
    visibility = GONE
    // Because the provider is scoped to the top activity, every banner created in that activity
    // gets the same VMCommonSpecGift instance and observes the same LiveData.
    ViewModelProvider(ActivityStack.getInstance().getTopActivity() as ViewModelStoreOwner)[VMCommonSpecGift::class.java].also {
      mVMCommonSpecGift = it
      it.giftInfo.observe(ActivityStack.getInstance().getTopActivity() as LifecycleOwner) { info ->
        showGiftInfo(info)
      }

      // Any emission hides the banner; the emitted value itself is ignored.
      it.message.observe(ActivityStack.getInstance().getTopActivity() as LifecycleOwner) {
        visibility = GONE
      }
    }
  }

  /**
   * Fills the banner only when the payload is non-null and its css equals normal; in every other
   * case it stays hidden by resetTip2. Each element is shown or hidden according to whether its
   * field is null or empty.
   */
  private fun showGiftInfo(responseSpecGiftInfo: ResponseSpecGiftInfo?) {
    giftInfo = responseSpecGiftInfo
    resetTip2()
    // Returning here leaves the banner hidden and starts no image loads.
    if (!ImageLoadUtils.isContextValid(context)) {
      return
    }
    responseSpecGiftInfo?.let {
      with(it) {
        if (css == "normal") {
          if (!alertBackground.isNullOrEmpty()) {
            // The background arrives asynchronously and is applied to the whole banner once it is
            // ready.
            ImageLoadUtils.loadIntoTarget(mContext, alertBackground, object : DrawableTarget() {
              override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                super.onResourceReady(resource, transition)
                this@GiftCommonView.background = resource
              }
            })
          }
          if (!leftIconUrl.isNullOrEmpty()) {
            findViewCached(R.id.img_avatar).let { avatarWithLiving ->
              (avatarWithLiving as AvatarWithLiving).setAvatar(leftIconUrl, false, "style/2x")
            }
            findViewCached(R.id.rrl_avatar).let { rrl ->
              (rrl as RoundCornerRelativeLayout).visibility = VISIBLE
            }
          } else {
            findViewCached(R.id.rrl_avatar).let { rrl ->
              (rrl as RoundCornerRelativeLayout).visibility = GONE
            }
          }
          if (!title.isNullOrEmpty()) {
            findViewCached(R.id.tip1).let { tip1 ->
              (tip1 as TextView?)?.let {
                (tip1 as TextView).text = Html.fromHtml(title)
              }
            }
          }
          if (!subTitle.isNullOrEmpty()) {
            // A new marquee is built on each render and added to ll_tip2_container at full width;
            // resetTip2 removes it on the next render.
            tip2 = MarqueeTextView(mContext)
            tip2?.let {
              val lp = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
              )
              it.setPadding(0, 0, resources.getDimension(R.dimen.d_14).toInt(), 0)
              // 去掉默认间距
              it.includeFontPadding = false
              it.textSize = 11f
              it.setTextColor(resources.getColor(R.color.cCCFFFFFF))
              it.text = Html.fromHtml(subTitle)
              it.setValueText(subTitle)
              it.setSpeed(3)
              it.setScrollLocation(0)
              it.setMarqueeCallBack { }
              findViewCached(R.id.ll_tip2_container).apply {
                (this as FrameLayout).addView(it, lp)
              }
              (findViewCached(R.id.ll_tip2_container) as FrameLayout).visibility = VISIBLE
            }
          } else {
            (findViewCached(R.id.ll_tip2_container) as FrameLayout).visibility = GONE
          }

          if (!rightButtonImage.isNullOrEmpty()) {
            // The loaded bitmap is turned into a nine-patch drawable so the button image can
            // stretch across the button's width.
            Glide.with(mContext)
              .asBitmap()
              .load(rightButtonImage)
              .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                  val ninePatchDrawable = NinePatchHelper.create9PatchDrawable(
                    mContext,
                    resource,
                    ""
                  )
                  (findViewCached(R.id.tv_button) as ImageView).background = ninePatchDrawable
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
              })
            if (!rightButtonSize.isNullOrEmpty())
            {
              // The size string becomes a dimension resource name: rightButtonSize 60 looks up
              // d_60. A zero id leaves the button width as laid out.
              val dimenId = ResourceUtils2.getDimenId(mContext, "d_$rightButtonSize")
              if (dimenId != 0) {
                (findViewCached(R.id.tv_button) as ImageView).setWidth(resources.getDimension(dimenId).toInt())
              }
            }
            (findViewCached(R.id.fl_button_container) as FrameLayout).visibility = VISIBLE
            if (!rightButtonText.isNullOrEmpty()) {
              findViewCached(R.id.tv_button_text).let { tv ->
                (tv as TextView).text = Html.fromHtml(rightButtonText)
                tv.visibility = VISIBLE
              }
            } else {
              (findViewCached(R.id.tv_button_text) as TextView).visibility = GONE
            }

            if (!rightButtonTextImg.isNullOrEmpty()) {
              ImageLoadUtils.load(rightButtonTextImg,
                findViewCached(R.id.im_button_icon) as ImageView
              )
              (findViewCached(R.id.im_button_icon) as ImageView).visibility = VISIBLE
            } else {
              (findViewCached(R.id.im_button_icon) as ImageView).visibility = GONE
            }

            // The text-and-icon row is visible when either the text or the icon URL is present.
            // With empty text and an icon set it is still shown; only when both are empty is it
            // hidden.
            if (rightButtonTextImg.isNullOrEmpty()) {
              if (rightButtonText.isNullOrEmpty()) {
                findViewCached(R.id.ll_text_and_img).let { img ->
                  (img as LinearLayout).visibility = GONE
                }
              } else {
                findViewCached(R.id.ll_text_and_img).let { img ->
                  (img as LinearLayout).visibility = VISIBLE
                }
              }
            } else {
              findViewCached(R.id.ll_text_and_img).let { img ->
                (img as LinearLayout).visibility = VISIBLE
              }
            }
          } else {
            (findViewCached(R.id.fl_button_container) as FrameLayout).visibility = GONE
          }

          // Each render replaces the click listener, so a tap uses the latest payload's
          // redirectUrl; an empty URL makes the tap do nothing.
          setOnClickListener {
            if (!redirectUrl.isNullOrEmpty()) {
              redirectUrl?.let {
                if (it.startsWith("showme://")) {
                  Router(it, ActivityStack.getInstance().getTopActivity()).open()
                } else {
                  EventBus.getInstance().post(GiftDialogInteraction("GameWebDialog").setData(it))
                }
                this@GiftCommonView.traceMagicBoxClick()
              }
            }
          }

          // Shown only after every normal-style element has been set.
          visibility = VISIBLE
        }
      }
    }
  }

  private fun traceMagicBoxClick() {
    // accessor_id is added only for logged-in users; the map is sent as a JSON string to the
    // service resolved from the /trace/gameunion route.
    val traceParams = HashMap<String, String>()
    if (LoginChecker.isLoggedIn()) {
      val userId = UserProfileCache.getInstance().uid
      traceParams["accessor_id"] = userId
    }
    traceParams["enter_source"] = "礼物面板"
    val tracer = RouterHolder.getInstance().build("/trace/gameunion").navigation() as TraceRouteService
    tracer.tracePendantClick("MagicBoxGameInterview", JSON.toJSONString(traceParams))
  }

  fun refresh(giftId: String, mAnchorId: String, isCanRepeatRefresh: Boolean, itemType: String) {
    // Skips the request when repeat refresh is allowed, data is already loaded and isNeedRefresh
    // does not contain true. With isNeedRefresh false or null the current banner stays; with true,
    // or with no data loaded yet, it fetches again. When isCanRepeatRefresh is false it always
    // fetches.
    if (isCanRepeatRefresh && giftInfo != null && giftInfo!!.isNeedRefresh?.contains("true") != true)
    {
      return
    }
    visibility = GONE
    // The result returns through the giftInfo observer set up in initView, which passes it to
    // showGiftInfo.
    mVMCommonSpecGift.getSpecGiftInfo(giftId, mAnchorId, itemType)
  }

  override fun getGiftInfoLayoutParams(): FrameLayout.LayoutParams {
    // Fixed d_365 by d_56 size, pinned to the top centre of the parent FrameLayout.
    return FrameLayout.LayoutParams(ScreenUtils.getDimenPx(R.dimen.d_365), ScreenUtils.getDimenPx(R.dimen.d_56)).also {
      it.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
    }
  }

  // Looks up a view by id and keeps it for later lookups.
  fun findViewCached(id: Int): View? {
    // Only views that are found get cached, so a missing id is searched again on every call.
    var view = viewCache[id]
    if (view == null) {
      view = findViewById(id)
      if (view != null) viewCache[id] = view
    }
    return view
  }

  override fun setGiftTag(tag: String?) {

  }
}
