/*
 * Captures a hidden flag at construction and passes that same value to onPageVisibilityChanged of
 * every plugin it is invoked on.
 */
package com.sysavik.module_av.square.ui.fragment

import com.sysavik.module_av.square.ui.plugins.squareposttypefragment.BaseSquarePostTypeFragmentPlugin

internal class PageVisibilityChangedAction(private val hidden: Boolean) : (BaseSquarePostTypeFragmentPlugin) -> Unit {
    override fun invoke(p : BaseSquarePostTypeFragmentPlugin) {
        p.onPageVisibilityChanged(hidden)
    }
}
