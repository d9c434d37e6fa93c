/*
 * Shows a fixed gift-info banner with its own background drawable and an HTML-formatted
 * introduction string. A tap posts forwardUrl on the event bus as a GameWebDialog request, but
 * only when the URL is not empty. The layout parameters give it a fixed size at the top centre.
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
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.interaction.GiftDialogInteraction
import rxbus.EventBus

class GiftInterstellarAdventureView : ConstraintLayout, GiftInfo {

  constructor(context: Context, forwardUrl: String) : super(context) {
    initView(context, forwardUrl)
  }

  private fun initView(context: Context, forwardUrl: String){
    val view = LayoutInflater.from(context)
      .inflate(R.layout.av_liveroom_view_gift_info_interstellar_adventure, this,true)
    setBackgroundResource(R.drawable.av_room_spec_gift_interstellar_adventure)

    view.findViewById<View>(R.id.tip2).let { tv->
      (tv as TextView?)?.let {
        it.text = Html.fromHtml(AppContext.applicationContext.resources.getString(R.string.interstellar_adventure_spc_gift_introduce))
      }
    }

    // With attachToRoot true, inflate returns this view itself, so the listener covers the whole
    // banner; an empty forwardUrl makes taps do nothing.
    view.setOnClickListener {
      if (forwardUrl.length > 0) {
        EventBus.getInstance().post(GiftDialogInteraction("GameWebDialog").setData(forwardUrl))
      }
    }
  }

  override fun getGiftInfoLayoutParams(): FrameLayout.LayoutParams {
    return FrameLayout.LayoutParams(ScreenUtils.getDimenPx(R.dimen.d_365), ScreenUtils.getDimenPx(R.dimen.d_56)).also {
      it.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
    }
  }

  override fun setGiftTag(tag: String?) {

  }

}
