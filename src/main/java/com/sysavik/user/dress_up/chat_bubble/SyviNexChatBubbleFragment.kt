/*
 * Drives the chat bubble dress-up screen: a pager of four lists with a tab strip, a preview of a
 * sample comment, and a save button. Lists and this fragment talk over EventBus. A list reports
 * its pick with SelectSyviNexChatBubbleEvent, and this fragment posts reset events so lists drop
 * their picks when the tab or medal position changes. The worn state comes from ChatBubbleVM into
 * syviNexData, and the preview shows each pick in place of the worn item. Saving sends the current
 * tab's request, and each of the three success events clears the picks and reloads the worn state,
 * which redraws the preview.
 */
package com.sysavik.user.dress_up.chat_bubble

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.learn.native_richtextpraser.common.ninepatch.NinePatchHelper
import com.opensource.svgaplayer.SVGAImageView
import com.sysavik.lib_common.bean.CyvaLiaMemberDetail
import com.sysavik.lib_common.bean.SkinInfo
import com.sysavik.lib_common.bean.request.RequestSetSyviNexChatMedal
import com.sysavik.lib_common.bean.request.RequestSetSyviNexSkin
import com.sysavik.lib_common.bean.response.dress_up.SyviNexNewTags
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_common.util.setVisibleOrGone
import com.sysavik.lib_common.view.baseview.BaseFragmentX
import com.sysavik.lib_common.view.widget.tablayout.DslTabLayout
import com.sysavik.lib_common.view.widget.tablayout.ViewPager2Delegate
import com.sysavik.lib_showme.utils.MedalRenderer
import com.sysavik.lib_showme.utils.SvgaUtil
import com.sysavik.lib_showme.view.widget.fadeOutThen
import com.sysavik.user.R
import com.sysavik.user.dress_up.SyviNexNewTagsStore
import com.sysavik.user.dress_up.applyTabButtonState
import com.sysavik.user.dress_up.updateTabBadge
import event.ResetStateEvent
import event.ResetSyviNexStateEvent
import kotlinx.coroutines.launch
import net.telrira.lib.lifecycleScope
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import syvinex.event.ResetFansSelectionEvent
import syvinex.event.SelectChatMedalPositionEvent
import syvinex.event.SelectSyviNexChatBubbleEvent
import syvinex.event.SetChatBubbleSuccessEvent
import syvinex.event.SetChatMedalSuccessEvent
import syvinex.event.SetFansMedalSuccessEvent

/**
 * 评论气泡装扮：粉丝团勋章(0)、评论勋章(1)、气泡(2)、后缀(3) 四个 Tab，上方预览一条评论。
 * Only the current tab's pick can be saved; switching tabs drops the other tabs' picks.
 */
class SyviNexChatBubbleFragment : BaseFragmentX() {

    /**
     * Created in initView; before that it is null, so calls made through ?. do nothing.
     */
    private var viewModel: ChatBubbleVM? = null

    /** What the user wears in the comments now; null until loaded. */
    var syviNexData: ChatBubbleState? = null

    /** Unsaved picks of the four tabs. */
    var cyvaLiaDetail: CyvaLiaMemberDetail? = null
    var chatMedal: SkinInfo? = null
    private var chatBubbleBg: SkinInfo? = null
    private var chatSuffix: SkinInfo? = null

    /** Position (1 or 2) the picked comment medal is worn at. */
    private var medalPosition = 1

    override fun getLayoutId() = R.layout.user_fragment_dress_up_chat_bubble

    /**
     * The pager's page is read on each call, so the view must exist.
     */
    private fun currentTab() = requireView().findViewById<ViewPager2>(R.id.vp_chat_bubble).currentItem

