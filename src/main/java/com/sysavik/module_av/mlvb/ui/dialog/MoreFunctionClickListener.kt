/*
 * Handles a tap on a more-function entry. It flips the entry's checked state, clears its
 * selection, posts an ImageInteraction tagged MoreFunction with the entry's menu item, redraws the
 * binder's whole adapter and dismisses the rule center dialog.
 */
package com.sysavik.module_av.mlvb.ui.dialog

import com.sysavik.module_av.mlvb.bean.RoomMenuEntry
import com.sysavik.module_av.mlvb.ui.binder.FunMoreBinder
import com.sysavik.module_av.mlvb.ui.interaction.ImageInteraction
import rxbus.EventBus

internal class MoreFunctionClickListener(
    private val binder: FunMoreBinder,
    private val center: LiveRoomDialogGameRuleCenter
) : (Int, RoomMenuEntry) -> Unit {
    override fun invoke(itemViewType: Int, data: RoomMenuEntry) {
        data.apply {
            isChecked = !isChecked
            isSelected = false

            EventBus.getInstance().post(ImageInteraction("MoreFunction").setData(menuItem))
            binder.adapter.notifyDataSetChanged()
            center.dismiss()

        }
    }
}
