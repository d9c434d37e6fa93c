/*
 * Drives a two-page dress-up preview: a welcome-text page and an enter-effect page, switched by a
 * ViewPager2 bound to a tab layout. EventBus handlers supply the source bubble states and the
 * selected skin. The welcome path builds a span list (level badge, optional fans medal, nickname)
 * into welcomeSpan, then pushes it with a background image into the Compose state welcomeState.
 * The effect path plays an SVGA in the inflated enter-effect layout, or shows a placeholder when
 * there is no image. Both previews share layoutLiveCover, and which one shows follows the current
 * page; the save button mirrors the selected skin's wear status.
 */
package com.sysavik.user.dress_up.user_welcomme

import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import app.im.comment.SpanClickHandler
import com.sysavik.lib_common.bean.CyvaLiaMemberDetail
import com.sysavik.lib_common.bean.SkinInfo
import com.sysavik.lib_common.bean.response.dress_up.SyviNexNewTags
import com.sysavik.lib_common.bean.userwelcome.UserWelCome
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_common.util.setGone
import com.sysavik.lib_common.util.setVisible
import com.sysavik.lib_common.view.widget.tablayout.DslTabLayout
import com.sysavik.lib_common.view.widget.tablayout.ViewPager2Delegate
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.utils.MedalRenderer
import com.sysavik.lib_showme.utils.SvgaUtil
import com.sysavik.lib_showme.view.fragment.BaseFragmentV6
import com.sysavik.lib_showme.view.widget.fadeOutThen
import com.sysavik.user.R
import com.sysavik.user.databinding.LayoutEnterEffectBinding
import com.sysavik.user.databinding.UserFragmentSyviNexUserWelcomeBinding
import com.sysavik.user.dress_up.SyviNexNewTagsStore
import com.sysavik.user.dress_up.applyTabButtonState
import com.sysavik.user.dress_up.updateTabBadge
import com.sysavik.user.dress_up.chat_bubble.appendFansMedal
import com.sysavik.user.dress_up.chat_bubble.appendLevelBadge
import com.sysavik.user.dress_up.chat_bubble.ChatBubbleState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.span.SpanBuilder

class SyviNexEnterFragment : BaseFragmentV6() {

    private lateinit var binding: UserFragmentSyviNexUserWelcomeBinding

    /**
     * Stays null until the finish step in loadFansMedal runs, and showWelcomeSpan does nothing
     * while it is null, so a welcome selection that arrives before any WelcomeInitBubble is not
     * shown.
     */
    private var welcomeSpan: SpannableStringBuilder? = null
    /**
     * Fallback sources for the background image, used when the selected skin carries no image of
     * its own.
     */
    private var fansMedalSkinSource: ChatBubbleState? = null
    private var effectSkinSource: ChatBubbleState? = null

    private lateinit var enterEffectBinding: LayoutEnterEffectBinding

    private var composeView: ViewGroup? = null
    private var enterEffectContainer: ViewGroup? = null
    /**
     * neverEqualPolicy makes every assignment count as a change, so re-selecting a skin that
     * yields an equal UserWelCome still recomposes.
     */
    private val welcomeState = mutableStateOf<UserWelCome?>(null, neverEqualPolicy())

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun initEffect(event: ServerTimeHelper) {
        effectSkinSource = event.bubble
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun initFansMedal(event: WelcomeInitBubble) {
        fansMedalSkinSource = event.bubble
        // Each WelcomeInitBubble event rebuilds welcomeSpan from scratch.
        loadFansMedal(event.bubble?.fansMemberDetail)
    }

    private fun loadFansMedal(fansMedal: CyvaLiaMemberDetail?) {
        // medalSpan is null when there is no fans medal, or when the renderer hands back null; the
        // level badge and nickname are still built in both cases.
        fun finish(medalSpan: SpannableString?) {
            val spans = mutableListOf<SpannableString>()
            val withLevel = spans.appendLevelBadge(UserProfileCache.getInstance().getProfileOrNull().level)
            fansMedal?.let { withLevel.appendFansMedal(it, medalSpan) }
            val nickname = UserProfileCache.getInstance().getNickname()
            val uid = UserProfileCache.getInstance().uid
            buildNicknameSpans(withLevel, nickname, uid)

            val builder = SpannableStringBuilder()
            spans.forEach { builder.append(it) }
            welcomeSpan = builder
        }

        if (fansMedal != null) {
            val level = fansMedal.level
            val name = fansMedal.name
            val textSizeRes = R.dimen.d_16
            // welcomeSpan is only set when the renderer invokes this callback, so until then it
            // keeps its previous value.
            MedalRenderer.loadSkinMedal(
                level,
                name,
                ScreenUtils.dimenToPx(textSizeRes).toFloat(),
                textSizeRes,
                NoOpClickSpan(),
                fansMedal.skinImage,
            ) { finish(it) }
        } else {
            finish(null)
        }
    }

    private fun buildNicknameSpans(
        spans: MutableList<SpannableString>,
        nickName: String?,
        userId: String,
    ): MutableList<SpannableString> {
        // Anonymous users show their id instead of a nickname
        val nick = if (("Anony" in (userId))) userId else nickName.orEmpty()
        SpanBuilder(nick)
            .setTextColor("#FFFFE239")
            .build().let { spans.add(it) }
        return spans
    }

    private fun updatePageVisibility(position: Int) {
        // Only positions 0 and 1 are handled; any other value leaves visibility unchanged and
        // posts nothing.
        when (position) {
            0 -> {
                composeView?.setVisible()
                enterEffectContainer?.setGone()
                EventBus.getDefault().post(TabSelectedEvent("SyviNexUserWelcomeFragment"))
            }

            1 -> {
                composeView?.setGone()
                enterEffectContainer?.setVisible()
                EventBus.getDefault().post(TabSelectedEvent("SyviNexEnterEffectFragment"))
            }
        }
    }

    /**
     * Medal rendering takes a click handler; this one ignores clicks.
     */
    class NoOpClickSpan : SpanClickHandler() {
        override fun onClick(widget: View) {}
    }

    private fun initView() {
        val composeView = ComposeView(requireActivity()).apply {
            setContent { WelcomeComposables.WelcomeContent(welcomeState) }
            // A generated id gives the runtime-created view a unique id inside the RelativeLayout.
            id = ViewCompat.generateViewId()
        }
        binding.layoutLiveCover
            .addView(
                composeView,
                RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                ).apply { addRule(RelativeLayout.CENTER_IN_PARENT) }
            )
        this.composeView = composeView

        // Attaching to layoutLiveCover places the effect layout after the ComposeView in the same
        // parent; updatePageVisibility decides which of the two is visible.
        enterEffectBinding = LayoutEnterEffectBinding.inflate(
            layoutInflater, binding.layoutLiveCover, true
        )
        enterEffectContainer = enterEffectBinding.root

       // Page 0 maps to the welcome name and every other page maps to the effect name.
       binding.tvSave.setOnClickListener {
           EventBus.getDefault().post(
               ChatSessionManager(if (binding.vpWelcome.currentItem == 0) "SyviNexUserWelcomeFragment"
               else "SyviNexEnterEffectFragment")
           )
        }
        // view is already set here because initView runs from onViewCreated.
        ViewPager2Delegate.install(
            binding.vpWelcome,
            view?.findViewById<DslTabLayout>(R.id.tabLayout)
        )

        // Clears both badges before any tag data arrives; later emissions replace them.
        updateTabRedDots(null)
        SyviNexNewTagsStore.getTagsLiveData().observe(this) { tags ->
            updateTabRedDots(tags)
        }
    }

