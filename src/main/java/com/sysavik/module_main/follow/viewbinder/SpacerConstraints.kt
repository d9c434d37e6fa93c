/*
 * Uses the same links as NicknameConstraints but with no top margin; LiveItemContent applies it to
 * the Spacer that holds liveTimeRef when no last-live time is shown.
 */
package com.sysavik.module_main.follow.viewbinder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class SpacerConstraints(private val nickname: ConstrainedLayoutReference,private val elenumtitle: ConstrainedLayoutReference): Function1<ConstrainScope,kotlin.Unit> {
    override fun invoke(scope: ConstrainScope) {
        with(scope){
            start.linkTo(nickname.start)
            top.linkTo(elenumtitle.bottom)
            bottom.linkTo(parent.bottom)
        }
    }
}
