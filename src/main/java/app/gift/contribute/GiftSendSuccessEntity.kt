/*
 * Groups a ContributionBalanceDetail with a GiftContributeBody as one immutable value; both take
 * part in equals, hashCode and toString.
 */
package app.gift.contribute

import com.sysavik.lib_common.bean.ContributionBalanceDetail
import com.sysavik.lib_common.bean.GiftContributeBody

data class GiftSendSuccessEntity(
    val detail: ContributionBalanceDetail,
    val body: GiftContributeBody,
) {
    override fun toString(): String {
        return "SendGiftSuccessEntity(detail=$detail, body=$body)"
    }
}
