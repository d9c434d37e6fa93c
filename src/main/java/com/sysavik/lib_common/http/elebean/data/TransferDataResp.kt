/*
 * Binds the shared Response wrapper to a TransferData payload.
 */
package com.sysavik.lib_common.http.elebean.data

import com.sysavik.lib_common.http.Response

class TransferDataResp : Response<TransferData>()
