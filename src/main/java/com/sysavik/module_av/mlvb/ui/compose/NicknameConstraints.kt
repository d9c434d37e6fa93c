/*
 * Centres an element horizontally in its parent and ties its bottom edge to the nickname's bottom.
 */
package com.sysavik.module_av.mlvb.ui.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.Unit

class NicknameConstraints(val nicknameRef: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        // With the 11dp margin, the element's bottom edge sits 11dp above the nickname's bottom.
        scope.bottom.linkTo(nicknameRef.bottom, 11.dp)
    }
}
