/*
 * Types the user-info query reply as a Response carrying a list of QueryUserInfoData.
 */
package com.sysavik.communicate.userinfo.http.data

import com.sysavik.lib_common.http.Response

class QueryUserInfoResp : Response<List<QueryUserInfoData>>()
