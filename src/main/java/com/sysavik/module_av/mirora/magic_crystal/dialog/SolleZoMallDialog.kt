/*
 * Shows a bottom sheet with a four-column grid of gift items from SolleZoMallViewModel, together
 * with the user's crystal balance. initData2 builds the grid adapter, spreads spare width as side
 * padding once the list is laid out, styles the balance badge and wires the back and menu buttons.
 * It then requests the mall with queryMall and observes two sources. Item changes switch between
 * the grid and the empty area. Balance changes from the shared CrystalStore update the badge text
 * and show the badge only for a logged-in user. Tapping a gift opens SolleZoExChangeDialog for
 * that item.
 */
package com.sysavik.module_av.mirora.magic_crystal.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.common.kt.ViewUtils
import com.sysavik.lib_common.view.recycleview.BaseRecycleViewAdapter
import com.sysavik.lib_common.view.recycleview.GridLayoutManagerWrapper
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.view.fragment.instance.live.LiveRoomDialogFragment
import com.sysavik.module_av.mirora.magic_crystal.viewmodel.SolleZoMallViewModel
import com.sysavik.showme.av.R
import app.sollezo.SolleZoGiftItem
import app.sollezo.ui.SolleZoGiftAdapter
import app.sollezo2.SolleZoMenuPopup
import app.ui.drawable.GradientBorderDrawable
import crystal.CrystalStore
import kotlin.math.max

@StabilityInferred(parameters = 0)
class SolleZoMallDialog : LiveRoomDialogFragment() {

    companion object {

        fun show(fm: FragmentManager) {
            SolleZoMallDialog().showInManager(fm, true)
        }
    }

    /**
     * Set in initData2. Until then, every call made through it is skipped by the safe calls.
     */
    private var viewModel: SolleZoMallViewModel? = null

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getHeight(): Int {
        return AppContext.instance.context.resources.getDimensionPixelSize(R.dimen.d_500)
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_magic_crystal_mall
    }

    override fun initData2(savedInstanceState: Bundle?) {
        super.initData2(savedInstanceState)


        // Scoped to this fragment, so the mall dialog and the history dialog each hold their own
        // instance.
        viewModel = ViewModelProvider(this)[SolleZoMallViewModel::class.java]

        adapter = BaseRecycleViewAdapter(requireView().findViewById(R.id.list))
            .apply {
                // onNewHolder hands the adapter a holder whose click listener is already attached,
                // so every gift cell opens the exchange dialog for its item.
                registerItemType(
                    SolleZoGiftAdapter::class.java,
                    SolleZoGiftItem::class.java,
                    Any::class.java,
                    onNewHolder = {
                    SolleZoGiftAdapter().apply {
                        setOnItemClickListener {
                            // Shown through childFragmentManager, so the exchange dialog is nested
                            // under this dialog rather than its host.
                            SolleZoExChangeDialog.show(childFragmentManager, it)
                        }
                    }
                })
            }
        requireView().findViewById<RecyclerView>(R.id.list)
            .adapter = adapter

        // The same count drives both the grid columns and the padding calculation below, so the
        // two stay in step if it changes.
        val spanCount = 4
        requireView().findViewById<RecyclerView>(R.id.list).layoutManager =
            GridLayoutManagerWrapper(
                context,
                spanCount,
                GridLayoutManager.VERTICAL,
                false
            )
        // Centers the grid by spreading the spare width as horizontal padding
        ViewUtils.onNextLayoutSize(requireView().findViewById(R.id.list)) { width, height ->
            val padding = (max(
                0,
                width - spanCount * AppContext.instance.context.resources.getDimensionPixelSize(R.dimen.d_77)
            ) / (1 + spanCount) * 0.5f).toInt()
            // The spare width is integer-divided into spanCount plus one gaps, then halved.
            // Example: a width of 1080 px with d_77 at 200 px gives 1080 minus 800, which is 280.
            // Dividing by 5 gives 56, and halving gives 28 px on each side. When the cells are
            // wider than the list, max clamps the padding to 0.
            requireView().findViewById<android.view.View>(R.id.list)
                .setPadding(padding, 0, padding, 0)
            true
        }

        // The badge gets a 2 px vertical gradient stroke over a solid fill, with corners rounded
        // by the d_6 dimension.
        requireView().findViewById<TextView>(R.id.magic_crystal_count).background =
            GradientBorderDrawable().apply {
                setStrokeWidth(2)
                setStrokeGradientColors(
                    intArrayOf(
                        Color.TRANSPARENT,
                        -0x4f4601
                    )
                )
                setSolidColor(-0xd1e2ab)
                setStrokeVertical(true)
                setCornerRadius(
                    AppContext.instance.context.resources.getDimensionPixelSize(R.dimen.d_6)
                )
            }

        requireView().findViewById<ImageView>(R.id.btn_back)
            .setOnClickListener(this::onCloseClick)

        requireView().findViewById<ImageView>(R.id.menu)
            .setOnClickListener(this::onMenuClick)

        // Requested before observing. A LiveData observer that becomes active still receives the
        // latest value, so a quick result is not missed.
        viewModel?.queryMall()

        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel?.itemsLiveData?.observe(this, this::onItemsChanged)
        // A shared store observed with this fragment's lifecycle, so balance updates arrive only
        // while the dialog is alive.
        CrystalStore.crystalLiveData
            .observe(this, this::onCountChanged)
    }

    private fun onItemsChanged(items: List<Any>?) {
        // Both a null value and an empty list show the empty area instead of the grid.
        if (items == null || items.isEmpty()) {
            requireView().findViewById<Group>(R.id.empty_area).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.list).visibility = View.GONE
        } else {
            requireView().findViewById<Group>(R.id.empty_area).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.list).visibility = View.VISIBLE
            adapter?.setItems(items)
        }
    }

    private fun onCountChanged(solleZoCount: Long?) {
        // A null balance returns early, leaving the previous text and badge visibility unchanged.
        solleZoCount ?: return

        // The login state is read again on every balance update, so the badge hides or shows with
        // each new value.
        if (UserProfileCache.instance.isLoggedIn().not()) {
            requireView().findViewById<Group>(R.id.clSolleZoCount).visibility = View.GONE
        } else {
            requireView().findViewById<Group>(R.id.clSolleZoCount).visibility =
                View.VISIBLE
        }

        requireView().findViewById<TextView>(R.id.magic_crystal_count).text =
            solleZoCount.toString()
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onMenuClick(view: View) {
        // Without an attached activity, the tap does nothing.
        activity?.let {
            SolleZoMenuPopup.show(view, it)
        }
    }

    private var adapter: BaseRecycleViewAdapter? = null
}
