/*
 * Shows a list of banner entries as one auto-scrolling carousel row in a list adapter. accepts
 * claims a list whose first element is a banner, createViewHolder inflates the row, and
 * bindViewHolder configures the carousel and hands it the data. Each page's image is loaded, and
 * taps on a page are forwarded to clickListener.
 */
package com.sysavik.lib_showme.square.ui.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import cn.bingoogolapple.bgabanner.BGABanner

import com.sysavik.lib_common.util.common.kt.setThrottledClickListener
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.square.network.bean.SquareBanner

import net.fennerel.lib.ItemViewHolder
import net.fennerel.lib.ItemBinder

class SquareBannerBinder : ItemBinder<List<SquareBanner>, ItemViewHolder<List<SquareBanner>>>() {

    var clickListener: ((SquareBanner) -> Unit)? = null

    override fun accepts(anyData: Any): Boolean {
        // An empty list fails this check because firstOrNull returns null; only the first
        // element's type is checked.
        return anyData is List<*> && anyData.firstOrNull() is SquareBanner
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<List<SquareBanner>> {
        return ItemViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_square_banner,
                parent,
                false
            )
        )
    }

    override fun bindViewHolder(holder: ItemViewHolder<List<SquareBanner>>, data: List<SquareBanner>, position: Int) {
        holder.getView<BGABanner>(R.id.banner).apply {
            // Autoplay runs only with two or more banners, turning pages every 5000 ms; a single
            // banner stays still.
            if (data.size > 1) {
                setAutoPlayAble(true)
                setAutoPlayInterval(5000)
            } else {
                setAutoPlayAble(false)
            }
            isFocusable = true
            setAdapter(BGABanner.Adapter<android.view.View, SquareBanner> { banner, itemView, model, _ ->
                val ivBanner = itemView.findViewById<ImageView>(R.id.ivBanner)
                if (model != null && model.picUrl != null)
                    ImageLoadUtils.load(model.picUrl, ivBanner)
                // The listener is read at tap time, so clickListener can be set or changed after
                // binding.
                itemView.setThrottledClickListener {
                    if (model != null) {
                        clickListener?.invoke(model)
                    }
                }
            })
            setData(R.layout.item_square_banner_detail, data, emptyList())
        }
    }
}
