/*
 * Gives the transfer-page and gift-bag page calls a typed Response wrapper around
 * TransferPageData.
 */
package com.sysavik.lib_common.http.elebean.data

import com.sysavik.lib_common.http.Response

class TransferPageDataResp : Response<TransferPageData>()
