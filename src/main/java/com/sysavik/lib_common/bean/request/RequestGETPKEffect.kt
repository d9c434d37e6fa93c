package com.sysavik.lib_common.bean.request

/** Body of the PK effect list request (CoroutinesHttpService.getPKEffect); 0 asks for every PK type. */
class RequestGETPKEffect(val pkType: Int)
