/*
 * Places an element horizontally centred in its parent, with its top edge 8dp below the bottom of
 * the avatar it is given.
 */
package com.sysavik.module_av.mlvb.ui.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.Unit

class AvatarBelowConstraints(val avatarRef: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(avatarRef.bottom, 8.dp)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
