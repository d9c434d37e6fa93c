/*
 * Link click listener that passes each clicked URL and the stored context to a Router and
 * navigates.
 */
package com.sysavik.module_av.mlvb.ui.fragment.timegiftbag

import android.content.Context
import net.weltevo.runtime.Router
import richtext.callback.LinkClickListener

class UrlLauncher(private val context: Context) : LinkClickListener {
    override fun onLinkClicked(url: String) {
        Router(url, context).navigate()
    }
}
