/*
 * A tappable colored text span that opens the web activity through the router with a fixed
 * community-norms page as its "url" extra.
 */
package com.sysavik.module_av.mlvb.streamer.obslive.fragment

import android.view.View
import router.RouterHolder
import app.span.ColorClickableSpan

class NormsLinkSpan: ColorClickableSpan() {


  override fun onClick(widget: View) {
    RouterHolder.getInstance().build("/web/activity")
      .withString("url",
        "https://home.company.example/info/CommunityNorms.html"
      )
      .navigation()
  }
}
