/*
 * Payload callback for the praiseInfo key that ignores the condition and copies the item's
 * praiseInfo into the btnPraise view.
 */
package com.sysavik.lib_showme.square.ui.binder

import com.sysavik.lib_common.square.network.bean.SquareItemDetail
import com.sysavik.lib_showme.square.ui.widget.PostPraiseActionButton
import com.sysavik.lib_showme.R
import kotlin.jvm.internal.Lambda
import net.fennerel.lib.ItemViewHolder
import net.fennerel.lib.PayloadCondition

internal class BindPraiseInfo(
  private val holder: ItemViewHolder<SquareItemDetail>,
  private val data: SquareItemDetail
) : Lambda<Unit>(1), (PayloadCondition) -> Unit {

  override fun invoke(condition: PayloadCondition) {
    // The cast to PostPraiseActionButton throws if the view with this id has another type.
    with(holder.getView(R.id.btnPraise) as PostPraiseActionButton) {
      praiseInfo = data.praiseInfo
    }
  }

}
