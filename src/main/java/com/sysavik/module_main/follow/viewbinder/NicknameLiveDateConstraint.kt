/*
 * Left-aligns a composable with the nickname item and centers it vertically in the band from 1dp
 * below nickname down to livedate's top.
 */
package com.sysavik.module_main.follow.viewbinder

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class NicknameLiveDateConstraint(private val nickname :ConstrainedLayoutReference,private val livedate:ConstrainedLayoutReference):Function1<ConstrainScope,Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            // Sharing nickname's start edge lines both items up on one left edge.
            start.linkTo(nickname.start)
            top.linkTo(nickname.bottom,1.dp)
            bottom.linkTo(livedate.top)
        }
    }
}
