/*
 * This stateless singleton calls onPageVisible on the given plugin, so one instance serves every
 * call.
 */
package com.sysavik.module_av.square.ui.fragment

import com.sysavik.module_av.square.ui.plugins.squareposttypefragment.BaseSquarePostTypeFragmentPlugin

internal object PageVisibleAction : (BaseSquarePostTypeFragmentPlugin) -> Unit {
    override fun invoke(p : BaseSquarePostTypeFragmentPlugin) {
        p.onPageVisible()
    }
}
