package com.sysavik.lib_showme.square.ui.binder

import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView

class HideAnimationListener(
  private val textView: TextView,
  private val firstIcon: ImageView,
  private val secondIcon: ImageView
) : Animation.AnimationListener {

  override fun onAnimationRepeat(animation: Animation?) {

  }

  /**
   * Hides the text and both icons only once the animation has finished, so they stay visible while
   * it plays.
   */
  override fun onAnimationEnd(animation: Animation?) {
    textView.visibility = View.GONE
    firstIcon.visibility = View.GONE
    secondIcon.visibility = View.GONE
  }

  override fun onAnimationStart(animation: Animation?) {

  }

}
