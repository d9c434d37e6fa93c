/*
 * One returned record: form key, enable flag, tab skin key.
 */
package com.sysavik.module_main.tabskin.data

import androidx.annotation.Keep

@Keep
data class QueryDataByIdRespData(
    var formKey: String? = null,
    var is_enable: String? = null,
    var home_tab_skin_key: String? = null
)
