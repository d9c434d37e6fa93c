/*
 * Offers the audience list fragment and the nobility seat fragment through a router-registered
 * service at "/normal/service". The companion fetches that routed instance once and then reuses
 * it.
 */
package com.sysavik.module_av.mlvb.ui.fragment

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavik.lib_showme.service.arouteservice.INormalService
import router.RouterHolder

@Route(path = "/normal/service")
class NormalService : INormalService {

    companion object {
        /**
         * Resolved on first access and cached afterwards; the route gives back this service.
         */
        val serviceLazy by lazy {
            RouterHolder.getInstance()
                .build("/normal/service")
                .navigation() as NormalService
        }
    }

    override fun init(context: Context?) {

    }

    /**
     * The count goes unchanged into the new fragment's arguments.
     */
    override fun createPersonsFragment(personsNum: String): Fragment {
        return LiveRoomViewerListFragment.newInstance(personsNum)
    }

    override fun createFragment(): Fragment {
        return LiveRoomNobilitySeatFragment.create()
    }
}
