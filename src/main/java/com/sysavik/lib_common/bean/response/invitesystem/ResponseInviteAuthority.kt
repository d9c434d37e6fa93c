package com.sysavik.lib_common.bean.response.invitesystem

import com.sysavik.lib_common.http.Response

/**
 * 邀请权限响应数据
 */
class ResponseInviteAuthority : Response<String>()