    private fun updateTabRedDots(tabs: SyviNexNewTags?) {
        // Null clears both badges; otherwise badge 0 follows welcomeNew and badge 1 follows
        // effectNew.
        if(tabs ==null){
            binding.tabLayout.updateTabBadge(0, false)
            binding.tabLayout.updateTabBadge(1, false )
        }
            tabs?.let {
                binding.tabLayout.updateTabBadge(0, it.welcomeNew)
                binding.tabLayout.updateTabBadge(1, it.effectNew)
            }

    }

    private fun updateSaveButton(selected: SkinInfo?) {
        // Mapping: no selection gives state 0, wearStatus 1 gives 1, anything else gives 2 (for
        // example wearStatus 0 gives 2).
        if(selected !=null){
            binding.tvSave.applyTabButtonState(
                 if (selected.wearStatus != 1) 2
                else 1
            )
        }else{
            binding.tvSave.applyTabButtonState(0)
        }

    }

    private fun showEffectBackground(adapterImage: String?) {
        // The adapter's image wins; the bubble's fansSkin image is only a fallback and may still
        // be null, which shows the placeholder.
        val bkImage = adapterImage ?: effectSkinSource?.fansSkin?.imageUrl
        binding.layoutLiveCover.fadeOutThen {
            // Played with a count argument of 1 here, while the enter effect itself passes 0.
            SvgaUtil.playSvga(binding.animStar, "svga/dress_up/dress_set_anim.svga", 1, null)
            applyEnterEffect(bkImage)
        }
    }

    private fun showWelcomeSpan(adapterImage: String?) {
        // Returns before any fade or animation when the span has not been built yet.
        val builder = welcomeSpan ?: return
        val bkImage = adapterImage ?: fansMedalSkinSource?.medalSkin?.image
        binding.layoutLiveCover.fadeOutThen {
            SvgaUtil.playSvga(binding.animStar, "svga/dress_up/dress_set_anim.svga", 1, null)
            welcomeState.value = UserWelCome(builder, bkImage)
        }
    }

    private fun applyEnterEffect(bkImage: String?) {
        // With no image the animation is stopped and hidden, and the placeholder takes its place.
        if (bkImage == null) {
            enterEffectBinding.svgaEnterEffect.stopAnimation(true)
            enterEffectBinding.svgaEnterEffect.setGone()
            enterEffectBinding.imgPlaceholderEnterEffect.setVisible()
            return
        }
        enterEffectBinding.imgPlaceholderEnterEffect.setGone()
        enterEffectBinding.svgaEnterEffect.setVisible()
        SvgaUtil.playSvga(
            enterEffectBinding.svgaEnterEffect,
            bkImage,
            0,
            null,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding must be assigned here because initView and every handler below read it.
        binding = UserFragmentSyviNexUserWelcomeBinding.inflate(layoutInflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // The adapter is set after initView, so the tab delegate and the badge observer are
        // already in place.
        binding.vpWelcome.adapter = SyviNexWelcomeVPAdapter(this)
        binding.vpWelcome.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updatePageVisibility(position)
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshByParentPageSelected(event: WelcomeTabSelectedEvent) {
        val position = binding.vpWelcome.currentItem
        updatePageVisibility(position)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun update(event: VodListPresenter) {
        val welcome =  event.skinInfo
        showWelcomeSpan(welcome?.image)
        updateSaveButton(welcome)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun update(event: LiveShowJoinPoint) {
        val effect = event.skinInfo
        showEffectBackground(effect?.imageUrl)
        updateSaveButton(effect)
    }
}