    override fun initView() {
        // Paired with the unregister in onDestroyView, so events are handled only while a view
        // exists and each new view registers again.
        EventBus.getDefault().register(this)
        viewModel = ViewModelProvider(this)[ChatBubbleVM::class.java]
        val pager = requireView().findViewById<ViewPager2>(R.id.vp_chat_bubble)
        pager.adapter = SyviNexChatBubblePagerAdapter(this)
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                onTabSelected(position)
            }
        })
        ViewPager2Delegate.install(pager, requireView().findViewById<DslTabLayout>(R.id.tabLayout))
        requireView().findViewById<TextView>(R.id.tv_save).setOnClickListener { saveSyviNex() }
        requireView().findViewById<TextView>(R.id.tv_medal_position1).setOnClickListener { selectMedalPosition(1) }
        requireView().findViewById<TextView>(R.id.tv_medal_position2).setOnClickListener { selectMedalPosition(2) }
        // Position 1 starts selected to match medalPosition's initial value.
        requireView().findViewById<TextView>(R.id.tv_medal_position1).isSelected = true
        // Badges start cleared; the observer then applies the new-item flags each time the store's
        // tags change.
        updateTabBadges(null)
        SyviNexNewTagsStore.getTagsLiveData().observe(this) { updateTabBadges(it) }
    }

    override fun initData() {
        // Each posted state replaces syviNexData and redraws the preview; the first comes from the
        // load started just below.
        viewModel?.chatBubbleState?.observe(this) {
            syviNexData = it
            refreshPreview()
        }
        viewModel?.loadChatBubbleState()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    private fun onTabSelected(position: Int) {
        // Every tab other than the new one loses its pick, and its list gets the event it resets
        // on. Example: moving to tab 2 clears the fans, medal and suffix picks and posts three
        // events, so only the bubble pick stays.
        if (position != 0) {
            cyvaLiaDetail = null
            EventBus.getDefault().post(ResetFansSelectionEvent())
        }
        if (position != 1) {
            chatMedal = null
            // The medal list is sent the current position instead of a plain reset.
            EventBus.getDefault().post(SelectChatMedalPositionEvent(medalPosition))
        }
        if (position != 2) {
            chatBubbleBg = null
            EventBus.getDefault().post(ResetStateEvent())
        }
        if (position != 3) {
            chatSuffix = null
            EventBus.getDefault().post(ResetSyviNexStateEvent())
        }
        // 勋章位置只在评论勋章 Tab 可选
        requireView().findViewById<View>(R.id.layout_medal_position).setVisibleOrGone(position == 1)
        // Redrawn so the dropped picks fall back to the worn items.
        refreshPreview()
    }

    private fun selectMedalPosition(position: Int) {
        // The next comment medal save sends this as the wearing position.
        medalPosition = position
        requireView().findViewById<TextView>(R.id.tv_medal_position1).isSelected = position == 1
        requireView().findViewById<TextView>(R.id.tv_medal_position2).isSelected = position == 2
        // The medal list drops its pick on this event, so the preview drops it too
        chatMedal = null
        EventBus.getDefault().post(SelectChatMedalPositionEvent(position))
        refreshPreview()
    }

    /** Each list sends its own pick in its slot and null in the others. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectSyviNex(event: SelectSyviNexChatBubbleEvent) {
        // Because each list fills only its own slot, overwriting all four leaves at most one pick.
        cyvaLiaDetail = event.detail
        chatMedal = event.chatMedal
        chatBubbleBg = event.chatBubbleBg
        chatSuffix = event.chatSuffix
        refreshPreview()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSetFansMedalSuccess(event: SetFansMedalSuccessEvent) = onSaved()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSetChatMedalSuccess(event: SetChatMedalSuccessEvent) = onSaved()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSetChatBubbleSuccess(event: SetChatBubbleSuccessEvent) = onSaved()

    /** After a save the picks are dropped and the preview is taken from what is worn now. */
    private fun onSaved() {
        // The picks are cleared before the reload so the redrawn preview shows the freshly loaded
        // worn items.
        cyvaLiaDetail = null
        chatMedal = null
        chatBubbleBg = null
        chatSuffix = null
        viewModel?.loadChatBubbleState()
    }

    /** Saving a worn pick takes it off, any other pick is put on. */
    private fun saveSyviNex() {
        // Example: on tab 3, a suffix pick with wearStatus 1 is sent with 0 to take it off, and
        // any other status is sent with 1. With no pick on the current tab nothing is sent.
        when (currentTab()) {
            0 -> cyvaLiaDetail?.let {
                // Fans club medals go through job objects launched in the view lifecycle's scope
                // rather than the view model; an enabled club is unset and any other is set.
                viewLifecycleOwner.lifecycle.lifecycleScope.launch(block = if (it.isEnable) UnsetFansMedalJob(it.clubId) else SetFansMedalJob(it.clubId))
            }
            1 -> chatMedal?.let {
                viewModel?.setChatMedalSyviNex(
                    RequestSetSyviNexChatMedal(1, it.itremId, medalPosition, if (it.wearStatus == 1) 0 else 1), "0"
                )
            }
            2 -> chatBubbleBg?.let {
                viewModel?.setChatBubbleSyviNex(
                    RequestSetSyviNexSkin(it.itremId, SkinInfo.Location.Bubble, if (it.wearStatus == 1) 0 else 1), "0"
                )
            }
            3 -> chatSuffix?.let {
                viewModel?.setChatBubbleSyviNex(
                    RequestSetSyviNexSkin(it.itremId, SkinInfo.Location.CommentSuffix, if (it.wearStatus == 1) 0 else 1), "0"
                )
            }
        }
    }

    /** Rebuilds the sample comment; the fans medal span comes first, the rest in ChatBubblePreviewCallback. */
    private fun refreshPreview() {
        requireView().findViewById<View>(R.id.layout_live_cover).fadeOutThen {
            // The block runs after a fade, when the view may be gone; requireView would then
            // throw.
            if (view == null) return@fadeOutThen
            SvgaUtil.playSvga(requireView().findViewById<SVGAImageView>(R.id.anim_star), "svga/dress_up/dress_set_anim.svga", 1, null)
            val callback = ChatBubblePreviewCallback(mutableListOf(), this)
            // A pick takes the place of the worn fans club medal.
            val detail = cyvaLiaDetail ?: syviNexData?.fansMemberDetail
            val skinImage = detail?.skinImage
            // A fans club with a skin draws its medal from the skin; otherwise the plain medal is built
            if (detail != null && skinImage != null) {
                MedalRenderer.loadSkinMedal(
                    detail.level, detail.name, ScreenUtils.getDimen(R.dimen.d_16).toFloat(), R.dimen.d_16, null, skinImage, callback
                )
            } else {
                // Finishing with null hands the preview on without a skin medal.
                callback.finish(null)
            }
        }
    }

    /** Shows the picked suffix, else the worn one, after the sample comment. */
    fun loadSuffixImage() {
        val imageView = requireView().findViewById<ImageView>(R.id.live_room_im_iv)
        val suffix = chatSuffix ?: syviNexData?.suffixSkin
        // The suffix image is hidden when there is neither a pick nor a worn suffix.
        imageView.setVisibleOrGone(suffix != null)
        suffix?.let { ImageLoadUtils.load(it.imageUrl, imageView) }
    }

    /** Draws the picked bubble, else the worn one, as a nine-patch behind the sample comment. */
    fun applyBubbleBackground() {
        val container = requireView().findViewById<View>(R.id.av_room_im_container)
        val bubble = chatBubbleBg ?: syviNexData?.bubbleSkin
        // With neither a picked nor a worn bubble, the default rounded background replaces any
        // bubble drawn before.
        if (bubble == null) {
            container.setBackgroundResource(R.drawable.av_translucence_rectangle_radius_16)
            return
        }
        // The image is loaded as a bitmap because the nine-patch drawable is built from the raw
        // image; the background changes only when the load completes.
        Glide.with(this).asBitmap().load(bubble.imageUrl).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                resource.density = 480
                container.background = NinePatchHelper.create9PatchDrawable(container.context, resource, "")
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }

    /** State 0 with no pick on the current tab, 1 when the pick is worn (save takes it off), else 2. */
    fun updateSaveButton() {
        val saveButton = requireView().findViewById<TextView>(R.id.tv_save)
        // The state is reset to 0 first, so the early return below leaves the button at 0 when the
        // current tab has no pick.
        saveButton.applyTabButtonState(0)
        val worn = when (currentTab()) {
            0 -> cyvaLiaDetail?.isEnable
            // Example: a medal pick on tab 1 with wearStatus 1 gives state 1; with wearStatus 0 it
            // gives state 2.
            1 -> chatMedal?.let { it.wearStatus == 1 }
            2 -> chatBubbleBg?.let { it.wearStatus == 1 }
            3 -> chatSuffix?.let { it.wearStatus == 1 }
            else -> null
        } ?: return
        saveButton.applyTabButtonState(if (worn) 1 else 2)
    }

    private fun updateTabBadges(tags: SyviNexNewTags?) {
        val tabLayout = requireView().findViewById<DslTabLayout>(R.id.tabLayout)
        // A null tags value turns every badge off.
        tabLayout.updateTabBadge(0, tags?.cyvaLiaNew ?: false)
        tabLayout.updateTabBadge(1, tags?.commentMedalNew ?: false)
        tabLayout.updateTabBadge(2, tags?.bubbleNew ?: false)
        tabLayout.updateTabBadge(3, tags?.commentSuffixNew ?: false)
    }
}
