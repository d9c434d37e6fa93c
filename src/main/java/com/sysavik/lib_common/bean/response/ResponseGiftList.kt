/*
 * Response subclass fixing its payload type to ResponseGiftListInfo; its class body is empty.
 */
package com.sysavik.lib_common.bean.response

import com.sysavik.lib_common.http.Response

class ResponseGiftList :
    Response<ResponseGiftListInfo>()
