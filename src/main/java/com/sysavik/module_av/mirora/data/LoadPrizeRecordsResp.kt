/*
 * Binds the shared Response type to LoadPrizeRecordsData as its payload.
 */
package com.sysavik.module_av.mirora.data

import com.sysavik.lib_common.http.Response

class LoadPrizeRecordsResp : Response<LoadPrizeRecordsData>()
