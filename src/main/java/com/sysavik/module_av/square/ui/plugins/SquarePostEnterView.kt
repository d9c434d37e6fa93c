/*
 * Shows a block in the bottom-end corner of a full-size area and fades it in or out as a shared
 * Boolean state changes. The block's content comes from QuarePostEnterSingletons.content, which is
 * called inside the animated scope.
 */
package com.sysavik.module_av.square.ui.plugins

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
class SquarePostEnterView(
    private val stateVisible: State<Boolean>
) {
    @Composable
    fun Home() {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(bottom = 50.dp)
        ) {
            val (ref) = createRefs()
            // Reading stateVisible.value here ties recomposition to that state, so a change from
            // its holder starts the linear fade without any call into this class.
            AnimatedVisibility(visible = stateVisible.value, modifier = Modifier
                .constrainAs(ref){
                    end.linkTo(parent.end, 10.dp)
                    // These offsets add to the 50dp bottom padding, so the block sits 64dp above
                    // the bottom edge and 10dp in from the end.
                    bottom.linkTo(parent.bottom, 14.dp)
                }
                , enter = fadeIn(tween(easing = LinearEasing)),
                exit = fadeOut(tween(easing = LinearEasing))){
                QuarePostEnterSingletons.content(this)
            }
        }
    }
}
