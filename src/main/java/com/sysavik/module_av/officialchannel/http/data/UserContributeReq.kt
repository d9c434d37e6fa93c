/*
 * Response wrapper whose payload is a UserContributeBean, returned by the user-contribution
 * endpoint.
 */
package com.sysavik.module_av.officialchannel.http.data

import androidx.annotation.Keep
import com.sysavik.lib_common.http.Response

@Keep
class UserContributeReq : Response<UserContributeBean>()
