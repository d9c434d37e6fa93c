/*
 * Shows a bottom-anchored dialog listing SytaToListItem rows and forwards each row's accept,
 * ignore and stop taps, plus the clean button, to a MultiSytaToListListener obtained from
 * BusRegistry. The dialog registers on the bus in onCreateView and unregisters in onDestroyView,
 * so onListUpdated pushes reach it only while its view exists. onContentViewCreated binds the
 * views, builds the adapter and hands this dialog to the listener through bindHost. DialogConfig
 * sets the window size, gravity and layout, and creates a fresh dialog on each show.
 */
package com.sysavik.module_av.multilink.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.sytato2.SytaToListItem
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.PrefUtils
import com.sysavik.lib_common.view.BaseDialogFragment
import com.sysavik.lib_common.view.recycleview.BaseRecycleViewAdapter
import com.sysavik.lib_common.view.recycleview.LinearLayoutManagerWrapper
import com.sysavik.showme.av.R
import com.sysavik.showme.av.databinding.AvMultiSytatoListDialogBinding

class MultiSytaToListDialog : BaseDialogFragment<MultiSytaToListDialog.DialogConfig>(), AudienceListListener {

    private var binding: AvMultiSytatoListDialogBinding? = null
    private var adapter: BaseRecycleViewAdapter? = null

    override fun onContentViewCreated(view: View) {
        binding = AvMultiSytatoListDialogBinding.bind(view)
        // Each SytaToListItem view is built with its callbacks already attached. Ignore maps to
        // onReject and stop maps to onKick, each receiving that row's UIData.
        adapter = BaseRecycleViewAdapter(binding?.sytatoList).apply {
            registerItemType(SytaToListItem::class.java, SytaToListItem.UIData::class.java,
                    Any::class.java, {
                SytaToListItem().apply {
                    this.setAcceptListener {
                        BusRegistry.create(MultiSytaToListListener::class.java).onAccept(it)
                    }
                    this.setIgnoreListener {
                        BusRegistry.create(MultiSytaToListListener::class.java).onReject(it)
                    }
                    this.setStopListener {
                        BusRegistry.create(MultiSytaToListListener::class.java).onKick(it)
                    }
                }
            })
        }

        binding?.sytatoList?.adapter = adapter
        binding?.sytatoList?.layoutManager = LinearLayoutManagerWrapper(activity, LinearLayoutManager.VERTICAL, false)

        binding?.avRoomSytaToClean?.setOnClickListener { onCleanClick(it) }
        // Passes this instance and its fragmentTag so the listener side can address list updates
        // to this dialog.
        BusRegistry.create(MultiSytaToListListener::class.java).bindHost(this, fragmentTag)

        // the guide is shown only the first time
        if (!PrefUtils.getBoolean("isShowedGuideMultiLink", false)) {
            // The flag is written before the guide is shown, so the guide will not appear again
            // even if it is closed immediately.
            PrefUtils.putBoolean("isShowedGuideMultiLink", true)
            MultiMicGuideDialog.WindowParams().apply {
                tag = "MultiSytaToListDialog_MultiSytaToGuideMsgBox"
            }.showDialog(this)
        }
    }

    private fun onCleanClick(view: View) {
        BusRegistry.create(MultiSytaToListListener::class.java).onClearAll()
    }

    /**
     * Runs on the main thread because it changes view visibility and adapter contents. Each call
     * replaces the whole list. An empty list shows the placeholder with zero rows, and one entry
     * hides the placeholder and shows one row.
     */
    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onListUpdated(datas: List<SytaToListItem.UIData>) {
        if (datas.isEmpty()) {
            binding?.avRoomSytaToRequestEmpty?.visibility = View.VISIBLE
        } else {
            binding?.avRoomSytaToRequestEmpty?.visibility = View.GONE
        }
        adapter?.setItems(datas)
    }

    interface MultiSytaToListListener {
        fun onAccept(data: SytaToListItem.UIData)
        fun onReject(data: SytaToListItem.UIData)
        fun onKick(data: SytaToListItem.UIData)
        fun onClearAll()
        fun bindHost(dialog: MultiSytaToListDialog, tag: String)
    }

    class DialogConfig : BaseDialogFragment.Builder() {
        override var windowWidth: Int = WindowManager.LayoutParams.MATCH_PARENT
        /**
         * The height is resolved from the d_500 dimension through the application context when the
         * config is created.
         */
        override var windowHeight: Int = AppContext.getContext().resources.getDimensionPixelSize(R.dimen.d_500)
        override var windowGravity: Int = Gravity.BOTTOM
        override var isImmersive: Boolean = true
        override var tag = "MultiSytaToListDialog"
        override var layoutId: Int = R.layout.av_multi_sytato_list_dialog

        override fun showDialog(activity: FragmentActivity) {
            // A new dialog is built on every call, so no state carries over between shows.
            MultiSytaToListDialog().apply { showInActivity(activity, this@DialogConfig) }
        }

        override fun showDialog(fragment: Fragment) {
            MultiSytaToListDialog().apply { showInFragment(fragment, this@DialogConfig) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Registration happens before the view is inflated, and it is paired with unregister in
        // onDestroyView.
        BusRegistry.register(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        BusRegistry.unregister(this)
        super.onDestroyView()
    }


}
