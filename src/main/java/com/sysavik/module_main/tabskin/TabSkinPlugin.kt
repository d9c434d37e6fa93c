/*
 * Switches the main activity's bottom navigation bar between the built-in annual skin and the
 * default icons. On create, a cached preference flag applies the skin at once, so no network round
 * trip is needed before it shows. Once per process, a coroutine then queries the backend config on
 * the IO dispatcher. It stores or clears that flag and reapplies the result on the main thread.
 * applySkinInfo installs icon providers on V3HomeNavigationBar's companion and then fires
 * ActionListener through BusRegistry.
 */
package com.sysavik.module_main.tabskin

import androidx.annotation.UiThread
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.http.ext.parseResponse
import com.sysavik.lib_common.util.PrefUtils
import com.sysavik.lib_showme.view.widget.V3HomeNavigationBar
import com.sysavik.module_main.MainActivity
import com.sysavik.module_main.plugin.BaseMainActivityPlugin
import com.sysavik.module_main.tabskin.data.QueryDataByIdReq
import com.sysavik.module_main.tabskin.data.QueryDataByIdResp

import listener.ActionListener

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import net.telrira.lib.getLifecycleScope

class TabSkinPlugin(activity: MainActivity) : BaseMainActivityPlugin(activity) {

    /**
     * A null svgaIcons means no animation paths, and applySkinInfo then clears that provider.
     */
    class SkinInfo2(
        val selectedIcons: IntArray,
        val unSelectedIcons: IntArray,
        val svgaIcons: Array<String>?
    )

    companion object {
        // The remote skin query runs only once per process
        private var lifecycleObserved = false
    }

    @UiThread
    private fun applySkinInfo(skinInfo: SkinInfo2?) {
        if (skinInfo != null) {

            V3HomeNavigationBar.Companion.setSelectedIconsProvider({
                skinInfo.selectedIcons
            })
            V3HomeNavigationBar.Companion.setUnselectedIconsProvider({
                skinInfo.unSelectedIcons
            })
            // Passing null explicitly drops paths left by an earlier skin.
            skinInfo.svgaIcons?.let {
                V3HomeNavigationBar.Companion.setSvgaPathsProvider({ it })
            } ?: kotlin.run {
                V3HomeNavigationBar.Companion.setSvgaPathsProvider(null)
            }

        } else {
            // A null skin resets the bar to its defaults instead of leaving the previous providers
            // installed.
            V3HomeNavigationBar.Companion.initDefaults()
        }

        // Fired after every provider change, whether a skin or the defaults were applied.
        BusRegistry.create(ActionListener::class.java).onAction()
    }

    override fun onPluginCreate() {
        if (PrefUtils.getBoolean("2023_annual", false)) {
            applySkinInfo(DefaultSkins.getSkinInfo())
        }

        // The flag is set before the request, so a failed request is not retried later in this
        // process.
        if (!lifecycleObserved) {
            lifecycleObserved = true
            activity.lifecycle.getLifecycleScope().launch(Dispatchers.IO) {

                val req = QueryDataByIdReq("home_tab_skin")
                val response = try {
                    TabSkinServiceProvider.getApi().queryDataById(req)
                } catch (e: IOException) {
                    // A network failure keeps the cached flag and the skin already applied.
                    return@launch
                }
                val data = response.parseResponse<QueryDataByIdResp>()
                // If the list is null, nothing changes. A list with no enabled home_tab_skin entry
                // for 2023_annual yields null, for example one whose is_enable is "disable", and
                // that clears the flag and restores defaults.
                val tabSkin = data?.data?.firstOrNull {
                    it.formKey == "home_tab_skin" &&
                        it.home_tab_skin_key == "2023_annual" &&
                        it.is_enable == "enable"
                } ?: run {
                    if (data?.data == null) return@launch
                    null
                }

                if (tabSkin != null) {
                    PrefUtils.putBoolean("2023_annual", true)
                    // Switches to Main because applySkinInfo is marked @UiThread.
                    withContext(Dispatchers.Main) {
                        applySkinInfo(DefaultSkins.getSkinInfo())
                    }
                } else {
                    PrefUtils.remove("2023_annual")
                    withContext(Dispatchers.Main) {
                        applySkinInfo(null)
                    }
                }
            }
        }
    }
}
