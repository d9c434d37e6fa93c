/*
 * Banner entry holding a route and a picture address, both empty strings by default.
 */
package com.sysavik.lib_common.bean.response

class AnchorCenterBannerResponseInfo (
    /** 路由 */
    var route: String = "",
    /** 图片地址 */
    var picUrl: String = ""
)
