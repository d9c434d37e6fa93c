/*
 * Shows a post entry icon at the bottom end of a full-size layout, fading it in and out as a
 * caller-supplied Boolean state changes. The class keeps the State and reads its value inside
 * Home, so Home is redrawn whenever that value flips. The icon itself comes from
 * SquarePostSingletons.content.
 */
package com.sysavik.module_av.square.ui.activity

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

@Stable
internal class SquarePostEnterView(stateVisible:State<Boolean>) {
  private  val visibleState= stateVisible
    @Composable
    fun Home(){
        val rootModifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(bottom = 50.dp)
        ConstraintLayout(
            modifier = rootModifier
        ) {
            // Only one reference is needed, for the animated wrapper that holds the icon.
            val (postEnterView) = createRefs()
            // Reading visibleState.value here ties this block to the state, so toggling it starts
            // the linear fade-in or fade-out.
            AnimatedVisibility(visible = visibleState.value, modifier = Modifier
             .constrainAs(postEnterView){
                 end.linkTo(parent.end, margin = 10.dp)
                 // These margins add to the root's 50dp bottom padding, so the icon sits 64dp
                 // above the bottom edge and 10dp in from the end.
                 bottom.linkTo(parent.bottom, margin = 14.dp)
             }, enter = fadeIn(animationSpec = tween(easing = LinearEasing)), exit = fadeOut(animationSpec = tween(easing = LinearEasing)), content =SquarePostSingletons.content)
        }
    }
}
