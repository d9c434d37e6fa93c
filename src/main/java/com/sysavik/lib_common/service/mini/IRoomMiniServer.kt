/*
 * Declares an ARouter provider interface that has no members of its own.
 */
package com.sysavik.lib_common.service.mini

import com.alibaba.android.arouter.facade.template.IProvider

interface IRoomMiniServer : IProvider {
}
