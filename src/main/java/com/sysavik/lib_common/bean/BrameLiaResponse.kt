/*
 * Concrete response type that fixes the generic Response wrapper's payload to BrameLiaData.
 */
package com.sysavik.lib_common.bean

import com.sysavik.lib_common.http.Response

class BrameLiaResponse: Response<BrameLiaData>()
