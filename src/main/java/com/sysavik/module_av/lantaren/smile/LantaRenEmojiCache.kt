/*
 * Keeps the emoji list in a process-wide LiveData, fetched once from the API and searched by id
 * for icon URLs.
 */
package com.sysavik.module_av.lantaren.smile

import androidx.lifecycle.LiveData
import com.sysavik.lib_common.http.ext.bodyOrNull
import com.sysavik.lib_common.util.SafeLiveData
import com.sysavik.module_av.lantaren.http.LantaRenApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.telrira.lib.appScope
import app.emoji.LantaRenEmojiRespData

object LantaRenEmojiCache {
    private val smileLiveData = SafeLiveData<List<LantaRenEmojiRespData>>()
    val smileList: LiveData<List<LantaRenEmojiRespData>> = smileLiveData
    /**
     * This is set only after a non-null list arrives, so a failed request lets the next call try
     * again.
     */
    @Volatile
    private var loaded = false
    fun getEmojiUrl(id: Int): String? {
        // Returns null before the first load or when the id is unknown.
        return smileLiveData.value?.find { it.id == id }?.icon
    }

    fun requestSmileList() {
        // Once loaded, re-post the cached list instead of requesting it again
        if (loaded) {
            smileLiveData.postValue(smileLiveData.value)
        } else {
            // Calls made before the first response each start their own request.
            appScope.launch(Dispatchers.IO) {
                LantaRenApi.getApi().reqEmojiList().bodyOrNull()?.data?.let {
                    loaded = true
                    smileLiveData.postValue(it)
                }
            }
        }
    }
}
