/*
 * Pins a composable to its parent's top-end corner by linking its end and top edges to the
 * parent's matching edges.
 */
package com.sysavik.module_av.liveroomfollowguide.composeview

import androidx.constraintlayout.compose.ConstrainScope

/**
 * 父布局 [约束][ConstrainScope]代码块
 */
internal object ParentConstraintsBlock : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.top.linkTo(constrainAs.parent.top)
    }

}
