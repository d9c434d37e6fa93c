/*
 * Response subclass whose payload is a list of EleBeanDetailListData entries.
 */
package com.sysavik.lib_common.http.elebean.data

import com.sysavik.lib_common.http.Response

class EleBeanDetailListDataResp: Response<List<EleBeanDetailListData>>()
