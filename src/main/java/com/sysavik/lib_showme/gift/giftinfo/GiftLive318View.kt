/*
 * Shows a fixed gift-info banner with its own background and an HTML-formatted tip; a tap opens a
 * web dialog. At tap time the forwardUrl passed in at construction gets a query string with the
 * live code, anchor id, current language, region, user id and fixed path and tab values. The
 * result is posted on the event bus as a GameWebDialog request. anchorId and liveCode are kept as
 * fields so the click handler can add them to the URL.
 */
package com.sysavik.lib_showme.gift.giftinfo

import android.content.Context
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.LanguageUtil
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.interaction.GiftDialogInteraction
import com.sysavik.lib_showme.service.profile.UserProfileCache
import region.RegionManager
import settings.PreferenceManager
import rxbus.EventBus

class GiftLive318View : ConstraintLayout, GiftInfo {
  val anchorId: String?
  val liveCode: String?

  constructor(context: Context, forwardUrl: String, anchorId: String?, liveCode: String?) : super(context) {
    this.anchorId = anchorId
    this.liveCode = liveCode
    initView(context, forwardUrl)
  }

  private fun initView(context: Context, forwardUrl: String){
    val view = LayoutInflater.from(context)
      .inflate(R.layout.av_liveroom_view_gift_info_love314, this,true)
    setBackgroundResource(R.drawable.av_room_spec_gift_love314)

    view.findViewById<View>(R.id.tip2).let { tv->
      (tv as TextView?)?.let {
        it.text = Html.fromHtml(AppContext.applicationContext.resources.getString(R.string.gift_intro_314_love_tip2))
      }
    }

    // Language, region and uid are read when the tap happens, so the URL reflects the values
    // current at that moment.
    view.setOnClickListener{
        LanguageUtil.checkLanguage()
        if (forwardUrl.isNotEmpty()) {
          var url = forwardUrl
          url += "?LiveCode=" + liveCode +
            "&anchorId=" + anchorId +
           "&isApp=true&lang=" + PreferenceManager.getInstance().defaultLang +
           "&path=sweetTask&region=" + RegionManager.getManager().region +
           "&userId=" + UserProfileCache.getInstance().uid +
           "&selectTab=cupidArrival"
          EventBus.getInstance().post(GiftDialogInteraction("GameWebDialog").setData(url))
        }
    }
  }

  /**
   * Same fixed d_365 by d_56 size and top-centre gravity as the other gift-info banners.
   */
  override fun getGiftInfoLayoutParams(): FrameLayout.LayoutParams {
    return FrameLayout.LayoutParams(ScreenUtils.getDimenPx(R.dimen.d_365), ScreenUtils.getDimenPx(R.dimen.d_56)).also {
      it.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
    }
  }

  override fun setGiftTag(tag: String?) {

  }

}
