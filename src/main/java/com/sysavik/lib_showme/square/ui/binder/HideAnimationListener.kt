package com.sysavik.lib_showme.square.ui.binder

import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.sysavik.lib_showme.R

class HideAnimationListener(
  private val textView: TextView,
  private val firstIcon: ImageView,
  private val secondIcon: ImageView
) : Animation.AnimationListener {

  override fun onAnimationRepeat(animation: Animation?) {

  }

  /**
   * Hides the text and both icons only once the animation has finished, so they stay visible while
   * it plays. Their group is hidden too (it would show them again when the row is attached), and the
   * ended animation is dropped from each (a parent still draws a gone child that holds one).
   */
  override fun onAnimationEnd(animation: Animation?) {
    (textView.parent as View).findViewById<Group>(R.id.groupRewardGuide).visibility = View.GONE
    listOf(textView, firstIcon, secondIcon).forEach { it.clearAnimation() }
  }

  override fun onAnimationStart(animation: Animation?) {

  }

}
