/*
 * Edits a live cover made of a saved style and two slots, entrance and outer frame, each shown on
 * its own ViewPager2 tab. coverInfo holds the saved style from LiveCoverVM. entranceSkin and
 * outerFrameSkin hold unsaved picks, which arrive through SelectSyviNexCoverEvent and override the
 * saved slots in the preview. Switching tabs clears the other tab's pick and posts a reset event
 * so that list drops its highlight. Save sends a wear toggle for the current tab's pick only.
 * SetCoverSuccessEvent clears both picks and reloads the style, and its LiveData then redraws the
 * preview.
 */
package com.sysavik.user.dress_up.live_cover

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.opensource.svgaplayer.SVGAImageView
import com.sysavik.lib_common.bean.SkinInfo
import com.sysavik.lib_common.bean.request.RequestSetSyviNexSkin
import com.sysavik.lib_common.bean.response.dress_up.SyviNexNewTags
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.view.baseview.BaseFragmentX
import com.sysavik.lib_common.view.widget.tablayout.DslTabLayout
import com.sysavik.lib_common.view.widget.tablayout.ViewPager2Delegate
import com.sysavik.lib_showme.utils.SvgaUtil
import com.sysavik.lib_showme.view.widget.fadeOutThen
import com.sysavik.user.R
import com.sysavik.user.dress_up.SyviNexNewTagsStore
import com.sysavik.user.dress_up.applyTabButtonState
import com.sysavik.user.dress_up.updateTabBadge
import event.ResetEntranceSelectionEvent
import event.ResetOuterFrameSelectionEvent
import syvinex.event.SelectSyviNexCoverEvent
import syvinex.event.SetCoverSuccessEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SyviNexCoverFragment : BaseFragmentX() {

    /**
     * Null until the first style load arrives.
     */
    private var coverInfo: CoverStyle? = null
    private var entranceSkin: SkinInfo? = null
    private var outerFrameSkin: SkinInfo? = null

    private var viewModel: LiveCoverVM? = null

    /** 更新保存按钮状态：检测 Tab1 / Tab2 选中 */
    private fun updateSaveButton() {
        val btnSave = requireView().findViewById<TextView>(R.id.tv_save)
        // The button falls back to state 0 when the current tab has no pick.
        btnSave.applyTabButtonState(0) // 基础占位
        // Only the pick belonging to the visible page counts. For example, on page 0 with an
        // entrance pick whose wearStatus is 1, the state is 1; with wearStatus 0 it is 2.
        if (requireView().findViewById<ViewPager2>(R.id.vp_cover).currentItem == 0 && entranceSkin != null) {
            btnSave.applyTabButtonState(if (entranceSkin!!.wearStatus == 1) 1 else 2)
        } else if (requireView().findViewById<ViewPager2>(R.id.vp_cover).currentItem == 1 && outerFrameSkin != null) {
            btnSave.applyTabButtonState(if (outerFrameSkin!!.wearStatus == 1) 1 else 2)
        }
    }

    private fun clearEntranceSkin() {
        entranceSkin = null
        // The entrance list handles this event by clearing its adapter selection.
        EventBus.getDefault().post(ResetEntranceSelectionEvent())
        refreshCoverImages()
    }

    private fun clearOuterFrameSkin() {
        outerFrameSkin = null
        EventBus.getDefault().post(ResetOuterFrameSelectionEvent())
        refreshCoverImages()
    }

    /**
     * Selecting page 0 clears the outer-frame pick, and page 1 clears the entrance pick, so at
     * most one pick survives a tab switch.
     */
    private fun onTabSelected(position: Int) {
        when (position) {
            0 -> clearOuterFrameSkin()
            1 -> clearEntranceSkin()
        }
    }

    private fun onSaveClicked(it: View) {
        saveCoverSelection()
    }

    private fun onTagsLoaded(tags: SyviNexNewTags?) {
        updateTabDots(tags)
    }

    private fun onCoverInfoLoaded(style: CoverStyle?) {
        coverInfo = style
        refreshCoverImages()
    }

    /**
     * The third argument is 0 when the pick is already worn and 1 otherwise, so saving a worn skin
     * sends 0 and saving an unworn one sends 1.
     */
    private fun saveCoverSelection() {
        if (requireView().findViewById<ViewPager2>(R.id.vp_cover).currentItem == 0) {
            if (entranceSkin != null) {
                viewModel?.setCoverSyviNex(
                    RequestSetSyviNexSkin(
                        entranceSkin!!.itremId,
                        "Entrance",
                        if (entranceSkin!!.wearStatus == 1) 0 else 1
                    ), "0"
                )
            }
        }
        // currentItem has a single value, so at most one of these two requests is sent per tap.
        if (requireView().findViewById<ViewPager2>(R.id.vp_cover).currentItem == 1) {
            if (outerFrameSkin != null) {
                viewModel?.setCoverSyviNex(
                    RequestSetSyviNexSkin(
                        outerFrameSkin!!.itremId,
                        "OuterFrame",
                        if (outerFrameSkin!!.wearStatus == 1) 0 else 1
                    ), "0"
                )
            }
        }
    }

    /** 刷新两个 Tab 的小红点 */
    private fun updateTabDots(tags: SyviNexNewTags?) {
        // A null tags value turns both badges off.
        tags ?: run {
            requireView().findViewById<DslTabLayout>(R.id.tabLayout).updateTabBadge(0, false)
            requireView().findViewById<DslTabLayout>(R.id.tabLayout).updateTabBadge(1, false)
        }

        tags?.let {
            requireView().findViewById<DslTabLayout>(R.id.tabLayout).updateTabBadge(0, it.entranceNew)
            requireView().findViewById<DslTabLayout>(R.id.tabLayout).updateTabBadge(1, it.outerFrameNew)
        }
    }

    override fun initData() {
        viewModel?.getCoverStyleLiveData()?.observe(this) { style ->
            onCoverInfoLoaded(style)
        }
        viewModel?.loadCoverStyle()
    }

    override fun getLayoutId() = R.layout.user_fragment_dress_up_cover

    /**
     * Inside the block passed to fadeOutThen, each slot shows the pick if there is one, else the
     * saved skin, else transparent. For example, with saved entrance A and pick B the slot shows
     * B, and with no pick it shows A. The button state is updated last so it matches the picks.
     */
    fun refreshCoverImages() {
        requireView().findViewById<ConstraintLayout>(R.id.layout_img_live_cover).fadeOutThen {
            SvgaUtil.playSvga(
                requireView().findViewById<SVGAImageView>(R.id.anim_star),
                "svga/dress_up/dress_set_anim.svga",
                1,
                null
            )
            coverInfo?.coverUrl?.let {
                ImageLoadUtils.loadRounded(
                    it,
                    requireView().findViewById<ImageView>(R.id.img_live_cover),
                    R.dimen.dp_10
                )
            }

            if (coverInfo?.entranceSkin == null && entranceSkin == null) {
                requireView().findViewById<ImageView>(R.id.img_entrance)
                    .setImageResource(R.color.transparent)
            }
            if (coverInfo?.outerFrameSkin == null && outerFrameSkin == null) {
                requireView().findViewById<ImageView>(R.id.img_outer_frame)
                    .setImageResource(R.color.transparent)
            }

            // The saved image is loaded only when there is no pick, so it cannot overwrite the
            // pick loaded below.
            coverInfo?.entranceSkin?.let {
                if (entranceSkin == null) {
                    ImageLoadUtils.load(
                        it.imageUrl,
                        requireView().findViewById<ImageView>(R.id.img_entrance)
                    )
                }
            }
            coverInfo?.outerFrameSkin?.let {
                if (outerFrameSkin == null) {
                    ImageLoadUtils.load(
                        it.imageUrl,
                        requireView().findViewById<ImageView>(R.id.img_outer_frame)
                    )
                }
            }
            entranceSkin?.let {
                ImageLoadUtils.load(
                    it.imageUrl,
                    requireView().findViewById<ImageView>(R.id.img_entrance)
                )
            }
            outerFrameSkin?.let {
                ImageLoadUtils.load(
                    it.imageUrl,
                    requireView().findViewById<ImageView>(R.id.img_outer_frame)
                )
            }

            updateSaveButton()
        }
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        viewModel = ViewModelProvider(this).get(LiveCoverVM::class.java)

        // ViewPager + TabLayout
        requireView().findViewById<ViewPager2>(R.id.vp_cover).apply {
            adapter = SyviNexCoverPagerAdapter(this@SyviNexCoverFragment)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Tab switches go through onTabSelected, which clears the other slot's pick.
                    onTabSelected(position)
                }
            })
        }

        // 保存/取消按钮
        requireView().findViewById<TextView>(R.id.tv_save).setOnClickListener { onSaveClicked(it) }
        ViewPager2Delegate.install(
            requireView().findViewById<ViewPager2>(R.id.vp_cover),
            requireView().findViewById<DslTabLayout>(R.id.tabLayout),
        )
        // Badges stay off until the tag LiveData delivers a value.
        updateTabDots(null)
        // 监听 Tab 红点数据
        SyviNexNewTagsStore.getTagsLiveData().observe(this) { onTagsLoaded(it) }
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectSyviNex(event: SelectSyviNexCoverEvent) {
        // Both fields are overwritten, so an entrance pick, which carries a null outerFrame, also
        // clears any outer-frame pick.
        entranceSkin = event.entrance
        outerFrameSkin = event.outerFrame
        refreshCoverImages()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSetCoverSuccess(event: SetCoverSuccessEvent) {

        // Only the picks are cleared here; the preview redraws once loadCoverStyle delivers
        // through onCoverInfoLoaded.
        entranceSkin = null
        outerFrameSkin = null
        updateSaveButton()
        viewModel?.loadCoverStyle()

    }
}
