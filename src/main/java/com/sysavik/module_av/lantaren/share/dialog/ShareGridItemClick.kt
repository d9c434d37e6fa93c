/*
 * On tap, stores the item's key in the builder's selectType, if present, then dismisses the
 * dialog.
 */
package com.sysavik.module_av.lantaren.share.dialog

import com.sysavik.lib_common.util.DataObject3

class ShareGridItemClick(private val dialog: LantaRenShareDialog, private val item:DataObject3<String, Int, String> ):Function0<Unit>{
    override fun invoke() {
        dialog.builder?.selectType = item.field1
        dialog.dismissAllowingStateLoss()
    }
}
