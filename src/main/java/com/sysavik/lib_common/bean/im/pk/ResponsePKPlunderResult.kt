/*
 * Fixes the generic Response wrapper's payload type to PKPlunderResultBean in a named class.
 */
package com.sysavik.lib_common.bean.im.pk

import com.sysavik.lib_common.http.Response

class ResponsePKPlunderResult:Response<PKPlunderResultBean>()
