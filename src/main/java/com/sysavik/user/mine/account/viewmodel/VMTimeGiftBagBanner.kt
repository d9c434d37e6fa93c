/*
 * Declares only private state: a MutableLiveData for time gift bag banner info, and a logger
 * shared by all instances through the companion object.
 */
package com.sysavik.user.mine.account.viewmodel

import androidx.lifecycle.MutableLiveData
import com.sysavik.lib_common.bean.response.timegiftbag.ResponseTimeGiftBagBannerInfo
import logging.Logger2
import logging.LoggerFactory
import net.telrira.lib.ObservableViewModel

class VMTimeGiftBagBanner : ObservableViewModel() {

    private val bannerInfo = MutableLiveData<ResponseTimeGiftBagBannerInfo>()
    companion object {
        private val logger: Logger2 = LoggerFactory.getLogger("VMTimeGiftBagBanner")
    }


}
