/*
 * Anchor statistics payload in which every field is mutable and defaults to zero, so a
 * default-constructed instance holds only zeros.
 */
package com.sysavik.lib_common.bean.response

class AnchorBaseDataResponseInfo (
        var bindDiamondSum:Double = 0.0,
        var duration:Int = 0,
        var eleDiamondSum:Double = 0.0,
        var fansNum:Int = 0,
        var fistGiveGiftNum:Int = 0,
        var giveGiftNum:Int = 0,
)
