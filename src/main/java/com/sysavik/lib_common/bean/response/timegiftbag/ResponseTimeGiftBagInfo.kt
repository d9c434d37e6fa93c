/*
 * Describes one time-limited gift bag read by Moshi from JSON: its cost and currency, item and
 * image lists, sale and display time windows, recharge limits and Google product id. It implements
 * Java Serializable. Only limitRecharge, richPrice and androidProdId are var, so only these can be
 * reassigned after parsing.
 */
package com.sysavik.lib_common.bean.response.timegiftbag

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Every field is nullable despite its default, so an explicit JSON null still yields null. Callers
 * must handle null as well as the defaults: 0, 1 for coinType, and empty strings or lists.
 */
data class ResponseTimeGiftBagInfo(
    @Json(name = "id") val id: Int? = 0,
    @Json(name = "coinCost") val coinCost: Int? = 0,//货币消费值
    @Json(name = "coinType") val coinType: Int? = 1,//货币类型
    @Json(name = "endTimeLong") val endTimeLong: Long? = 0,//终止时间
    @Json(name = "firstAlert") val firstAlert: Int? = 0,//首充是否弹窗
    @Json(name = "icon") val icon: String? = "",//图标
    @Json(name = "images") val images: List<ImagesInfo>? = ArrayList(),
    @Json(name = "items") val items: List<ItemsInfo>? = ArrayList(),//物品清单
    @Json(name = "limitDisplay") val limitDisplay: Int? = 0,//是否显示限制充值
    @Json(name = "limitRecharge") var limitRecharge: Int? = 0,//限制充值次数
    @Json(name = "name") val name: String? = "",//名称
    @Json(name = "orderCost") val orderCost: Double? = 0.0,//金额
    @Json(name = "settleType") val settleType: Int? = 0,//结算方式
    @Json(name = "showRule") val showRule: Int? = 0,//是否显示指定时间段
    @Json(name = "showTimeBeginLong") val showTimeBeginLong: Long? = 0,//显示时间范围开始值
    @Json(name = "showTimeEndLong") val showTimeEndLong: Long? = 0,//显示时间范围结束值
    @Json(name = "startTimeLong") val startTimeLong: Long? = 0,//起始时间

    @Json(name = "iconBack") val iconBack: String? = "",//前端用的-钟底图
    @Json(name = "iconBackValue") val iconBackValue: String? = "",//前端用的-数字底图

    @Json(name = "richPrice") var richPrice: String? = "",//富文本格式的价格
    @Json(name = "androidProdId") var androidProdId: String? = ""//google商品id

) : Serializable
