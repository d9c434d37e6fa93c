/*
 * Registers each subclass with the default EventBus once its view is created and unregisters it in
 * onDestroyView, so event delivery follows the view's lifetime rather than the fragment's.
 */
package com.sysavik.lib_showme.view.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.sysavik.lib_common.util.kt.registerSafely
import org.greenrobot.eventbus.EventBus

abstract class BaseFragmentV6 : Fragment(){

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().registerSafely(this)
    }
}
