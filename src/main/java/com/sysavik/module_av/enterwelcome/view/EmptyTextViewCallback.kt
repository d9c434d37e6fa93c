/*
 * Takes a TextView and changes nothing on it.
 */
package com.sysavik.module_av.enterwelcome.view

import android.widget.TextView

internal object EmptyTextViewCallback : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        // Nothing to update
    }
}
