/*
 * A view model that uploads an avatar image and submits profile edits, each in its own coroutine
 * on viewModelScope. Each result is posted to a live data field for observers to pick up. When
 * resultOrNull yields null, nothing is posted, so observers see no change.
 */
package com.sysavik.user.person.completeuserinfo

import com.sysavik.lib_common.bean.ProfileInfoModifyReq
import com.sysavik.lib_common.http.ext.resultOrNull
import com.sysavik.lib_common.util.SafeLiveData
import kotlinx.coroutines.launch
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.viewModelScope
import okhttp3.MultipartBody
import okhttp3.RequestBody
import app.video.ApiClient
import java.io.File

class VMCompleteUserInfo : ObservableViewModel() {
    val avatarUrl = SafeLiveData<String>()
    val userCode = SafeLiveData<Int>()
    fun modifyAvatar(file: File) {
        viewModelScope.launch {
            // Sends the file as a multipart form part named "avatar", keeping the file's own name
            // as the filename.
            val part = MultipartBody.Part.createFormData(
                "avatar",
                file.name,
                RequestBody.create(MultipartBody.FORM, file)
            )
            ApiClient.getCoroutinesService().modifyAvatar(part).resultOrNull()?.let {
                avatarUrl.postValue(it.url)
            }
        }
    }

    fun modifyResume(profileInfo: ProfileInfoModifyReq) {
        viewModelScope.launch {
            // Posts the code from the response's detail object, which is null whenever detail is
            // absent.
            ApiClient.getCoroutinesService().modifyResume(profileInfo).resultOrNull()?.let {
                userCode.postValue(it.detail?.code)
            }
        }
    }

}
