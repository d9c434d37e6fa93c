/*
 * Holds one app-wide LiveData of dress-up NEW flags; fetchNewTags loads them from the API on the
 * main scope and posts them to every observer.
 */
package com.sysavik.user.dress_up

import app.video.ApiClient
import com.sysavik.lib_common.bean.response.dress_up.SyviNexNewTags
import com.sysavik.lib_common.http.ext.parseResponse
import com.sysavik.lib_common.livedata.NoDropLiveData
import kotlinx.coroutines.launch
import net.telrira.lib.getMainScope

object SyviNexNewTagsStore {

    private val tagsLiveData = NoDropLiveData<SyviNexNewTags>()

    fun getTagsLiveData(): NoDropLiveData<SyviNexNewTags> {
        return tagsLiveData
    }

    fun fetchNewTags() {
        getMainScope().launch {
            val tags = ApiClient.getCoroutinesService().getSyviNexNewTags()?.parseResponse()
            // A null service result or parse result posts nothing, so observers keep the previous
            // value.
            tags?.let { tagsLiveData.postOnMainThread(tags) }
        }
    }
}
