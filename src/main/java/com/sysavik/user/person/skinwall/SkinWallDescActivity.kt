/*
 * Shows the skin wall's description screen, opened from the wall's more button. It only moves its
 * toolbar below the status bar and closes when back is tapped.
 */
package com.sysavik.user.person.skinwall

import android.os.Bundle
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavik.lib_common.util.ScreenUtil
import com.sysavik.lib_common.util.common.kt.setThrottledClickListener as setOnDebounceClick
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseActivity
import com.sysavik.user.R
import kotlinx.android.synthetic.main.user_activity_skin_wall_desc.*
import router.RouterHolder

@Route(path = "/skin_wall/desc/activity")
class SkinWallDescActivity : EmptyPresenterBaseActivity() {
    companion object{
        /**
         * Opens this screen through the router, passing no extras.
         */
        fun navigate(){
            RouterHolder.getInstance().build("/skin_wall/desc/activity")
                .navigation()
        }
    }

    override fun getLayoutId(): Int = R.layout.user_activity_skin_wall_desc

    /**
     * The toolbar gets the status bar height as its top margin, matching the offset used on the
     * wall screen.
     */
    override fun initWithBundle(param: Bundle?) {

        (cl_back_toolbar.layoutParams as? ViewGroup.MarginLayoutParams)?.apply { topMargin = ScreenUtil.getStatusBarHeight() }
        fl_back.setOnDebounceClick {
            finish()
        }
    }

    override fun isToolBarVisible(): Boolean = false

}
