/*
 * Serializable jump-link data for a post, plus UI-only state that is kept out of serialization.
 */
package com.sysavik.lib_common.bean

import java.io.Serializable
import kotlin.jvm.Transient

data class SquareLinkInfo(

    /**
     *主播id
     */
    val anchorId: String?,
    /**
     *要跳转的内容
     */
    val content: String?,
    /**
     *链接配置id
     */
    val linkConfigId: String?,
    /**
     *缩略图URL
     */
    val thumbnail: String?,
    /**
     *标题
     */
    val title: String?
) : Serializable{

    /**
     * Transient fields are skipped by Java serialization, so after deserialization they read null
     * and false.
     */
    @Transient
    var closeBlock: (()->Unit)? =null
    @Transient
    var showCloseBtn=false
}
