/*
 * Controls the guide float view. It exposes a visibility check and a dismiss call, and both go
 * straight to the wrapped view.
 */
package floatcontrol

import com.sysavik.module_av.mlvb.base.FloatViewController
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewGuideActionView

/**
 * 功能描述：引导控制
 */
class FloatGuideActionController(rootView: FloatViewGuideActionView) : FloatViewController<FloatViewGuideActionView>(rootView) {
    override fun init() {

    }

    fun isGuideVisible(): Boolean {
        return view.isContainerVisible()
    }

    override fun clearQueue() {
    }

    fun dismissGuide(){
        view.hideGuide()
    }

}
