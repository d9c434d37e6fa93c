/*
 * Layout callback that writes the element's bounds, in window coordinates, into a shared state
 * that click handlers can read later.
 */
package com.sysavik.user.person.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow

internal class ButtonBoundsTracker(
    private val bntPosSize: MutableState<Rect>
) : (LayoutCoordinates) -> Unit {

    override fun invoke(coordinates: LayoutCoordinates) {
        // Each call replaces the previous Rect.
        bntPosSize.value = coordinates.boundsInWindow()
    }

}
