/*
 * Wraps a QueryAllSeatsCounterRespData payload as a notification event tagged with the
 * UserCounterIncome subtype.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.lantaren

import androidx.annotation.Keep

import com.sysavik.lib_common.lantaren.bean.QueryAllSeatsCounterRespData
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

/**
 * Its handler orders events by eventTime from the base class, not by any field of this payload.
 */
@Keep
class LantaRenSeatsUserCounterIncomeNotificationEvent(
    user: IMUserEntity?,
    resource: QueryAllSeatsCounterRespData?,
    subResource: Any
) : BaseLantaRenNotificationEvent<QueryAllSeatsCounterRespData, Any>(
    LantaRenSubType.UserCounterIncome,
    user,
    resource,
    subResource
)
