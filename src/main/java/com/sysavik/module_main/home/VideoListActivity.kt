/*
 * Shows a fixed list of videos, passed in the intent, as a two-column grid and starts playback
 * from the tapped cell. initWithBundle reads a VideoListJumpBean from the videoList extra. When
 * that extra is missing or has another type, no adapter is set and the grid stays empty.
 * VideoAdapter binds each Item to a HomeAnchorItemView and reports taps by position to a callback.
 * The callback builds the playable list and hands it to ShowMeNavigator together with a start
 * index.
 */
package com.sysavik.module_main.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavik.lib_common.bean.VideoInfo
import com.sysavik.lib_common.bean.response.home.Item
import com.sysavik.lib_common.bean.response.home.VideoListJumpBean
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.NumberFormatUtils
import com.sysavik.lib_common.util.StatusBarUtil
import com.sysavik.lib_common.util.setGone
import com.sysavik.lib_common.util.setMarginBottom
import com.sysavik.lib_common.util.setMarginLeft
import com.sysavik.lib_common.util.setMarginRight
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseActivity
import com.sysavik.lib_showme.service.ShowMeNavigator
import com.sysavik.lib_showme.view.widget.HomeAnchorItemView
import com.sysavik.module_main.R
import kotlinx.android.synthetic.main.main_activity_home_video_list.*

@Route(path = "/home/video_list")
class VideoListActivity : EmptyPresenterBaseActivity() {
    override fun isTransparentStatusBar(): Boolean {
        return true
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        // The status bar is transparent, so the container is pushed down by the status bar's
        // height.
        layout_container.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0)
        title_view.setIconsEnabled(false)
        title_view.setOnBackClickListener {
            onBackClicked(it)
        }
        // The grid has two columns. onBindViewHolder relies on this by treating even positions as
        // the left column and odd positions as the right column.
        rv_container.layoutManager = GridLayoutManager(this@VideoListActivity, 2)
        (intent.getSerializableExtra("videoList") as? VideoListJumpBean)?.list?.let { data ->
            rv_container.adapter = VideoAdapter(data) { position ->
                // A cell without videoInfo has no video of its own to start.
                if (data[position].videoInfo == null) return@VideoAdapter
                val videos = ArrayList<VideoInfo>()
                // Items without videoInfo are dropped, so indexes in videos can be lower than
                // adapter positions when any entry lacks videoInfo; the clicked position is mapped
                // to its index in videos below.
                data.forEach {
                    it.videoInfo?.let { item ->
                        videos.add(item)
                    }
                }
                // position is the adapter position of the tapped cell; the start index into videos
                // counts the earlier items that have videoInfo.
                val startIndex = data.take(position).count { it.videoInfo != null }
                // Example: given items A, B and C where only B lacks videoInfo, tapping C at
                // position 2 gives videos [A, C] and startIndex 1, which is C.
                ShowMeNavigator.getInstance().playVideos(videos, startIndex, "home_fragment")
            }
        }
    }

    /**
     * 返回/关闭按钮
     */
    private fun onBackClicked(view: View) {
        finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.main_activity_home_video_list
    }

    override fun useCustomLayout(): Boolean {
        return true
    }

    inner class VideoAdapter(
        data: List<Item>,
        private var onItemClick: ((Int) -> Unit)?,
    ) : RecyclerView.Adapter<VideoAdapter.VideoHolder>() {
        /**
         * This is the same list object the activity's click callback indexes, so adapter positions
         * and the callback's indexes refer to the same entries.
         */
        private val items = data

        inner class VideoHolder(
            itemView: View,
        ) : RecyclerView.ViewHolder(itemView) {
            val item = itemView.findViewById<HomeAnchorItemView>(R.id.item_view)
            private val layoutMore = itemView.findViewById<ViewGroup>(R.id.layout_more)

            /**
             * This runs once per created holder, not once per bind, so the bottom margin and the
             * hidden layoutMore carry over to recycled holders.
             */
            init {
                itemView.setMarginBottom(
                    AppContext.context.resources.getDimensionPixelSize(
                        R.dimen.d_11
                    )
                )
                layoutMore.setGone()
            }
        }

        private fun dispatchItemClick(position: Int, view: View) {
            // When no callback was given, taps are ignored.
            this.onItemClick?.invoke(position)
        }

        override fun onBindViewHolder(holder: VideoHolder, position: Int) {
            // The outer edge gets the d_16 margin and the side facing the other column gets d_5.
            // For example, position 3 is odd, so it sits in the right column with d_5 on its left
            // and d_16 on its right.
            if (position % 2 == 0) {
                holder.item.setMarginLeft(AppContext.context.resources.getDimensionPixelSize(
                    R.dimen.d_16))
                holder.item.setMarginRight(AppContext.context.resources.getDimensionPixelSize(
                    R.dimen.d_5))
            } else {
                holder.item.setMarginLeft(AppContext.context.resources.getDimensionPixelSize(
                    R.dimen.d_5))
                holder.item.setMarginRight(AppContext.context.resources.getDimensionPixelSize(
                    R.dimen.d_16))
            }
            holder.item.layoutType = 9
            holder.item.setEnabledFlag(false)
            // A cell whose item has no videoInfo gets an empty cover and title so a recycled
            // holder does not show a previous item.
            val videoInfo = items[position].videoInfo
            if (videoInfo == null) {
                holder.item.setCoverUrl("")
                holder.item.setTitle("")
            }
            // Only items that have videoInfo get a cover, a like count shown through the
            // audience-count field, and a nickname.
            videoInfo?.let { videoInfo ->
                holder.item
                    .setFullImageType(false)
                    .setCoverBorderImage(null)
                    .setCoverUrl(videoInfo.cover)
                    .setPkTagVisible(false)
                    .setPkTag(null)
                    .setAudienceCount(
                        NumberFormatUtils.formatCount(videoInfo.likes)
                    )
                    .setLikeIcon(true)
                // A missing user or nickname leaves the title empty.
                holder.item.setTitle(videoInfo.user?.nickname ?: "")
            }

            // The listener captures the position at bind time. Neither the adapter nor the
            // activity changes the list, so that position still points at the tapped entry.
            holder.itemView.setOnClickListener {
                dispatchItemClick(position, it)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoHolder {
            return VideoHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.main_home_list_item,
                    parent,
                    false
                ),
            )
        }

        override fun getItemCount(): Int {
            return items.size
        }

    }
}
