package com.sysavik.lib_common.service.followservice

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 关注服务
 */
interface IFollowService : IProvider {
}
