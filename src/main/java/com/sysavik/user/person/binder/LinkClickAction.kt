/*
 * Handles a rich-text link click by building a Router from the URL and the content view's context,
 * then navigating.
 */
package com.sysavik.user.person.binder

import net.weltevo.runtime.Router
import richtext.callback.LinkClickListener

class LinkClickAction(private val holder: PersonInfoPostBinder.Holder) : LinkClickListener {
    override fun onLinkClicked(url: String) {
        Router(url, holder.binding.tvContent.context)
            .navigate()
    }
}
