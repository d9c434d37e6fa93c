/*
 * Bottom dialog showing a five-column grid of mixed items that arrive over an event bus. In
 * onViewCreated it wraps its view in a state view, builds the adapter and observes a LiveData,
 * then shows loading and sends onViewReady on ViewReadyListener. Another party answers through
 * onDatasUpdated, which feeds the LiveData. The observer then either fills the adapter or shows
 * the empty state. Item taps go back out as bus calls on MoreFunctionListener or
 * FunctionClickListener. An action in the state view shows loading and sends onClose. The adapter
 * must exist before data arrives, because toState fills it through a null-safe call that would
 * drop the items.
 */
package com.sysavik.module_av.lantaren.morefunctiondialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_common.util.SafeLiveData
import com.sysavik.lib_common.view.BaseDialogFragment
import com.sysavik.module_av.mlvb.ui.binder.FunMoreBinder
import com.sysavik.module_av.mlvb.ui.binder.GameRuleBinder
import com.sysavik.module_av.mlvb.ui.binder.TitleTextBinder
import com.sysavik.module_av.mlvb.ui.binder.LantaRenFunctionBinder
import com.sysavik.showme.av.R
import com.sysavik.showme.av.databinding.AvLantarenMoreFuncitonDialogBinding
import io.lantebex.jalnolix.livedata.StatefulObserver
import net.fennerel.lib.MultipleViewTypeAdapter
import jalnolix.FilteredActionListener
import jalnolix.ItemAction
import jalnolix.ItemKey
import jalnolix.StatefulController
import jalnolix.WrapperConfig
import jalnolix.showLoading
import app.ui.state.createStateView
import app.ui.state.getEmptyKey

class LantaRenMoreFunctionDialog :
    BaseDialogFragment<LantaRenMoreFunctionDialog.Params>(), DataListener {

    /**
     * Buffers bus updates against the view lifecycle, so lists reach the adapter only while the
     * view is active.
     */
    private val dataLiveData = SafeLiveData<List<Any>>()
    private var statefulHandle: StatefulController? = null
    private lateinit var binding: AvLantarenMoreFuncitonDialogBinding
    private var adapter: MultipleViewTypeAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = AvLantarenMoreFuncitonDialogBinding.bind(view)
        // The state view gets a rounded background, and any action it reports counts as a close
        // request.
        statefulHandle = context?.let { createStateView(it,
            WrapperConfig(background = R.drawable.av_top_radius_16_rectangle_auto),
            object : FilteredActionListener() {

                override fun handle(itemKey: ItemKey, action: ItemAction, data: Any?) {
                    notifyCloseRequested()
                }
            }

        ).wrap(view) }

        setupRecyclerView()

        // A null or empty list maps to the empty key. Any other list replaces the adapter items
        // and returns StatefulObserver.empty() instead.
        dataLiveData.observe(
            viewLifecycleOwner,
            object : StatefulObserver<List<Any>>(statefulHandle!!) {

                override fun toState(datas: List<Any>?): ItemKey? {
                    if (datas.isNullOrEmpty()) {
                        return getEmptyKey()
                    }
                    adapter?.replaceItems(datas)
                    return StatefulObserver.empty()
                }
            }
        )
        // Loading stays visible until the first list arrives. The ready signal goes out only after
        // the observer is in place.
        statefulHandle?.showLoading(this)
        BusRegistry.create(ViewReadyListener::class.java).onViewReady()
    }

    /**
     * The bus delivers this on the main thread, where the LiveData value is set.
     */
    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onDatasUpdated(datas: List<Any>) {
        dataLiveData.value = datas
    }

    private fun setupRecyclerView() {
        // Each binder renders one item type. The click listeners on three of them re-send taps as
        // bus calls.
        adapter = MultipleViewTypeAdapter.Builder()
            .setFragment(this)
            .addBinder(GameRuleBinder().apply {
                setClickListener { position, data ->
                    BusRegistry.create(
                        MoreFunctionListener::class.java
                    )
                        .onRouteClicked(position, data)
                }
            })
            .addBinder(FunMoreBinder().apply {
                setClickListener { position, data ->
                    BusRegistry.create(
                        MoreFunctionListener::class.java
                    )
                        .onMenuItemChanged(position, data)
                }
            })
            .addBinder(TitleTextBinder())
            .addBinder(LantaRenFunctionBinder(viewLifecycleOwner).apply {
                // Passes the builder tag, or null when no builder is set, along with the tapped
                // position and item.
                clickListener = { position, data ->
                    BusRegistry.create(FunctionClickListener::class.java)
                        .onFunctionClicked(this@LantaRenMoreFunctionDialog.builder?.tag, position, data)
                }
            })
            .build()
        val gridLayoutManager = GridLayoutManager(requireContext(), 5)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Positions beyond the current items get a single cell rather than a lookup.
                if ((adapter?.items?.size ?: 0) <= position) {
                    return 1
                }
                // Titles span the whole row and everything else takes one cell. For example, a
                // title followed by seven functions lays out as a title row, a row of five and a
                // row of two.
                return if (adapter?.getItem(position) is TitleTextBinder.TitleTextData) gridLayoutManager.spanCount else 1
            }

        }
        binding.recyclerView.layoutManager = gridLayoutManager
        binding.recyclerView.adapter = adapter
    }

    /**
     * The dialog does not dismiss itself here. It shows loading and leaves closing to the bus
     * receiver.
     */
    private fun notifyCloseRequested() {
        statefulHandle?.showLoading(this)
        BusRegistry.create(MoreFunctionListener::class.java).onClose()
    }

    /**
     * Full-width, bottom-anchored, immersive window settings. Each showDialog call creates a new
     * dialog instance.
     */
    class Params : BaseDialogFragment.Builder() {

        override var windowWidth: Int = WindowManager.LayoutParams.MATCH_PARENT
        override var layoutId: Int = R.layout.av_lantaren_more_funciton_dialog
        override var tag: String = "LantaRenMoreFunctionDialog"
        override var windowGravity: Int = Gravity.BOTTOM
        override var isImmersive: Boolean = true

        override fun showDialog(activity: FragmentActivity) {
            LantaRenMoreFunctionDialog().showInActivity(activity, this)
        }

        override fun showDialog(fragment: Fragment) {
            LantaRenMoreFunctionDialog().showInFragment(fragment, this)
        }

    }
}
