/*
 * Rich-text link callback that builds a Router from the clicked URL and the content view's
 * context, then navigates to it.
 */
package com.sysavik.lib_showme.square.ui.binder

import com.learn.native_richtextpraser.ui.RichTextView
import net.weltevo.runtime.Router
import richtext.callback.LinkClickListener as LinkCallback

class LinkClickListener(private val tvContent: RichTextView) :
  LinkCallback {

  override fun onLinkClicked(url: String) {
    Router(url, tvContent.context).navigate()
  }

}
