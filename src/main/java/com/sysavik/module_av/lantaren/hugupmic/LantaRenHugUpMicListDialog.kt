/*
 * Shows a dialog at the bottom of the screen that lists users loaded by a view model for the
 * anchor in its params. When a user who is not on a mic seat is tapped, the dialog stores that
 * user's id back into the params and closes. onViewCreated clears the previous result, binds the
 * layout, wraps the view in a state view whose actions reload the list, builds the adapter, then
 * observes the user list. Params carries both the input (anchorId) and the output (userId).
 */
package com.sysavik.module_av.lantaren.hugupmic

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.Stable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.ScreenUtil
import com.sysavik.lib_common.view.BaseDialogFragment
import com.sysavik.module_av.lantaren.hugupmic.binder.HugUpMicUserItemBinder
import com.sysavik.module_av.lantaren.hugupmic.viewmodel.LantaRenHugUpMicListDialogViewModel
import com.sysavik.showme.av.databinding.AvLantarenHugUpmicDialogBinding

import jalnolix.FilteredActionListener
import jalnolix.ItemAction
import jalnolix.ItemKey
import jalnolix.StatefulController
import jalnolix.WrapperConfig
import jalnolix.showLoading

import io.lantebex.jalnolix.livedata.StatefulObserver

import net.fennerel.lib.MultipleViewTypeAdapter

import app.ui.state.createStateView
import app.ui.state.getEmptyKey

import ui.toast.ToastUtils2

@Stable
class LantaRenHugUpMicListDialog : BaseDialogFragment<LantaRenHugUpMicListDialog.Params>() {
    private var adapter: MultipleViewTypeAdapter? = null
    private var stateHelper: StatefulController? = null
    private lateinit var binder: AvLantarenHugUpmicDialogBinding
    private lateinit var pluginViewModel: LantaRenHugUpMicListDialogViewModel

    private fun setupAdapter() {
        val builder: MultipleViewTypeAdapter.Builder = MultipleViewTypeAdapter.Builder().setFragment(this)
        val itemBinder = HugUpMicUserItemBinder()
        // The check reads seq as 0 when it is absent. A user with seq null or 0 can be picked,
        // while seq 3 shows the centred toast and keeps the dialog open.
        itemBinder.setOnItemClickListener { _, data ->
            // Users already on a mic seat cannot be picked
            if ((data.seq ?: 0) > 0) {
                ToastUtils2.showWithGravityFlagged(
                    AppContext.applicationContext.resources.getString(com.sysavik.showme.av.R.string.lantaren_user_is_onmic),
                    Gravity.CENTER,
                    true
                )
            } else {
                // The chosen id is stored in the shared params rather than returned. The dialog
                // closes with state loss allowed, so dismissing after state has been saved does
                // not throw.
                this@LantaRenHugUpMicListDialog.builder?.userId = data.userId
                dismissAllowingStateLoss()
            }
        }
        adapter = builder.addBinder(itemBinder).build()
        binder.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binder.recyclerView.adapter = adapter
    }

    private fun loadUsers() {
        // Loading is shown before the request so the state view covers the list until the observer
        // reports a result.
        stateHelper?.showLoading(this)
        pluginViewModel.loadUsers(builder?.anchorId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Cleared first so that, if the params object is reused, a previous pick does not remain
        // when the dialog closes without a selection.
        builder?.userId = null
        pluginViewModel =
            ViewModelProvider(this).get(LantaRenHugUpMicListDialogViewModel::class.java)
        binder = AvLantarenHugUpmicDialogBinding.bind(view)
        stateHelper = context?.let {
            createStateView(
                it,
                WrapperConfig(
                    background = com.sysavik.showme.av.R.drawable.av_top_radius_16_rectangle_auto
                ),
                object : FilteredActionListener() {
                    // Any action from the state view, whatever its key, starts a fresh load.
                    override fun handle(itemKey: ItemKey, action: ItemAction, data: Any?) {
                        loadUsers()
                    }
                }
            ).wrap(view)
        }
        // This must run after binding, because it uses binder.recyclerView. It must also run
        // before observing, or the safe call adapter?.replaceItems would skip the first list.
        setupAdapter()
        pluginViewModel.users.observe(
            viewLifecycleOwner,
            object : StatefulObserver<List<Any>>(stateHelper!!) {
                // A null or empty list maps to the empty key. Otherwise the list replaces the
                // adapter's items and StatefulObserver.empty() is returned instead.
                override fun toState(datas: List<Any>?): ItemKey? {
                    return if (datas.isNullOrEmpty()) {
                        getEmptyKey()
                    } else {
                        adapter?.replaceItems(datas)
                        StatefulObserver.empty()
                    }
                }
            })
        loadUsers()
    }

    class Params : BaseDialogFragment.Builder() {
        var userId: String? = null
        var anchorId: String? = null
        var customParam: Any? = null

        override var tag: String = "LantaRenHugUpMicListDialog"
        override var windowWidth: Int = ViewGroup.LayoutParams.MATCH_PARENT
        /**
         * Fixed at 513 dp, converted to pixels when the params object is created.
         */
        override var windowHeight: Int = ScreenUtil.dp2px(513)
        override var windowGravity: Int = Gravity.BOTTOM
        override var layoutId: Int = com.sysavik.showme.av.R.layout.av_lantaren_hug_upmic_dialog
        override var isImmersive: Boolean = true

        override fun showDialog(activity: FragmentActivity) {
            LantaRenHugUpMicListDialog().showInActivity(activity, this)
        }

        override fun showDialog(fragment: Fragment) {
            LantaRenHugUpMicListDialog().showInFragment(fragment, this)
        }
    }
}
