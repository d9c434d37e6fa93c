/*
 * Gives SquarePostMainFragment plugins an onEnter hook that does nothing by default, so subclasses
 * override it only when needed.
 */
package com.sysavik.module_av.square.ui.plugins

import com.sysavik.lib_common.functionplugin.BaseFragmentPlugin
import com.sysavik.module_av.square.ui.fragment.SquarePostMainFragment

/**
 * 所有SquarePostMainFragment的plugin继承的基类
 */
abstract class BaseSquarePostMainFragmentPlugin(fragment: SquarePostMainFragment) : BaseFragmentPlugin<SquarePostMainFragment>(fragment) {
    open fun onEnter() {}
}
