package com.sysavik.lib_common.bean.response.sticker

/**
 * @description 贴纸数据
 */
data class ResponseStickerListResultInfo(
    var id: Int = 0,// 主键
    var icon: String = "",//贴纸图标
    var name: String = "",//只有为文字贴纸时，该字段才有值（衣食住行）
    var picUrl: String = "",//贴纸url
    var ratio: Float = 0F,//宽高比
    var showStatus: Int = 0,//是否显示 1-显示，其他-不显示
    var validHours: Int = 0,//有效时间，单位：小时
    var wordColour: String = "",//文字颜色
    var wordNum: Int = 0,//可输入文字个数
    var etimeMill: Long? = 0,//该时间之后不显示，是时间戳
    var richTextSticker: String = "",//只要有值，就是文字贴纸
) {
    // 选中状态，不参与 equals/hashCode/toString
    var isSelected: Boolean = false
}
