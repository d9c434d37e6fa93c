/*
 * Renders the queued compose views and makes the view that renders them reachable through
 * plugin.guideView.
 */
package com.sysavik.module_av.liveroomfollowguide

import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.sysavik.module_av.liveroomfollowguide.composeview.ComposeViewShowQueueView

internal class AddFanGuideComposeContent(
    private val viewQueue: SnapshotStateList<@Composable () -> Unit>,
    private val plugin: AudienceFollowGuidePlugin
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // A new instance is built on each composition, since nothing remembers it, and it is
        // stored before Home() so dismiss calls reach it.
        val composeEl = ComposeViewShowQueueView(viewQueue)
        plugin.guideView = composeEl
        composeEl.Home()
    }
}
