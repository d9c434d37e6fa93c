/*
 * Places an element directly after come, 2 dp from come's end and top-aligned with it; its width
 * stretches to fill the gap up to giftIcon's start, and its height wraps its content.
 */
package com.sysavik.user.dress_up.giftbubble.widget

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class GiftIconConstraints(
    private val come: ConstrainedLayoutReference,
    private val giftIcon: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(come.end, margin = 2.dp)
        scope.top.linkTo(come.top)
        scope.end.linkTo(giftIcon.start)
        // fillToConstraints makes the width equal to the space between come's end plus 2 dp and
        // giftIcon's start, so moving either reference changes this width.
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.wrapContent
    }
}
