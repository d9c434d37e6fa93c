/*
 * Payload callback that ignores the condition and reruns the outer binder's bindCommentButton for
 * the captured holder and item whenever the comment count changes.
 */
package com.sysavik.lib_showme.square.ui.binder

import com.sysavik.lib_common.square.network.bean.SquareItemDetail
import kotlin.jvm.internal.Lambda
import net.fennerel.lib.ItemViewHolder
import net.fennerel.lib.PayloadCondition

internal class BindCommentNum(
  private val outer: SquareItemBinder,
  private val holder: ItemViewHolder<SquareItemDetail>,
  private val data: SquareItemDetail
) : Lambda<Unit>(1), (PayloadCondition) -> Unit {

  override fun invoke(condition: PayloadCondition) {
    with(outer) {
      bindCommentButton(holder, data)
    }
  }

}
