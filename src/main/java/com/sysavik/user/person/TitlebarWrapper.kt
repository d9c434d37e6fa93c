/*
 * Composable content for the person center page, wrapped in a screen-fit layout. The title view is
 * aligned to the top-left of a full-size box. The bottom footer is added only when the viewed
 * profile is not the signed-in user.
 */
package com.sysavik.user.person

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.sysavik.lib_common.util.compose.composeScreenFit
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.user.person.view.PersonCenterBottomFootView
import com.sysavik.user.person.view.PersonCenterTitleBaseView

class TitlebarWrapper(private val view: PersonCenterTitleBaseView, private val activity: PersonCenterActivity, private val bottomView: PersonCenterBottomFootView) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        composeScreenFit {
            Box(modifier = Modifier.fillMaxSize()) {
                view.mainPage(Modifier.align(Alignment.TopStart))
                val center = activity.mVMPersonCenter
                // Compares the page's uid with the cached logged-in id. A match means the user is
                // on their own page, so no footer is drawn.
                if (center.uid == UserProfileCache.getInstance().getUserId()) {
                    // 自己不显示底部的
                } else {
                    bottomView.mainPage(Modifier.align(Alignment.BottomStart))
                }
            }
        }
    }
}
