/*
 * Fetches the current user's share-invite authority from the coroutine API service and exposes it
 * as string LiveData. Calling getInviteAuthority launches the request in the view model's scope
 * and posts the parsed data field to inviteAuthority. Observers read inviteAuthority through
 * getInviteAuthorityLiveData.
 */
package com.sysavik.module_av.mlvb.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.sysavik.lib_common.bean.response.invitesystem.ResponseInviteAuthority
import com.sysavik.lib_common.http.ext.parseResponse
import kotlinx.coroutines.launch
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.viewModelScope
import logging.LoggerFactory
import app.video.ApiClient

class VMInviteSystem: ObservableViewModel() {

    companion object {
        // log
        private val logger = LoggerFactory.getLogger("VMInviteSystem")

    }

    private val inviteAuthority: MutableLiveData<String> = MutableLiveData()

    fun getInviteAuthority() {
        viewModelScope.launch {
            val response = ApiClient.getCoroutinesService().getMyShareInvite()
            val parseResponse = response.parseResponse<ResponseInviteAuthority>()
            with(inviteAuthority) {
                // A null parse result or a null data field is posted as null, not skipped.
                postValue(parseResponse?.data)
            }
        }
    }

    fun getInviteAuthorityLiveData(): MutableLiveData<String> = inviteAuthority

}
