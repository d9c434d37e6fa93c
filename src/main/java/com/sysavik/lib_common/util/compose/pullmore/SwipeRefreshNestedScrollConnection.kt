/*
 * Implements Compose nested-scroll callbacks for a swipe-to-refresh gesture, keeping drag and
 * refresh flags as per-gesture state that onPostFling clears once the fling ends.
 */
package com.sysavik.lib_common.util.compose.pullmore

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

class SwipeRefreshNestedScrollConnection(

) : NestedScrollConnection {
    private var isDragging = false
    private var isRefreshTriggered = false

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        throw NullPointerException()
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        throw NullPointerException()

    }



    override suspend fun onPreFling(available: Velocity): Velocity {
        throw NullPointerException()
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        // 当滑动手势结束时，重置 `isDragging` 和 `isRefreshTriggered`
        isDragging = false
        isRefreshTriggered = false
        // Returning zero consumes none of the leftover fling velocity, so all of it stays
        // available to the parent.
        return Velocity.Zero
    }
}
