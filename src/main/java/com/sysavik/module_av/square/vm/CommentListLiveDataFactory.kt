/*
 * Creates a new SafeLiveData for a list of PostComment on every call, using its no-argument
 * constructor.
 */
package com.sysavik.module_av.square.vm

import com.sysavik.lib_common.util.SafeLiveData
import com.sysavik.lib_showme.square.network.bean.PostComment

/**
 * 评论列表LiveData工厂类
 */
internal object CommentListLiveDataFactory : Function0<SafeLiveData<List<PostComment>>> {
    override fun invoke(): SafeLiveData<List<PostComment>> = SafeLiveData()
}
