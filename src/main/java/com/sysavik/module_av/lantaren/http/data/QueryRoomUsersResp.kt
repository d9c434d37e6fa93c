package com.sysavik.module_av.lantaren.http.data

import com.sysavik.lib_common.http.Response

/**
 * @description 房间用户列表 返回值
 */
class QueryRoomUsersResp : Response<List<QueryRoomUsersRespData>?>()
