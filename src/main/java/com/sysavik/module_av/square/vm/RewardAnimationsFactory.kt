/*
 * Supplies a new SafeLiveData for a list of reward animations on each call, using the no-argument
 * constructor.
 */
package com.sysavik.module_av.square.vm

import com.sysavik.lib_common.util.SafeLiveData
import com.sysavik.lib_showme.square.network.bean.PostRewardAnimation

internal object RewardAnimationsFactory : () -> SafeLiveData<List<PostRewardAnimation>> {
    override fun invoke(): SafeLiveData<List<PostRewardAnimation>> {
        return SafeLiveData()
    }
}
