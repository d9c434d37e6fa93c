/*
 * Stacks an element 1 dp below the given reference, aligns it to the reference's start, and links
 * its bottom to the parent's bottom; its width and height both wrap content.
 */
package com.sysavik.user.dress_up.giftbubble.widget

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class NicknameConstraints(
    private val nickname: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(nickname.start)
        // Top and bottom are both linked while the height wraps content, so any spare room leaves
        // the element centred between the reference's bottom and the parent's bottom.
        scope.top.linkTo(nickname.bottom, margin = 1.dp)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.width = Dimension.wrapContent
        scope.height = Dimension.wrapContent
    }
}
