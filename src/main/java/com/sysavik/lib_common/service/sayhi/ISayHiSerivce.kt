/*
 * Declares an ARouter provider that hands out say-hi items as observable LiveData.
 */
package com.sysavik.lib_common.service.sayhi

import androidx.lifecycle.LiveData
import app.chat.sayhi.SayHiItem
import com.alibaba.android.arouter.facade.template.IProvider

interface ISayHiSerivce: IProvider {
    fun getSayHiData(): LiveData<SayHiItem>
}
