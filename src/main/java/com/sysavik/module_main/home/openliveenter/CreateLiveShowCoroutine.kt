/*
 * Suspend function object that closes the plugin's menu, then gets the normal-live service from
 * the router and opens its live page.
 */
package com.sysavik.module_main.home.openliveenter

import com.sysavik.lib_showme.service.normallive.INormalLiveService
import kotlinx.coroutines.CoroutineScope
import router.RouterHolder

internal class CreateLiveShowCoroutine(
  private val plugin: OpenLiveEnterPlugin
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    plugin.closeMenu()
    val liveService = RouterHolder.getInstance().build("/normallive/service").navigation() as INormalLiveService
    // requireActivity throws if the plugin's fragment is not attached to an activity at this
    // point.
    liveService.openLivePage(plugin.fragment.requireActivity(), null)
  }
}
