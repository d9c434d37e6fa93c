/*
 * Acts as a factory function that ignores its tag and config and returns null on every call.
 */
package com.sysavik.module_av.mlvb.manager.liveroom

import app.push.PushStreamConfig

internal object NullPushStreamFactory : (String?, PushStreamConfig?) -> PushStreamConfig? {
    override fun invoke(tag: String?, config: PushStreamConfig?): PushStreamConfig? {
        // 任何 tag 都不返回推流配置
        if (tag == "tagmPushStreamMgr") return null
        return null
    }
}
