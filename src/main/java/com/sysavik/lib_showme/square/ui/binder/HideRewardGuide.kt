/*
 * Payload callback for the showRewardGuide key that stops any running guide animation and hides
 * the reward-guide group in the item's view.
 */
package com.sysavik.lib_showme.square.ui.binder

import android.view.View
import com.sysavik.lib_common.square.network.bean.SquareItemDetail
import androidx.constraintlayout.widget.Group
import com.sysavik.lib_showme.R
import kotlin.jvm.internal.Lambda
import net.fennerel.lib.ItemViewHolder
import net.fennerel.lib.PayloadCondition

internal class HideRewardGuide(
  private val outer: SquareItemBinder,
  private val holder: ItemViewHolder<SquareItemDetail>
) : Lambda<Unit>(1), (PayloadCondition) -> Unit {

  override fun invoke(condition: PayloadCondition) {
    with(outer) {
      // The animation is read from the outer binder and may be null, in which case nothing is
      // cancelled.
      rewardGuideAnimation?.cancel()
    }
    (holder.getView(R.id.groupRewardGuide) as Group).visibility = View.GONE
  }

}
