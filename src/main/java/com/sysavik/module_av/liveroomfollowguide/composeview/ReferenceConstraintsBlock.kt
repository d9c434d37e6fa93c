/*
 * Places a composable 13dp inside the parent's end edge and lines it up vertically with the given
 * anchor reference.
 */
package com.sysavik.module_av.liveroomfollowguide.composeview

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * [ConstrainedLayoutReference] 的 [约束][ConstrainScope]代码块
 *
 * @param anchorReference [ConstrainedLayoutReference] 要依附的作为锚点的 [ConstrainedLayoutReference]
 */
internal class ReferenceConstraintsBlock(
        private val anchorReference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.end.linkTo(constrainAs.parent.end, margin = 13.dp)
        // Linking both top and bottom to the anchor centers this composable on the anchor
        // vertically, even when the two heights differ.
        constrainAs.top.linkTo(anchorReference.top)
        constrainAs.bottom.linkTo(anchorReference.bottom)
    }

}
