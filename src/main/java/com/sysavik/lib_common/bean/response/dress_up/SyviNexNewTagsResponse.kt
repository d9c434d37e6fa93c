/*
 * Binds Response's type parameter to a single SyviNexNewTags object.
 */
package com.sysavik.lib_common.bean.response.dress_up

import com.sysavik.lib_common.http.Response

class SyviNexNewTagsResponse: Response<SyviNexNewTags>()
