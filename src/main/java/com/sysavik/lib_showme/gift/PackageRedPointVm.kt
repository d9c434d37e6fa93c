/*
 * Holds a read-only LiveData of two Boolean red-point flags backed by SafeLiveData, plus a
 * backpack key that embeds the current user id.
 */
package com.sysavik.lib_showme.gift

import androidx.lifecycle.LiveData
import com.sysavik.lib_common.util.SafeLiveData
import com.sysavik.lib_showme.service.profile.UserProfileCache
import net.telrira.lib.ObservableViewModel

class PackageRedPointVm : ObservableViewModel() {

    companion object

    // 直接在ViewModel中存储徽章相关的数据
    private val mutableRedPoints = SafeLiveData<Pair<Boolean, Boolean>>()
    private val redPoints: LiveData<Pair<Boolean, Boolean>> = mutableRedPoints

    // 每个ViewModel拥有自己的key
    private val backpackKey by lazy { "backpack_${UserProfileCache.getInstance().userId2}" }
}
