/*
 * Shows a horizontal, scrollable row of region tabs whose first tab is the region reported by
 * RegionManager, and opens the region page when another tab is tapped. After inflation, setup is
 * posted; it attaches an adapter and subscribes to RegionService.usRegion through the view's
 * lifecycle owner. Each emission rebuilds the shared regions list, adding the US tab only when the
 * value is true. It then moves the current region to the front and refreshes the adapter. The
 * adapter reads regions directly and marks position 0 as current, while taps are checked against
 * currentRegionCode before routing.
 */
package com.sysavik.lib_showme.view.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.common.kt.findLifecycleOwner
import com.sysavik.lib_common.util.setVisibleOrGone
import com.sysavik.lib_common.view.widget.BackgroundView
import com.sysavik.lib_common.view.widget.disableOverScroll
import com.sysavik.lib_showme.R
import com.sysavik.region.RegionService
import kotlinx.android.synthetic.main.view_home_region_selection_bar.view.*
import region.RegionManager
import router.RouterHolder

/**
 * Region switch bar on the home page.
 */
class RegionSelectionBar : ConstraintLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Shared between the observer, which refills it, and RegionAdapter, which reads it for the
     * count, binding and clicks; it stays empty until the first emission arrives.
     */
    private val regions: MutableList<Region> = mutableListOf()

    /**
     * Set from outside; navigateToRegion skips routing when the tapped tab's code equals it. It
     * does not affect tab order or which tab is highlighted.
     */
    var currentRegionCode = ""

    init {
        LayoutInflater.from(context).inflate(R.layout.view_home_region_selection_bar, this)
        post {  // set up the list once construction has finished
            setupViews(context)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupViews(context: Context) {
        rv_region_selection.adapter = RegionAdapter()
        rv_region_selection.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rv_region_selection.disableOverScroll()

        // If no lifecycle owner is found, nothing is observed, so regions stays empty and the bar
        // shows no items.
        findLifecycleOwner()?.apply {
            RegionService.usRegion.observe(this) { showUSTab ->
                val curRegion = RegionManager.getManager().getRegion()
                val tabs = mutableListOf<Region>()
                tabs.add(
                    Region(
                        AppContext.applicationContext.resources.getString(R.string.tv_region_malaysia),
                        R.drawable.ic_home_nation_mlxy,
                        0,
                        "XM",
                        AppContext.applicationContext.resources.getString(R.string.tv_region_malaysia_title)
                    )
                )
                tabs.add(
                    Region(
                        AppContext.applicationContext.resources.getString(R.string.tv_region_singapore),
                        R.drawable.ic_home_nation_xjp,
                        1, "SG",
                        AppContext.applicationContext.resources.getString(R.string.tv_region_singapore)
                    )
                )
                tabs.add(
                    Region(
                        AppContext.applicationContext.resources.getString(R.string.tv_region_taiwan),
                        R.drawable.ic_home_nation_tw,
                        3, "TW",
                        AppContext.applicationContext.resources.getString(R.string.tv_region_taiwan)
                    )
                )
                // The value is a nullable Boolean; null and false both leave the US tab out.
                if (showUSTab == true) {
                    tabs.add(
                        Region(
                            AppContext.applicationContext.resources.getString(R.string.tv_region_usa),
                            R.drawable.ic_home_nation_usa,
                            4, "US",
                            AppContext.applicationContext.resources.getString(R.string.tv_region_usa)
                        )
                    )
                }
                // the current region goes first
                val currentRegion = tabs.firstOrNull { it.regionCode == curRegion }
                // Example: with current region "SG" and the US tab off, tabs XM, SG, TW become
                // regions SG, XM, TW. If no tab matches the current region, the order stays as
                // built.
                regions.clear()
                currentRegion?.also {
                    tabs.remove(it)
                    // regions is cleared above on each emission, so it is rebuilt from scratch.
                    regions.add(it)
                }
                regions.addAll(tabs)
                // The whole list is replaced, so a full refresh is used rather than item-level
                // notifications.
                rv_region_selection.adapter?.notifyDataSetChanged()
                true
            }
        }
    }

    /**
     * flag is a drawable resource shown as the tab icon, titleName is the label shown on the tab,
     * and name is the label passed on when routing.
     */
    data class Region(val name: String, val flag: Int, private val id: Int, val regionCode: String, val titleName: String)

    inner class RegionAdapter : RecyclerView.Adapter<RegionAdapter.MyHolder>() {

        inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val flagView: ImageView = itemView.findViewById(R.id.img_item_region_selection)
            val titleView: TextView = itemView.findViewById(R.id.tv_item_region_selection)
            val currentBackground: BackgroundView = itemView.findViewById(R.id.layout_current)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
            return MyHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_view_region_selection, parent, false))
        }

        override fun getItemCount(): Int {
            return regions.size
        }

        override fun onBindViewHolder(holder: MyHolder, position: Int) {
            holder.itemView.apply {
                // Margins are rebuilt on every bind. The first item gets d_4 at its start and
                // every item gets d_4 at its end, so a row of three has d_4 before the first item,
                // between each pair and after the last.
                val lp = ViewGroup.MarginLayoutParams(holder.itemView.layoutParams)
                lp.marginStart = if (position == 0) context.applicationContext.resources.getDimensionPixelSize(R.dimen.d_4) else 0
                lp.marginEnd = context.applicationContext.resources.getDimensionPixelSize(R.dimen.d_4)
                holder.itemView.layoutParams = lp
            }
            // The current-region background follows position 0, not a code match, so it relies on
            // the observer having put the current region first.
            holder.currentBackground.setVisibleOrGone(position == 0)
            holder.titleView.text = regions[position].titleName
            holder.flagView.setImageResource(regions[position].flag)
            holder.itemView.setOnClickListener {
                navigateToRegion(position, it)
            }
        }

        private fun navigateToRegion(position: Int, view: View) {
            // TextUtils.equals treats two nulls as equal and tolerates a null on either side.
            if (TextUtils.equals(regions[position].regionCode, currentRegionCode)) {
                return
            }
            // Routes to the region page, passing the tab's code and its name (not its titleName)
            // as the titleName extra.
            RouterHolder.getInstance().build("/home/region")
                .withString("regionCode", regions[position].regionCode)
                .withString("titleName", regions[position].name)
                .navigation()
        }
    }
}
