/*
 * Switches the home screen to a tab requested through DeepLinkTabStore. While the fragment is
 * resumed it collects the store's flow and takes each non-empty id whose version is newer. It then
 * passes tabsLiveData to awaitMatching with a SUCCESS-state predicate, and when a loaded tab has
 * that id it moves both the ViewPager2 and the TitleTabView to it. An id with no matching tab is
 * sent to queryHomeTabChild with the current region. If the parsed result has data, the
 * /home/aggregate route is opened with regionCode and showcase_id.
 */
package com.sysavik.module_main.deeplinkad

import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import app.video.ApiClient
import com.sysavik.lib_common.bean.request.RequestHomeTabChild
import com.sysavik.lib_common.bean.request.RequestState
import com.sysavik.lib_common.http.ext.parseBody
import com.sysavik.lib_common.util.common.kt.awaitMatching
import androidx.lifecycle.repeatOnLifecycle
import com.sysavik.lib_common.view.widget.TitleTabView
import com.sysavik.module_main.R
import com.sysavik.module_main.home.HomeFragmentNew
import com.sysavik.module_main.home.plugins.BaseHomeFragmentNewPlugin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import region.RegionManager
import router.RouterHolder

class DeepLinkAdPlugin(fragment: HomeFragmentNew) :
    BaseHomeFragmentNewPlugin(fragment) {

    private val enabled = true

    override fun isViewCreated(): Boolean {
        return enabled
    }

    override fun onReady() {
        scope.launch(Dispatchers.Main.immediate) {
            val stateFlow = DeepLinkTabStore.flow
            // Declared outside repeatOnLifecycle so it lasts across pauses. When collection
            // restarts on resume and the flow gives back its current value, a version not above
            // dataV is skipped, so the same id is not handled twice. For example, if version 3 was
            // already handled, version 3 is skipped.
            var dataV = 0L
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                stateFlow.collect {
                    val flowVersion = stateFlow.getVersion()
                    if (flowVersion <= dataV) {
                        return@collect
                    }
                    dataV = stateFlow.getVersion()

                    val showcaseId = it

                    if (showcaseId.isNullOrEmpty()) {
                        return@collect
                    }

                    val fragment = this@DeepLinkAdPlugin.fragment

                    val stateData = fragment.viewModel?.tabsLiveData
                        ?.awaitMatching { it?.state == RequestState.State.SUCCESS }

                    var exists = false
                    // Tabs are checked in list order, and the first id match sets the pager and
                    // the tab strip to the same index. A null viewModel or null data gives an
                    // empty list, so the id goes straight to the query below.
                    for ((index, item) in (stateData?.data ?: emptyList()).withIndex()) {
                        if (item.id == showcaseId) {
                            fragment.requireView().findViewById<ViewPager2>(R.id.vp_home_content)
                                .setCurrentItem(index)
                            fragment.requireView().findViewById<TitleTabView>(R.id.view_tab).tab?.setCurrentItem(index)
                            exists = true
                            break
                        }
                    }

                    if (exists) {
                        return@collect
                    }

                    ApiClient.getCoroutinesService().queryHomeTabChild(
                        RequestHomeTabChild(showcaseId),
                        RegionManager.getManager().region
                    ).parseBody()?.let {
                        it.data?.apply {
                            RouterHolder.getInstance().build("/home/aggregate")
                                .withString("regionCode", RegionManager.getManager().region)
                                .withString("showcase_id", showcaseId)
                                .navigation()
                        }
                    }
                }
            }
        }
    }
}
