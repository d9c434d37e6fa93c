/*
 * Coroutine body that broadcasts playback as on when the given entity's pull-stream URL is
 * non-empty, and as off when it is null or empty.
 */
package com.sysavik.module_av.lantaren.video

import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.ibus.BusRegistry
import kotlinx.coroutines.CoroutineScope
import listeners.PlaybackListener

internal class SetPullStreamFlagCoroutine(private val entity: LiveShowEntity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        BusRegistry.create(PlaybackListener::class.java)
            .onPlaybackToggled(
                !entity.getPullStreamUrl().isNullOrEmpty()
            )
    }
}
