/*
 * Contract for animating RecyclerView item holders: enter and exit run with a caller-supplied
 * Animator listener, alongside methods to reset or cancel a holder's animation.
 */
package app.ui.animator

import android.animation.Animator
import androidx.recyclerview.widget.RecyclerView

interface ViewHolderAnimator {
    fun resetAnimation(viewHolder: RecyclerView.ViewHolder)

    fun animateEnter(viewHolder: RecyclerView.ViewHolder,listener: Animator.AnimatorListener)

    fun cancelAnimation(viewHolder: RecyclerView.ViewHolder)

    fun animateExit(viewHolder: RecyclerView.ViewHolder,listener: Animator.AnimatorListener)
}
