/*
 * Replaces the Spinner's adapter with one that shows the given strings in simple rows.
 */
package com.sysavik.lib_common.util.kt

import android.widget.ArrayAdapter
import android.widget.Spinner

fun Spinner.setStringItems(strs: List<String>) {
    adapter = ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, strs)
}
