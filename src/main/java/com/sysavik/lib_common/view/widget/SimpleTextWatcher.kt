package com.sysavik.lib_common.view.widget

import android.text.Editable
import android.text.TextWatcher

/** A TextWatcher for callers that override only the callbacks they need; the others do nothing. */
open class SimpleTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {}
}
