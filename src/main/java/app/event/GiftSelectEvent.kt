/*
 * Mutable event pairing a selected position with its gift send info entity.
 */
package app.event

import com.sysavik.lib_common.bean.GiftSendInfoEntity

data class GiftSelectEvent(var pos: Int, var entity: GiftSendInfoEntity)
