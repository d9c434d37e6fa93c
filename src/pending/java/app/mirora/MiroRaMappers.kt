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
    name = name,
    typeName = typeName,
    count = count,
    beanCount = beanCount,
    coinType = coinType,
    img = img,
    type = type
)

/**
 * [MiroRaLoadPrizeItem] -> [MiroRaAwardView.AwardViewData]
 */
fun MiroRaLoadPrizeItem.toAwardViewFromPrize() = MiroRaAwardView.AwardViewData(
    name = name,
    typeName = typeName,
    count = count,
    beanCount = beanCount,
    coinType = coinType,
    img = img,
    prePercent = prePercent,
    isOver = type == 3,
    prizeId = prizeId,
    type = type
)

/**
 * [LoadPrizeRecordsDataGiftItem] -> [MiroRaAwardView.AwardViewData]
 */
fun LoadPrizeRecordsDataGiftItem.toAwardViewFromGift() = MiroRaAwardView.AwardViewData(
    name = name.orEmpty(),
    typeName = typeName.orEmpty(),
    count = count,
    beanCount = beanCount,
    coinType = coinType,
    img = img,
    type = type
)

/**
 * [LoadPrizeRecordsDataItem] -> [HistoryTitleHolder.PrizeRecord]
 */
fun LoadPrizeRecordsDataItem.toPrizeRecord() = HistoryTitleHolder.PrizeRecord(
    typeName = typeName.orEmpty(),
    drawDateStamp = drawDateStamp,
    divinationNum = divinationNum
)
