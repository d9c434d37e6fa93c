/*
 * Response envelope whose payload is a list of form records.
 */
package com.sysavik.module_main.tabskin.data

import com.sysavik.lib_common.http.Response

class QueryDataByIdResp : Response<List<QueryDataByIdRespData>>()
