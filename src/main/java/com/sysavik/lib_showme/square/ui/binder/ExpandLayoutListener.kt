package com.sysavik.lib_showme.square.ui.binder

import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import com.learn.native_richtextpraser.ui.RichTextView

// After the first layout, collapses long content to 4 lines and shows the expand button
class ExpandLayoutListener(
  private val tvContent: RichTextView,
  private val btnExpand: ImageView
) : ViewTreeObserver.OnGlobalLayoutListener {

  override fun onGlobalLayout() {
    // Line count is only known after layout, so the check runs here and not at bind time.
    if (tvContent.lineCount <= 4) {
      btnExpand.visibility = View.GONE
    } else {
      tvContent.maxLines = 4
      btnExpand.visibility = View.VISIBLE
    }
    // Removed after one pass so setting maxLines does not trigger the check again.
    tvContent.viewTreeObserver.removeOnGlobalLayoutListener(this)
  }
}
