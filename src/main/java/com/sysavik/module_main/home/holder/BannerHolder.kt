/*
 * Binds a home-feed banner row: it sizes a BGABanner from the screen width and the data's alpha
 * ratio, feeds it the data's items through an adapter that loads each cover and wires its click,
 * and reports exposures. onItemViewCreated must run before onBind, since every step in onBind goes
 * through the banner view found there, and each call quietly does nothing if that view was not
 * found. A click sends two trace events and then routes the item. Exposure is reported on every
 * page selection and once more on the first bind of each holder instance.
 */
package com.sysavik.module_main.home.holder

import android.view.View
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import cn.bingoogolapple.bgabanner.BGABanner
import com.sysavik.lib_common.bean.response.home.Item
import com.sysavik.lib_common.service.traceservice.TraceManager
import com.sysavik.lib_common.service.traceservice.event.TraceEvent
import com.sysavik.lib_common.service.traceservice.event.TraceEventField
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_common.util.setHeight
import com.sysavik.lib_common.view.recycleview.BaseRecycleHolder
import com.sysavik.lib_showme.service.ComponentTypeLabel
import com.sysavik.lib_showme.service.ShowMeNavigator
import com.sysavik.module_main.R
import java.lang.Math
import logging.Logger2
import logging.LoggerFactory
import ui.home.BannerTabItem
import exposure.ExposureReporter

class BannerHolder : BaseRecycleHolder<BannerHolder.BannerData, Any>() {

    private var banner: BGABanner? = null

    private val logger: Logger2 = LoggerFactory.getLogger("BannerHolder")

    class BannerData() : BannerTabItem(4) {

    }

    private var layoutRes: Int = R.layout.main_home_list_banner

    override val layoutId: Int get() = layoutRes


    /**
     * Starts true and is cleared on the first bind, so the bind-time exposure in onBind is sent
     * once per holder instance; later binds rely on page-selection exposures.
     */
    private var exposureReported = true

    override fun onItemViewCreated(itemView: View) {
        banner = itemView.findViewById(R.id.banner_recommend)

    }

    override fun onBind(position: Int, data: BannerData, uiData: Any) {

        // 手动设置高度，达到轮播图的效果
        val itemWidth = ScreenUtils.getScreenWidth() - 2 * ScreenUtils.getDimenPx(R.dimen.d_16)
        // Height is width times alpha, rounded; alpha 0.4 on 984 px gives 393.6, which becomes
        // 394.
        banner?.setHeight(Math.round(data.alpha * itemWidth))

        // Autoplay at 5000 ms is turned on only for more than one item; a null list leaves
        // autoplay and focusability as an earlier bind of this recycled holder set them.
        data.items?.let {
            if (it.size > 1) {
                banner?.setAutoPlayAble(true)
                banner?.setAutoPlayInterval(5000)
            }else{
                banner?.setAutoPlayAble(false)
            }
            banner?.setFocusable(true)
        }

        // The adapter runs for each page view and passes the data of this bind to bindBannerItem,
        // so clicks report this bind's showcase.
        val adapter: BGABanner.Adapter<View, Item> =
            BGABanner.Adapter<View, Item> { bgaBanner, view, item, position ->
                bindBannerItem(data, bgaBanner, view, item, position)
            }
        banner?.setAdapter(adapter)

        // Each page inflates the detail layout; the second list is passed empty.
        banner?.setData(
            R.layout.main_home_list_banner_detail,
            data.items, emptyList()
        )

        banner?.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // The exposure uses the selected page index, while the bind-time report below uses the
            // row's adapter position.
            override fun onPageSelected(position: Int) {
                data.buildExposure(position, data.showcaseId, data.showcaseName)?.let {
                    ExposureReporter.report(it)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        if (exposureReported) {
            exposureReported = false
            data.buildExposure(position, data.showcaseId, data.showcaseName)?.let {
                ExposureReporter.report(it)
            }
        }

    }

    private fun bindBannerItem(
        data: BannerData,
        bgaBanner: BGABanner?,
        view: View,
        item: Item?,
        position: Int
    ) {
        // A null item or cover leaves the image view untouched, but the click listener is still
        // set.
        item?.cover?.let {
            ImageLoadUtils.loadRounded(
                it,
                view.findViewById<ImageView>(R.id.iv_banner),
                R.dimen.d_8
            )
        }
        view.setOnClickListener {
            onBannerItemClick(
                item,
                data,
                position,
                it
            )
        }

    }

    private fun onBannerItemClick(
        item: Item?,
        data: BannerData,
        clickPosition: Int,
        itemView: View
    ) {
        // Both trace calls catch their own exceptions, so navigation always runs after them even
        // if reporting fails.
        traceClickBannerComponent(item, data.showcaseId, data.showcaseName, clickPosition)
        traceBannerView(item, data.showcaseName, clickPosition)
        ShowMeNavigator.getInstance().routeHomeItem(item, "home_fragment")
    }

    private fun traceBannerView(item: Item?, showcaseName: String?, clickPosition: Int) {
        item?.let {
            try {
                val map = mutableMapOf<TraceEventField, Any?>()
                map.put(TraceEventField.componentName, it.parentComponent?.name)
                map.put(TraceEventField.componentType, "轮播图组件")
                // Actions are mapped to display labels; any other value, null included, falls to
                // the last label.
                map.put(TraceEventField.componentItemAction, when(it.action){
                    "url"->"自定页"
                    "live"->"直播间"
                    "video"->"短视频"
                    else->"仅展示"
                })

                // nextIndex is called separately here and in the click trace, so each event asks
                // for its own index for the same click position.
                map.put(
                    TraceEventField.componentItemPosition,
                    ComponentTypeLabel.getInstance().nextIndex(clickPosition).toString()
                )
                map.put(TraceEventField.showcaseName, showcaseName)
                TraceManager.getInstance().trace(TraceEvent.BannerView, map)


            } catch (e: Exception) {
                logger.error("上报traceBannerView失败", e)
            }
        }
    }

    private fun traceClickBannerComponent(
        item: Item?,
        showcaseId: String?,
        showcaseName: String?,
        clickPosition: Int
    ) {
        item?.let {
            // 点击组件上报
            try {
                val map = mutableMapOf<TraceEventField, Any?>()
                map.put(TraceEventField.showcaseId, showcaseId)
                map.put(TraceEventField.showcaseName, showcaseName)
                map.put(TraceEventField.componentId, it.parentComponentId)
                map.put(TraceEventField.componentName, it.parentComponent?.name)
                map.put(TraceEventField.itemId, it.id)
                map.put(
                    TraceEventField.index_id,
                    ComponentTypeLabel.getInstance().nextIndex(clickPosition).toString()
                )
                TraceManager.getInstance().trace(TraceEvent.ClickBannerComponent, map)


            } catch (e: Exception) {
                logger.error("上报traceComponentView失败", e)
            }
        }
    }
}
