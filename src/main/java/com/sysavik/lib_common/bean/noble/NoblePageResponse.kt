/*
 * Fixes the shared Response wrapper's type argument to NoblePageData.
 */
package com.sysavik.lib_common.bean.noble

import com.sysavik.lib_common.http.Response

class NoblePageResponse: Response<NoblePageData>()
