/*
 * Route-builder callback that calls enableMyLantaRen on a live-room builder and does nothing when
 * the builder is null.
 */
package com.sysavik.module_main.home.openliveenter

import com.sysavik.lib_showme.service.liveroom.LiveRoomRouteBuilder

internal object LiveRoomCallback : (LiveRoomRouteBuilder?) -> Unit {
  override fun invoke(builder: LiveRoomRouteBuilder?) {
    builder?.enableMyLantaRen()
  }
}
