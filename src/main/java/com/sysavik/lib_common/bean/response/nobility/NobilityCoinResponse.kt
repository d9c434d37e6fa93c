/*
 * Binds the nobility coin payload type to the shared Response envelope.
 */
package com.sysavik.lib_common.bean.response.nobility

import com.sysavik.lib_common.http.Response

class NobilityCoinResponse: Response<NobilityCoinResponseInfo>()
