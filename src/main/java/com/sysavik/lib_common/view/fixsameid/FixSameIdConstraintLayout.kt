/*
 * A ConstraintLayout that catches any Exception thrown while restoring its children's saved view
 * state, so a bad saved state is logged instead of crashing the screen.
 */
package com.sysavik.lib_common.view.fixsameid

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray

class FixSameIdConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : androidx.constraintlayout.widget.ConstraintLayout(context, attrs, defStyleAttr) {

  /**
   * 恢复状态出错时只记录日志，不抛出异常
   */
  override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>?) {
    try {
      // Only Exception is caught here; Errors still propagate to the caller.
      super.dispatchRestoreInstanceState(container)
    } catch (e: Exception) {
      log.Logger.error("FixSameIdConstraintLayout", "[dispatchRestoreInstanceState]", e)
    }
  }
}
