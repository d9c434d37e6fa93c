/*
 * Response subclass fixing its payload type to ResponseEntryWelcomeInfo, adding no members of its
 * own.
 */
package com.sysavik.lib_common.bean.response

import com.sysavik.lib_common.http.Response

class ResponseEntryWelcome :
    Response<ResponseEntryWelcomeInfo>()
