/*
 * Registers itself with BusRegistry as a dialog dismiss listener between calls to register and
 * unregister; its onDialogDismissed callback takes no action on any dismissed dialog.
 */
package com.sysavik.module_av.payroom.dialog

import androidx.fragment.app.FragmentActivity
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.view.BaseDialogFragment

class ActivityDialogListener(private val activity: FragmentActivity) : BaseDialogFragment.DismissListener {

    fun register() {
        BusRegistry.register(this)
    }

    fun unregister() {
        BusRegistry.unregister(this)
    }


    override fun <T : BaseDialogFragment.Builder> onDialogDismissed(dialog: BaseDialogFragment<T>, tag: String) {

    }


}
