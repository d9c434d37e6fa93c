/*
 * Base for plugins tied to a SquarePostTypeFragment. It offers two visibility hooks that do
 * nothing unless a subclass overrides them.
 */
package com.sysavik.module_av.square.ui.plugins.squareposttypefragment

import com.sysavik.lib_common.functionplugin.BaseFragmentPlugin
import com.sysavik.module_av.square.ui.fragment.SquarePostTypeFragment

abstract class BaseSquarePostTypeFragmentPlugin(fragment: SquarePostTypeFragment) :
    BaseFragmentPlugin<SquarePostTypeFragment>(fragment) {
    open fun onPageVisible() {}
    open fun onPageVisibilityChanged(hidden: Boolean) {

    }
}
