/*
 * Adds a mutable, nullable skinInfo to the shared recycler adapter. It passes the recycler view
 * and the optional fragment straight to the base class, and the fragment defaults to null.
 */
package com.sysavik.user.dress_up.user_welcomme.adapter

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.sysavik.lib_common.bean.SkinInfo
import com.sysavik.lib_common.view.recycleview.BaseRecycleViewAdapter

class SyviNexUserWelcomeRecycleViewAdapter(recyclerView: RecyclerView, fragment: Fragment?
                                           = null) : BaseRecycleViewAdapter(recyclerView, fragment) {
    var skinInfo: SkinInfo? = null
}
