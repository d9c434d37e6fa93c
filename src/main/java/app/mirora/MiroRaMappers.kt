package app.mirora

import com.sysavik.module_av.mirora.data.LoadPrizeRecordsDataGiftItem
import com.sysavik.module_av.mirora.data.LoadPrizeRecordsDataItem
import com.sysavik.module_av.mirora.data.MiroRaLoadPackItem
import com.sysavik.module_av.mirora.data.MiroRaLoadPrizeItem
import com.sysavik.module_av.mirora.holder.HistoryTitleHolder
import com.sysavik.module_av.mirora.view.MiroRaAwardView

/**
 * [MiroRaLoadPackItem] -> [MiroRaAwardView.AwardViewData]
 */
fun MiroRaLoadPackItem.toAwardViewFromPack() = MiroRaAwardView.AwardViewData(
    awardName = name,
    awardTypeName = typeName,
    awardCount = count,
    awardValueCount = beanCount,
    awardValueType = coinType,
    awardIconUrl = img,
    awardType = type
)

/**
 * [MiroRaLoadPrizeItem] -> [MiroRaAwardView.AwardViewData]
 */
fun MiroRaLoadPrizeItem.toAwardViewFromPrize() = MiroRaAwardView.AwardViewData(
    awardName = name,
    awardTypeName = typeName,
    awardCount = count,
    awardValueCount = beanCount,
    awardValueType = coinType,
    awardIconUrl = img,
    awardRate = prePercent,
    clickToMoreEnable = type == 3,
    prizeId = prizeId,
    awardType = type
)

/**
 * [LoadPrizeRecordsDataGiftItem] -> [MiroRaAwardView.AwardViewData]
 */
fun LoadPrizeRecordsDataGiftItem.toAwardViewFromGift() = MiroRaAwardView.AwardViewData(
    awardName = name.orEmpty(),
    awardTypeName = typeName.orEmpty(),
    awardCount = count,
    awardValueCount = beanCount,
    awardValueType = coinType,
    awardIconUrl = img,
    awardType = type
)

/**
 * [LoadPrizeRecordsDataItem] -> [HistoryTitleHolder.HistoryTitleData]
 */
fun LoadPrizeRecordsDataItem.toPrizeRecord() = HistoryTitleHolder.HistoryTitleData(
    title = typeName.orEmpty(),
    date = drawDateStamp,
    divination = divinationNum
)
