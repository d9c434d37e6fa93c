package com.sysavik.lib_common.bean.response

/**
 * The detail of the profile-completion answer: the user's code after the change.
 */
class ResponseCompleteUserInfo(var code: Int? = null)
