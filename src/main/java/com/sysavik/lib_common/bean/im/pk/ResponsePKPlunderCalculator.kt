/*
 * Fixes the generic Response wrapper's payload type to PKPlunderCalculatorBean in a named class.
 */
package com.sysavik.lib_common.bean.im.pk

import com.sysavik.lib_common.http.Response

class ResponsePKPlunderCalculator: Response<PKPlunderCalculatorBean>()
