/*
 * Holds a balance and several earnings totals, each a nullable Double that defaults to 0.0 when
 * not supplied.
 */
package com.sysavik.lib_common.bean.response

class EleBrickResponseInfo(var balance: Double? = 0.0,var eleDiamondAmount: Double? = 0.0,var bindingDiamondAmount: Double? = 0.0,var waitCashOutAmount: Double? = 0.0, var totalToday: Double? = 0.0,
                           var totalWeek: Double? = 0.0, var total: Double? = 0.0
)
