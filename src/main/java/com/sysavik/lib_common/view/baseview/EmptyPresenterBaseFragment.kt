/*
 * Base fragment that supplies a FragmentPresenter and empties its view cache once the fragment's
 * view is destroyed.
 */
package com.sysavik.lib_common.view.baseview

import android.view.View

abstract class EmptyPresenterBaseFragment : BaseFragment<FragmentPresenter>() {

    private val viewCache = mutableMapOf<Int, View>()

    override fun createPresenter() = FragmentPresenter()

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    open fun clearViewCache() {
        viewCache.clear()
    }
}
