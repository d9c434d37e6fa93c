/*
 * Anchors an element to the parent's top-start corner with a fixed 169 by 40 dp size; it has no
 * end or bottom link, so the fixed size alone bounds it.
 */
package com.sysavik.user.dress_up.giftbubble.widget

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object ComboTextConstraints : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(scope.parent.top)
        scope.width = Dimension.value(169.dp)
        scope.height = Dimension.value(40.dp)
    }
}
