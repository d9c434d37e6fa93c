package com.sysavik.module_av.liveroomfollowguide

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.sysavik.module_av.liveroomfollowguide.composeview.ComposeViewShowQueueView
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class AddFanGuideComposeContent(
    private val viewQueue: SnapshotStateList<Function2<Composer, Int, Unit>>,
    private val plugin: AudienceFollowGuidePlugin
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed and the composer allows skipping: reuse the previous content
        if ((changed and 0xb == 2) && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            // This key and label identify this lambda in composition traces; keep them paired with
            // the matching end call.
            traceEventStart(
                -919185090,
                changed,
                -1,
                "com.sysavik.module_av.liveroomfollowguide.AudienceFollowGuidePlugin.initBottomAddFanGuide.<anonymous>.<anonymous>.<anonymous> (AudienceFollowGuidePlugin.kt:281)"
            )
        }
        // Each recomposition that is not skipped builds a new queue view and makes it
        // plugin.guideView, so dismiss actions reach the latest one.
        val composeEl = ComposeViewShowQueueView(viewQueue)
        plugin.guideView = composeEl
        composeEl.Content(composer, 0)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
