/*
 * Event carrying a gift id with nullable send info and contribution balance.
 */
package app.event

import com.sysavik.lib_common.bean.ContributionBalance
import com.sysavik.lib_common.bean.GiftSendInfoEntity

class GiftSendResultEvent(var infoEntity: GiftSendInfoEntity?, var resp: ContributionBalance?, var giftId: String)
