/*
 * Response whose payload is a single String; it declares no members.
 */
package com.sysavik.lib_common.bean.response

import com.sysavik.lib_common.http.Response

class CommonDialogResponse : Response<String>(){
}
