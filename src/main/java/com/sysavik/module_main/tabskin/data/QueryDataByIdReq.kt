/*
 * Request body carrying the form key and record id to fetch.
 */
package com.sysavik.module_main.tabskin.data

import androidx.annotation.Keep

@Keep
data class QueryDataByIdReq(
    var formKey: String? = null,
    var id: String? = null
)
