/*
 * Asks the user, in a bottom-anchored dialog dimmed at 0.4, whether to display or hide their
 * location. Each of the two buttons passes its choice to onChoiceListener, true for display and
 * false for hide, and then dismisses the dialog. The dialog still closes when no listener is set.
 */
package com.sysavik.module_av.square.ui.widget

import android.content.Context
import android.view.Gravity
import android.view.View
import com.sysavik.lib_common.view.dialog.CommonDialog
import com.sysavik.lib_common.view.widget.BackgroundView
import com.sysavik.showme.av.R

class OpenDisplayLocationDialog(context: Context) : CommonDialog(context) {

    var onChoiceListener: ((Boolean) -> Unit)? = null

    override fun getLayoutId() = R.layout.dialog_open_display_location

    override fun initViews(context: Context) {
        findViewById<BackgroundView>(R.id.bv_display_location)?.setOnClickListener(::onConfirmClicked)
        findViewById<BackgroundView>(R.id.bv_hide_location)?.setOnClickListener(::onCancelClicked)
    }

    private fun onConfirmClicked(view: View) {
        onChoiceListener?.invoke(true)
        dismiss()
    }

    private fun onCancelClicked(view: View) {
        onChoiceListener?.invoke(false)
        dismiss()
    }

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getDimAmount(): Float = 0.4f
}
