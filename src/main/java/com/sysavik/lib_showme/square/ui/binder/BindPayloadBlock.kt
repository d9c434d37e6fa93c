/*
 * Each key string matches one registered in PayloadFieldsConfig, and each is paired through the
 * condition's then with a callback object that rebinds that field's views.
 */
package com.sysavik.lib_showme.square.ui.binder

import com.sysavik.lib_common.square.network.bean.SquareItemDetail
import kotlin.jvm.internal.Lambda
import net.fennerel.lib.ItemViewHolder
import net.fennerel.lib.PayloadCondition

// Rebinds only the parts of the item whose payload field changed
internal class BindPayloadBlock(
  private val holder: ItemViewHolder<SquareItemDetail>,
  private val data: SquareItemDetail,
  private val outer: SquareItemBinder
) : Lambda<Unit>(1), (PayloadCondition) -> Unit {

  override fun invoke(condition: PayloadCondition) {
    // New callback objects are built for all six keys on every call, each capturing the same
    // holder, item and outer binder.
    with(condition) {
      "userInfo".then(BindUserInfo(holder, data, outer))
      "praiseInfo".then(BindPraiseInfo(holder, data))
      "commentNum".then(BindCommentNum(outer, holder, data))
      "giftNum".then(BindGiftNum(outer, holder, data))
      "showRewardGuide".then(HideRewardGuide(outer, holder))
      "showAll".then(BindShowAll(outer, holder, data))
    }
  }
}
