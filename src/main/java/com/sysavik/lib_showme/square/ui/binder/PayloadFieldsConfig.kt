/*
 * Each key is paired with a getter object. The same six keys are handled in BindPayloadBlock, so a
 * new field needs a key here, a getter and a callback there.
 */
package com.sysavik.lib_showme.square.ui.binder

import com.sysavik.lib_common.square.network.bean.SquareItemDetail
import kotlin.jvm.internal.Lambda
import net.fennerel.lib.DiffScope

// Registers the fields whose changes are delivered as partial-update payloads
internal object PayloadFieldsConfig : Lambda<Unit>(1), (DiffScope<SquareItemDetail>) -> Unit {

  override fun invoke(payloadItem: DiffScope<SquareItemDetail>) {
    with(payloadItem) {
      "showRewardGuide".compareProperty(ShowRewardGuideGetter)
      "showAll".compareProperty(ShowAllGetter)
      "userInfo".compareProperty(UserInfoGetter)
      "praiseInfo".compareProperty(PraiseInfoGetter)
      "commentNum".compareProperty(CommentNumGetter)
      "giftNum".compareProperty(GiftNumGetter)
    }
  }

}
