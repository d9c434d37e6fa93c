/*
 * Base fragment that inflates the layout given by getLayoutId, then runs initView followed by
 * initData once the host activity has been created.
 */
package com.sysavik.lib_common.view.baseview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

abstract class BaseFragmentX : Fragment() {

    private val viewCache = mutableMapOf<Int, View>()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    abstract fun getLayoutId(): Int
    abstract fun initView()
    abstract fun initData()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // initView runs before initData, so data setup can rely on views that are already bound.
        initView()
        initData()
    }
}
