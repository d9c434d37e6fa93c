/*
 * Binds Response's type parameter to a list of SkinInfo.
 */
package com.sysavik.lib_common.bean.response.dress_up

import com.sysavik.lib_common.bean.SkinInfo
import com.sysavik.lib_common.http.Response

class SyviNexResponse: Response<List<SkinInfo>>()
