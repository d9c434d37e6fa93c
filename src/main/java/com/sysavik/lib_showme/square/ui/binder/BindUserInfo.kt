/*
 * Payload callback for the userInfo key that rebinds the infoView header with the item's userInfo,
 * together with the outer binder's display mode and source page.
 */
package com.sysavik.lib_showme.square.ui.binder

import com.sysavik.lib_common.square.network.bean.SquareItemDetail
import com.sysavik.lib_showme.square.ui.widget.PostUserInfoView
import com.sysavik.lib_showme.R
import kotlin.jvm.internal.Lambda
import net.fennerel.lib.ItemViewHolder
import net.fennerel.lib.PayloadCondition

internal class BindUserInfo(
  private val holder: ItemViewHolder<SquareItemDetail>,
  private val data: SquareItemDetail,
  private val outer: SquareItemBinder
) : Lambda<Unit>(1), (PayloadCondition) -> Unit {

  /**
   * When the outer binder's displayMode is null, the mode falls back to 1.
   */
  override fun invoke(condition: PayloadCondition) {
    (holder.getView(R.id.infoView) as PostUserInfoView)
      .bindUser(data.userInfo, outer.displayMode ?: 1, outer.sourcePage)
  }

}
