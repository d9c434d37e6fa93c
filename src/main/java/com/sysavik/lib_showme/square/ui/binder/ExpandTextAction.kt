/*
 * Click action that shows the full content and hides the expand button.
 */
package com.sysavik.lib_showme.square.ui.binder

import android.view.View
import android.widget.ImageView
import com.learn.native_richtextpraser.ui.RichTextView
import com.sysavik.lib_common.square.network.bean.SquareItemDetail
import kotlin.jvm.internal.Lambda

internal class ExpandTextAction(
  private val tvContent: RichTextView,
  private val content: String,
  private val btnExpand: ImageView,
  private val data: SquareItemDetail
) : Lambda<Unit>(0), () -> Unit {

  override fun invoke() {
    tvContent.text = content
    // Removes any line cap, such as the four-line limit that ExpandLayoutListener sets.
    tvContent.maxLines = Integer.MAX_VALUE
    btnExpand.visibility = View.GONE
    // This flag is read by ShowAllGetter, so the item's expanded state can show up as a showAll
    // payload change.
    data.showAll = true
  }
}
