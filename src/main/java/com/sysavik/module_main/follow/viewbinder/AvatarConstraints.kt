/*
 * Constraint block for the avatar that centres it vertically by linking top and bottom to the
 * parent, and sets its start 16dp from the parent's start.
 */
package com.sysavik.module_main.follow.viewbinder

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object AvatarConstraints: Function1<ConstrainScope, Unit> {
        override fun invoke(scope: ConstrainScope) {
            with(scope) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)

                start.linkTo(parent.start, margin = 16.dp)
            }
        }
    }
