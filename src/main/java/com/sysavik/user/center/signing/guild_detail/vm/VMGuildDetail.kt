/*
 * Loads a guild's detail, honor list, recommended anchors and the certification detail, each in
 * its own viewModelScope coroutine. Each loader posts a non-null result to its own SafeLiveData
 * for observers. The calls share no state and can run in any order. Only getGuildDetail drives the
 * loading flag.
 */
package com.sysavik.user.center.signing.guild_detail.vm

import com.sysavik.lib_common.bean.CertifyDetail
import com.sysavik.lib_common.bean.GuildAnchorBean
import com.sysavik.lib_common.bean.GuildEntity
import com.sysavik.lib_common.bean.GuildHonorBean
import com.sysavik.lib_common.http.ext.bodyOrNull
import com.sysavik.lib_common.http.ext.dataOrNull
import com.sysavik.lib_common.util.SafeLiveData
import kotlinx.coroutines.launch
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.viewModelScope
import app.video.ApiClient

class VMGuildDetail : ObservableViewModel() {

    /**
     * True only while getGuildDetail's request runs; the other loaders never change it.
     */
    val loading = SafeLiveData<Boolean>()
    val guildEntity = SafeLiveData<GuildEntity>()
    val certifyDetail = SafeLiveData<CertifyDetail>()
    val honorList = SafeLiveData<List<GuildHonorBean>>()
    val anchorList = SafeLiveData<List<GuildAnchorBean>>()

    fun getGuildDetail(associationId: String) {
        viewModelScope.launch {
            loading.postValue(true)
            try {
                // Only a non-null result is posted; on null guildEntity is not updated.
                ApiClient.getCoroutinesService().getGuildDetail(associationId).dataOrNull()?.let {
                    guildEntity.postValue(it)
                }
            } finally {
                // In finally so loading returns to false even when the request throws.
                loading.postValue(false)
            }
        }
    }

    fun getHonorList(associationId: String) {
        viewModelScope.launch {
            // On a null result honorList keeps whatever value it held before.
            ApiClient.getCoroutinesService().getGuildHonorList(associationId).dataOrNull()?.let {
                honorList.postValue(it)
            }
        }
    }

    fun getRecommendAnchorList(assocId: String) {
        viewModelScope.launch {
            ApiClient.getCoroutinesService().getGuildRecommendAnchorList(assocId).dataOrNull()?.let {
                anchorList.postValue(it)
            }
        }
    }

    fun getCertifyDetail() {
        viewModelScope.launch {
            // Unlike the other loaders, this reads the whole body with bodyOrNull and posts only
            // its detail field.
            ApiClient.getCoroutinesService().getCertifyDetail().bodyOrNull()?.let {
                certifyDetail.postValue(it.detail)
            }
        }
    }

}
