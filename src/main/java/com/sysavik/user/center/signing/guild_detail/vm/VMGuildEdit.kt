/*
 * Loads a guild's editable info and submits changes, optionally uploading a new avatar first.
 * Within one coroutine, submit awaits the upload and writes the result into the info before the
 * save request, so the save carries the new avatar value. saving is set to true during both the
 * load and the submit. message receives either the text handed to the failure lambda or a
 * localized success string.
 */
package com.sysavik.user.center.signing.guild_detail.vm

import androidx.lifecycle.MutableLiveData
import com.sysavik.lib_common.bean.AvatarInfo
import com.sysavik.lib_common.bean.GuildEditInfo
import com.sysavik.lib_common.http.ext.dataOrNull
import com.sysavik.lib_common.http.ext.successOrNull
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.SafeLiveData
import com.sysavik.user.R
import kotlinx.coroutines.launch
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.viewModelScope
import okhttp3.MultipartBody
import okhttp3.RequestBody
import app.video.ApiClient
import java.io.File

class VMGuildEdit : ObservableViewModel() {

    val saving: MutableLiveData<Boolean> = SafeLiveData()
    val editInfo: MutableLiveData<GuildEditInfo> = SafeLiveData()
    private val avatarInfo: MutableLiveData<AvatarInfo> = SafeLiveData()
    val message: MutableLiveData<String> = SafeLiveData()

    fun getEditInfo(associationId: String) {
        viewModelScope.launch {
            saving.postValue(true)
            ApiClient.getCoroutinesService().getGuildEditInfo(associationId).dataOrNull()?.let {
                // Stamps the loaded info with the requested id, so the object later passed to
                // submit carries it.
                it.associationId = associationId
                editInfo.postValue(it)
            }
            saving.postValue(false)
        }
    }

    fun submit(avatarFile: File?, editInfo: GuildEditInfo) {
        viewModelScope.launch {
            saving.postValue(true)
            val avatar = avatarFile?.let {
                uploadAvatar(it)
            }
            // Assigned even when avatarFile is null or the upload yields null, so avatar is then
            // sent as null.
            editInfo.avatar = avatar

            // Both the lambda path and the let path clear saving before posting their message.
            ApiClient.getCoroutinesService().saveGuildEditInfo(editInfo).successOrNull { _, msg ->
                saving.postValue(false)
                message.postValue(msg)
            }?.let {
                saving.postValue(false)
                message.postValue(AppContext.applicationContext.resources.getString(R.string.guild_edit_success))
            }
        }
    }

    private suspend fun uploadAvatar(avatarFile: File): String? {
        // Sends the file as a form part named avatar, using the file's own name and the multipart
        // form media type.
        val part = MultipartBody.Part.createFormData(
            "avatar",
            avatarFile.name,
            RequestBody.create(MultipartBody.FORM, avatarFile)
        )

        val ret = ApiClient.getCoroutinesService().uploadGuildCover(part).dataOrNull()

        return ret
    }
}
