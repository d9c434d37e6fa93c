package com.sysavik.lib_common.bean.response.sticker

/**
 * @description 添加打卡贴纸返回结果
 */
data class ResponseStickerInfo(
    var picUrl: String = "",//贴纸图片url
    var textContent: String = "",//贴纸文字内容
    var textColor: String = "",//贴纸文字颜色
    var ratio: Float = 0F,//行程记录贴纸宽高比
    var ratioX: Float = 0F,//打卡贴纸x轴比例位置(小数)，根据实际屏幕宽度比例
    var ratioY: Float = 0F,//打卡贴纸y轴比例位置(小数)，根据实际屏幕高度比例
    var deleteSticker: Int = 0, // 是否删除贴纸 1：表示删除 默认或其他为0
)
