/*
 * Abstract view-model contract for a home screen: select a showcase by id, and load
 * HomeTabChildItem lists for a showcase or for a front page through suspend calls.
 */
package com.sysavik.lib_showme.service.moduleprovider.homefragmentvm

import com.sysavik.lib_common.bean.HomeTabChildItem
import net.telrira.lib.ObservableViewModel

abstract class HomeFragmentVmBase : ObservableViewModel() {
    abstract fun selectShowcase(showcaseId: String)
    
    abstract suspend fun loadShowcaseItems(showcaseId: String, showcaseName: String, pageType: Int, frontPage: Int): List<HomeTabChildItem>

    abstract suspend fun loadFrontPageItems(frontPage: Int): List<HomeTabChildItem>

}
