package com.sysavik.module_av.lantaren.share.dialog

import com.sysavik.lib_common.util.DataObject3 as DataTriple

class ShareGridItemClick(private val dialog: LantaRenShareDialog, private val item:DataTriple<String, Int, String> ):Function0<Unit>{
    override fun invoke() {
        // The result is written before dismissing so that dismiss listeners can read it; if
        // builder is null, the tap only closes the dialog.
        dialog.builder?.selectType = item.field1
        dialog.dismissAllowingStateLoss()
    }
}
