/*
 * Base for dialog fragments that use PresenterHolder<*> as their presenter type; after
 * super.onDestroyView it calls clearViewCache, which is open so subclasses can empty their own
 * caches instead.
 */
package com.sysavik.lib_common.view.dialog

import android.view.View

/**
 * 普通类型的弹窗
 */
abstract class EmptyPresenterCommonDialogFragment() :
    CommonDialogFragment<PresenterHolder<*>>() {

    private val viewCache = mutableMapOf<Int, View>()

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    open fun clearViewCache() {
        viewCache.clear()
    }

}
