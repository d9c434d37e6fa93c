/*
 * A ConstraintLayout whose children can be mirrored horizontally: applyGravity swaps each opted-in
 * child's left and right constraints and margins, switches its background, and recurses into
 * nested layouts of this type. Children get LRLayoutParams, filled from layout_auto_gravity and
 * the two background attributes in XML.
 */
package com.sysavik.lib_common.view.msg

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysavik.commonlib.R

open class GravityConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  /**
   * leftGravity records the side the child is on now and starts true, so applyGravity(true) on
   * fresh params changes nothing; -1 means no background resource is set.
   */
  class LRLayoutParams : ConstraintLayout.LayoutParams {
    var leftGravity = true//控件是想左边的
    var leftBkRes = -1
      private set
    var rightBkRes = -1
      private set
    var autoGravity = false //自动
      private set

    constructor(width: Int, height: Int) : super(width, height)
    constructor(source: ViewGroup.LayoutParams?) : super(source)
    constructor(source: ConstraintLayout.LayoutParams) : super(source)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
      // With no context the XML attributes are skipped and the defaults stay: no auto gravity and
      // no backgrounds.
      if (context == null) {
        return
      }
      val ta =
          context.obtainStyledAttributes(attrs, R.styleable.GravityConstraintLayout_Layout)

      autoGravity = ta.getBoolean(
          R.styleable.GravityConstraintLayout_Layout_layout_auto_gravity,
          autoGravity
      )
      leftBkRes = ta.getResourceId(
          R.styleable.GravityConstraintLayout_Layout_layout_left_bk_res_id,
          leftBkRes
      )
      rightBkRes = ta.getResourceId(
          R.styleable.GravityConstraintLayout_Layout_layout_right_bk_res_id,
          rightBkRes
      )
      ta.recycle()
    }
  }

  open fun applyGravity(toLeft: Boolean) {
    val count = childCount
    for (i in 0 until count) {
      val child = getChildAt(i)
      val lp = child?.layoutParams
      val lrlp = lp as? LRLayoutParams
      // Only children flagged autoGravity are touched, and only when the side changes, so two
      // calls with the same value never swap back.
      if (lrlp != null && lrlp.autoGravity && lrlp.leftGravity != toLeft) {
        lrlp.leftGravity = toLeft
        //影响的就四个方向
        val outLeftToLeft = lrlp.leftToLeft
        val outLeftToRight = lrlp.leftToRight
        val outRightToLeft = lrlp.rightToLeft
        val outRightToRight = lrlp.rightToRight
        val leftMargin = lrlp.leftMargin
        val rightMargin = lrlp.rightMargin

        if (toLeft) {
          if (lrlp.leftBkRes != -1) {
            child.setBackgroundResource(lrlp.leftBkRes)
          }
        } else {
          if (lrlp.rightBkRes != -1) {
            child.setBackgroundResource(lrlp.rightBkRes)
          }
        }

        // Mirroring example: a child with leftToLeft = parent and leftMargin 16 ends with
        // rightToRight = parent and rightMargin 16.
        lrlp.rightToRight = outLeftToLeft
        lrlp.rightToLeft = outLeftToRight
        lrlp.leftToRight = outRightToLeft
        lrlp.leftToLeft = outRightToRight

        lrlp.leftMargin = rightMargin
        lrlp.rightMargin = leftMargin

        // Setting the params again makes the view lay out with the swapped constraints.
        child.layoutParams = lrlp
        // Nested layouts are visited only when this child was itself swapped.
        if (child is GravityConstraintLayout) {
          child.applyGravity(toLeft)
        }
      }
    }
  }

  override fun generateDefaultLayoutParams(): LRLayoutParams {
    return LRLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
  }

  /**
   * Only LRLayoutParams pass, so other params given to addView are converted through
   * generateLayoutParams.
   */
  override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean {
    return p is LRLayoutParams
  }

  override fun generateLayoutParams(attrs: AttributeSet?): ConstraintLayout.LayoutParams {
    return LRLayoutParams(context, attrs)
  }

  override fun generateLayoutParams(p: ViewGroup.LayoutParams?): ViewGroup.LayoutParams {
    // ConstraintLayout params go through the copying constructor, so their constraints are kept.
    if (p is ConstraintLayout.LayoutParams) {
      return LRLayoutParams(p)
    }
    return LRLayoutParams(p)
  }
}
