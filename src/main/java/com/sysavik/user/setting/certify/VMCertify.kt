/*
 * Loads and submits identity certification through the coroutine API service, publishing the
 * returned detail to one shared LiveData. Both methods run in the view model's scope and post only
 * when parseResponse yields a non-null result, so a submission refreshes the same observers as a
 * load.
 */
package com.sysavik.user.setting.certify

import app.video.ApiClient
import com.sysavik.lib_common.bean.CertifyDetail
import com.sysavik.lib_common.http.ext.parseResponse
import com.sysavik.lib_common.util.SafeLiveData
import kotlinx.coroutines.launch
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.getViewModelScope
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class VMCertify: ObservableViewModel() {

    val certifyDetail = SafeLiveData<CertifyDetail>()

    fun loadCertifyDetail() {
        getViewModelScope().launch {
            ApiClient.getCoroutinesService().getCertifyDetail().parseResponse()?.apply {
                certifyDetail.postValue(detail)
            }
        }
    }

    fun submitCertify(idCardFace: File, idCardBack: File, idCode: String, idName: String) {
        getViewModelScope().launch {
            // Each image becomes a form part named after its server field and carrying the file's
            // own name.
            val camera = listOf(
                MultipartBody.Part.createFormData("idCardFace", idCardFace.name, RequestBody.create(MultipartBody.FORM, idCardFace)),
                MultipartBody.Part.createFormData("idCardBack", idCardBack.name, RequestBody.create(MultipartBody.FORM, idCardBack))
            )

            ApiClient.getCoroutinesService().submitCertify(
                camera,
                idCode,
                idName
            ).parseResponse()?.apply {
                certifyDetail.postValue(detail)
            }
        }
    }
}
