/*
 * Hosts Jetpack Compose content in a dialog fragment: inflateLayout sets rootView to a bare
 * ComposeView instead of inflating a layout, and initData2 later casts it back, ties disposal of
 * the composition to the view tree lifecycle, and calls the subclass's onComposeContent to supply
 * the UI.
 */
package com.sysavik.lib_common.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

abstract class ComposeCommonDialogFragment : EmptyPresenterCommonDialogFragment() {

    override fun getLayoutId(): Int {
        return 0
    }

    override fun inflateLayout(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {
        rootView = ComposeView(requireContext())
    }

    override fun initData2(savedInstanceState: Bundle?) {
        // The cast holds only because inflateLayout ran first and stored a ComposeView in
        // rootView.
        val composeView = rootView as ComposeView
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        composeView.onComposeContent()
    }

    abstract fun ComposeView.onComposeContent()
}
