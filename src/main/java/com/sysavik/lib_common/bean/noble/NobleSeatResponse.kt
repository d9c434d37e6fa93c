/*
 * Fixes the shared Response wrapper's type argument to UserNobleInfoList.
 */
package com.sysavik.lib_common.bean.noble

import com.sysavik.lib_common.http.Response

class NobleSeatResponse: Response<UserNobleInfoList>()
