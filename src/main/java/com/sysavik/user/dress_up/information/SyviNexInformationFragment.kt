/*
 * Shows a preview of the user's profile card and lets the user try on and save an avatar skin, a
 * name card or a medal, with one category per pager page. Selections arrive on the EventBus as
 * SelectSyviNexProfileEvent and are held in three skin fields, while cardDetail comes from the
 * profile style LiveData of InformationViewModel. Selection events, resets and style updates all
 * redraw through refreshUserCard, which fades the card, plays an SVGA, rebinds the card and then
 * reapplies the three skins. Switching pages clears the other two categories, and a successful
 * save event clears all three and reloads the style. The EventBus registration in initView is
 * paired with the unregister in onDestroyView.
 */
package com.sysavik.user.dress_up.information

import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.opensource.svgaplayer.SVGAImageView
import com.sysavik.lib_common.bean.SkinInfo
import com.sysavik.lib_common.bean.request.RequestSetSyviNexChatMedal
import com.sysavik.lib_common.bean.request.RequestSetSyviNexSkin
import com.sysavik.lib_common.bean.response.dress_up.SyviNexNewTags
import com.sysavik.lib_common.view.baseview.BaseFragmentX
import com.sysavik.lib_common.view.widget.tablayout.DslTabLayout
import com.sysavik.lib_common.view.widget.tablayout.ViewPager2Delegate
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.utils.SvgaUtil
import com.sysavik.lib_showme.view.widget.UserCardView
import com.sysavik.lib_showme.view.widget.fadeOutThen
import com.sysavik.user.R
import com.sysavik.user.dress_up.SyviNexNewTagsStore
import com.sysavik.user.dress_up.applyTabButtonState
import com.sysavik.user.dress_up.updateTabBadge
import events.ClearAvatarSelectionEvent
import events.ClearCardSelectionEvent
import events.ClearMedalSelectionEvent
import syvinex.event.SelectSyviNexProfileEvent
import syvinex.event.SetProfileMedalSuccessEvent
import syvinex.event.SetProfileSuccessEvent
import log.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SyviNexInformationFragment : BaseFragmentX() {

    /**
     * Assigned in initView, so the ?. calls in initData, saveSyviNex and resetAllSkins do nothing
     * unless initView has already run.
     */
    private var viewModel: InformationViewModel? = null

    /**
     * Holds the latest profile style from the view model; its nested detail is bound into the card
     * on each refresh, and it stays null until the first emission.
     */
    private var cardDetail : ProfileStyle? = null
    /**
     * These hold the try-on selections taken from SelectSyviNexProfileEvent, and null means the
     * card gets no override for that category.
     */
    private var avatarSkin: SkinInfo? = null
    private var cardSkin: SkinInfo? = null
    private var medalSkin: SkinInfo? = null

    override fun getLayoutId(): Int {
        return R.layout.user_fragment_dress_up_information
    }

    override fun initView() {
        // The @Subscribe handlers below receive events only between this call and the unregister
        // in onDestroyView.
        EventBus.getDefault().register(this)
        viewModel = ViewModelProvider(this).get(InformationViewModel::class.java)
        view?.findViewById<UserCardView>(R.id.layout_information)?.apply {
            this.setContext(requireContext())
        }
        // These views are looked up in the host activity rather than in this fragment's view, so
        // if an id is missing the ?. skips the call.
        activity?.findViewById<ImageView>(R.id.layout_bg)?.setBackgroundResource(R.drawable.av_all_radius_10_rectangle_white)
        activity?.findViewById<ImageView>(R.id.av_user_card_info_cover)?.setBackgroundResource(R.drawable.av_all_radius_10_rectangle_white)
        val pager = requireView().findViewById<ViewPager2>(R.id.vp_profile)
        pager.adapter = SyviNexProfilePagerAdapter(this)
        // Page indexes 0, 1 and 2 stand for avatar, name card and medal, as handled in
        // onPageSelectedIndex.
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                onPageSelectedIndex(position)
            }
        })
        requireView().findViewById<TextView>(R.id.tv_save).setOnClickListener { saveSyviNex() }
        ViewPager2Delegate.install(
            requireView().findViewById<ViewPager2>(R.id.vp_profile),
            requireView().findViewById(R.id.tabLayout)
        )
        // Clears all three tab badges before the store's LiveData delivers any tags.
        updateTabRedDots(null)
        SyviNexNewTagsStore.getTagsLiveData().observe(this) { tags ->
            updateTabRedDots(tags)
        }
    }

    override fun initData() {
        // Each emission replaces cardDetail and redraws the card; loadProfileStyle triggers the
        // first emission, and resetAllSkins triggers later ones.
        viewModel?.getProfileStyleLiveData()?.observe(this) {
            cardDetail = it
            Logger.log(
                "UserCardView",
                "observe image=${it.detail?.detail?.userAvatarPendant?.image}}"
            )
            refreshUserCard()
        }
        viewModel?.loadProfileStyle()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onSelectSyviNex(event: SelectSyviNexProfileEvent) {
        avatarSkin = event.avatarSkin
        cardSkin = event.cardSkin
        medalSkin = event.profileMedal
        refreshUserCard()
    }

    /**
     * Only one category is previewed at a time, so selecting a page clears the other two, and each
     * reset posts a Clear event to the lists. For example, moving to index 2 clears avatarSkin and
     * cardSkin and keeps medalSkin, while indexes outside 0..2 change nothing.
     */
    private fun onPageSelectedIndex(index: Int) {
        when (index) {
            0 -> {
                // 选中头像：清空卡片框 + 徽章
                resetCardSkin()
                resetMedalSkin()
            }
            1 -> {
                // 选中卡片框：清空头像 + 徽章
                resetAvatarSkin()
                resetMedalSkin()
            }
            2 -> {
                // 选中徽章：清空头像 + 卡片框
                resetAvatarSkin()
                resetCardSkin()
            }
        }
    }

    /**
     * Clears the field, the card's avatar override and the list selection, then redraws, and the
     * redraw reapplies the now-null field as well.
     */
    private fun resetAvatarSkin() {
        avatarSkin = null
        requireView().findViewById<UserCardView>(R.id.layout_information).setAvatarSkin(null)
        EventBus.getDefault().post(ClearAvatarSelectionEvent())
        refreshUserCard()
    }

    private fun resetCardSkin() {
        cardSkin = null
        requireView().findViewById<UserCardView>(R.id.layout_information).setCardSkin(null)
        EventBus.getDefault().post(ClearCardSelectionEvent())
        refreshUserCard()
    }

    private fun resetMedalSkin() {
        medalSkin = null
        requireView().findViewById<UserCardView>(R.id.layout_information).setProfileMedal(null)
        EventBus.getDefault().post(ClearMedalSelectionEvent())
        refreshUserCard()
    }

    /**
     * All drawing happens in the fade-out callback, so the fragment's view may already be gone
     * when it runs, which is why it checks for null first.
     */
    private fun refreshUserCard() {
        requireView().findViewById<UserCardView>(R.id.layout_information).fadeOutThen {
            if (view == null) return@fadeOutThen
            SvgaUtil.playSvga(
                requireView().findViewById<SVGAImageView>(R.id.anim_star),
                "svga/dress_up/dress_set_anim.svga",
                1,
                null
            )
            // Binding runs only after a profile style has loaded; before that the card keeps its
            // current content, but the skins are still applied.
            cardDetail?.detail?.run {
                val userCardView = requireView().findViewById<UserCardView>(R.id.layout_information)
                userCardView.bindEntity(detail)
                userCardView.hideValueRow()
                // The cached user id is passed for both of the first two arguments.
                userCardView.bindUser(
                    UserProfileCache.getInstance().userId2,
                    UserProfileCache.getInstance().userId2,
                    false
                )
            }
            // The posted runnable runs after the binding calls above and reads the three fields
            // when it executes, so the latest selections are the ones applied.
            requireView().findViewById<RelativeLayout>(R.id.layout_information).post {
                if (view == null) return@post
                requireView().findViewById<UserCardView>(R.id.layout_information).setAvatarSkin(avatarSkin)
                requireView().findViewById<UserCardView>(R.id.layout_information).setCardSkin(cardSkin)
                requireView().findViewById<UserCardView>(R.id.layout_information).setProfileMedal(medalSkin)
            }
            // Sets the save button for the current page's selection after each redraw.
            updateSaveButton()
        }
    }


    /**
     * After a successful save, all selections are dropped and the style is reloaded, so the card
     * shows what the server now reports.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onSetProfileSuccess(event: SetProfileSuccessEvent) {
        resetAllSkins()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onSetProfileMedalSuccess(event: SetProfileMedalSuccessEvent) {
        resetAllSkins()
    }

    /**
     * Saves only the selection for the category on the current page, and nothing is sent if that
     * category has no selection. The last request field toggles wearing: a worn skin (wearStatus
     * 1) is sent with 0 and any other status with 1. For example, a card skin with wearStatus 0 is
     * sent as "NameCard" with 1.
     */
    private fun saveSyviNex() {
        if (requireView().findViewById<ViewPager2>(R.id.vp_profile).currentItem == 0) {
            avatarSkin?.let { skin ->
                viewModel?.setProfileSyviNex(
                    RequestSetSyviNexSkin(
                        skin.itremId,
                        "Avatar",
                        if (skin.wearStatus == 1) 0 else 1),
                    "0")
            }
        }
        if (requireView().findViewById<ViewPager2>(R.id.vp_profile).currentItem == 1) {
            cardSkin?.let { skin ->
                viewModel?.setProfileSyviNex(
                    RequestSetSyviNexSkin(skin.itremId, "NameCard",
                        if (skin.wearStatus == 1) 0 else 1),
                    "0"
                )
            }
        }
        // Medals use a different request type and view model call, but the final argument toggles
        // in the same way.
        if (requireView().findViewById<ViewPager2>(R.id.vp_profile).currentItem == 2) {
            medalSkin?.let { skin ->
                viewModel?.setProfileMedalSyviNex(
                    RequestSetSyviNexChatMedal(
                        2,
                        skin.itremId,
                        1,
                        if (skin.wearStatus == 1) 0 else 1),
                    "0"
                )
            }
        }
    }

    /**
     * Each reset already redraws the card, and the reload then emits a new cardDetail, which
     * causes one more redraw.
     */
    private fun resetAllSkins() {
        resetAvatarSkin()
        resetCardSkin()
        resetMedalSkin()
        updateSaveButton()
        viewModel?.loadProfileStyle()
    }

    /**
     * Starts from state 0 and overrides it only when the current page has a selection, using 1 for
     * a worn skin and 2 otherwise. For example, on page 1 with a cardSkin whose wearStatus is 1,
     * the state is 1.
     */
    private fun updateSaveButton() {
        val saveButton = requireView().findViewById<TextView>(R.id.tv_save)
        saveButton.applyTabButtonState(0)
        if (requireView().findViewById<ViewPager2>(R.id.vp_profile).currentItem == 0) {
            avatarSkin?.let { skin ->
                saveButton.applyTabButtonState(if (skin.wearStatus == 1) 1 else 2)
            }
        }
        if (requireView().findViewById<ViewPager2>(R.id.vp_profile).currentItem == 1) {
            cardSkin?.let { skin ->
                val state = if (skin.wearStatus == 1) 1 else 2
                saveButton.applyTabButtonState(state)
            }
        }
        if (requireView().findViewById<ViewPager2>(R.id.vp_profile).currentItem == 2) {
            medalSkin?.let { skin ->
                val state = if (skin.wearStatus == 1) 1 else 2
                saveButton.applyTabButtonState(state)
            }
        }
    }

    /**
     * A null value clears all three badges; otherwise the badges on tabs 0, 1 and 2 follow
     * avatarNew, nameCardNew and normalMedalNew.
     */
    private fun updateTabRedDots(data: SyviNexNewTags?) {
        if (data==null) {
            requireView().findViewById<DslTabLayout>(R.id.tabLayout).updateTabBadge(0, false)
            requireView().findViewById<DslTabLayout>(R.id.tabLayout).updateTabBadge(1, false)
            requireView().findViewById<DslTabLayout>(R.id.tabLayout).updateTabBadge(2, false)
        }
        data?.run {
            requireView().findViewById<DslTabLayout>(R.id.tabLayout).updateTabBadge(0, avatarNew)
            requireView().findViewById<DslTabLayout>(R.id.tabLayout).updateTabBadge(1, nameCardNew)
            requireView().findViewById<DslTabLayout>(R.id.tabLayout).updateTabBadge(2, normalMedalNew)
        }
    }


    /**
     * Unregisters before the view is torn down, so no handler calls requireView after the view is
     * gone, since requireView throws when there is no view.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }
}
