/*
 * Draws the welcome view for the item currently held in the given state, with no animation,
 * re-reading the state on each call.
 */
package com.sysavik.module_av.enterwelcome.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.sysavik.lib_common.bean.userwelcome.UserWelCome

internal class ViewOnlyContent(private val data: State<UserWelCome?>) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        MemberEnterWelcomeView.content(data = data.value)
    }
}
