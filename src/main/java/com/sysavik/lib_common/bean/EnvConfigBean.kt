/*
 * Exposes a private, nullable list of config results through a read-only getter.
 */
package com.sysavik.lib_common.bean

import base.BaseBean

class EnvConfigBean : BaseBean {
    fun getListConfig(): List<EnvConfigResultBean>? {
        return listConfig
    }

    private var listConfig: List<EnvConfigResultBean>? = null
}
