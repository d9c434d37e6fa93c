/*
 * Holds union battle pendant state in private LiveData fields. The only method shown,
 * refreshPendent, posts true to the loading flag.
 */
package com.sysavik.module_av.mlvb.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.squareup.moshi.Moshi
import com.sysavik.lib_common.aop.debounce.Debounce
import com.sysavik.lib_common.bean.response.game.ResponseContentUnionBattlePendant
import com.sysavik.lib_common.bean.response.game.ResponseUnionBattlePendant
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import logging.LoggerFactory
import net.telrira.lib.ObservableViewModel

class VMUnionBattle : ObservableViewModel() {
    companion object {
        private val moshi = Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()

        private val logger = LoggerFactory.getLogger("VMUnionBattle")
    }

    private val pendant = MutableLiveData<ResponseUnionBattlePendant>()

    private val pendantContent = MutableLiveData<ResponseContentUnionBattlePendant>()

    private val pendantDetail = MutableLiveData<ResponseContentUnionBattlePendant>()

    private val pendentLoading = MutableLiveData<Boolean>()

    @Debounce(2000)
    fun refreshPendent() {
        // postValue lets this run off the main thread, and LiveData delivers the value to
        // observers on the main thread.
        pendentLoading.postValue(true)
    }
}
