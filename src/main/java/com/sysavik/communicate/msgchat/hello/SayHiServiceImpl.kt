/*
 * Exposes SayHiBus's last-session LiveData through ISayHiSerivce, routed under /sayhi/service;
 * init does nothing.
 */
package com.sysavik.communicate.msgchat.hello

import android.content.Context
import androidx.lifecycle.LiveData
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavik.lib_common.service.sayhi.ISayHiSerivce
import app.chat.sayhi.SayHiItem

@Route(path = "/sayhi/service")
class SayHiServiceImpl : ISayHiSerivce {
    /**
     * Fetched once per instance, so every caller of this instance gets the same LiveData.
     */
    private val sayHiState: LiveData<SayHiItem> = SayHiBus.getLastSessionData()

    override fun init(context: Context?) {
    }

    override fun getSayHiData(): LiveData<SayHiItem> {
        return sayHiState
    }
}
