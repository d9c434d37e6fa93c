/*
 * Places the last-live time text directly below the title reference with a 1dp gap, aligns its
 * start with the nickname, and bounds its bottom by the parent's bottom.
 */
package com.sysavik.module_main.follow.viewbinder

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class NicknameConstraints(private val nickname: ConstrainedLayoutReference,private val elenumtitle: ConstrainedLayoutReference): Function1<ConstrainScope,kotlin.Unit> {
    override fun invoke(scope: ConstrainScope) {
        with(scope){
            start.linkTo(nickname.start)
            top.linkTo(elenumtitle.bottom, margin = 1.dp)
            bottom.linkTo(parent.bottom)
        }
    }
}
