package com.sysavik.module_av.square.ui.plugins.squareposttypefragment

import com.sysavik.module_av.square.ui.fragment.SquarePostTypeFragment

/**
 * The post list's auto-play plugin (the list's only plugin). What it plays when the page becomes
 * visible is not in the sources, so it keeps the base plugin's page hooks.
 */
class AutoPlayLogicPlugin(fragment: SquarePostTypeFragment) : BaseSquarePostTypeFragmentPlugin(fragment)
