/*
 * Shows a guild's detail page: a header with name, code, expandable description, cover, ring and
 * blurred backdrop, followed by an honor list and a two-column anchor grid, all filled from
 * VMGuildDetail LiveData. Setup runs in initWithBundle, which reads the target id, builds the
 * adapters, subscribes to the view model and then starts the loads. onResume also refreshes
 * certification detail for logged-in users. The bottom button opens the sign-type dialog for
 * ordinary users or the edit page for guild admins. The dialog's dismissal returns through the bus
 * registered in onCreate, where a confirmed choice fetches sign URLs and then either opens the
 * protocol page or posts a certify prompt. As the page scrolls, the toolbar fades from transparent
 * into the theme colors.
 */
package com.sysavik.user.center.signing.guild_detail

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.video.ApiClient
import app.aspect.LoginChecker
import com.sysavik.lib_common.bean.GuildEntity
import com.sysavik.lib_common.bean.querySignWebUrlsReq
import com.sysavik.lib_common.http.ext.dataOrNull
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_common.service.traceservice.TraceManager
import com.sysavik.lib_common.service.traceservice.event.TraceEvent
import com.sysavik.lib_common.service.traceservice.event.TraceEventField
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.clickWithTrigger as throttledClick
import com.sysavik.lib_common.util.setVisible
import com.sysavik.lib_common.view.BaseDialogFragment
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseActivity
import com.sysavik.lib_common.view.recycleview.GridLayoutManagerWrapper
import com.sysavik.lib_common.view.recycleview.LinearLayoutManagerWrapper
import com.sysavik.lib_common.view.widget.BackgroundView
import com.sysavik.lib_common.view.widget.DrawableTarget
import com.sysavik.lib_common.view.widget.ToolBarView
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.user.R
import com.sysavik.user.center.signing.guild_detail.binder.GuildAnchorBinder
import com.sysavik.user.center.signing.guild_detail.binder.GuildHonorBinder
import com.sysavik.user.center.signing.guild_detail.dialog.GuildSignTypeDialog
import com.sysavik.user.center.signing.guild_detail.vm.VMGuildDetail
import com.sysavik.user.center.signing.protocol.SignProtocolActivity
import event.TitleEvent
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.fennerel.lib.MultipleViewTypeAdapter
import net.telrira.lib.getLifecycleScope
import com.bumptech.glide.request.transition.Transition
import app.view.setViewVisible
import com.sysavik.lib_common.util.setVisibleOrGone

class V2GuildDetailActivity : EmptyPresenterBaseActivity(), BaseDialogFragment.DismissListener {
    /**
     * Read from the "target_id" intent extra. When it is null, none of the loads run and onResume
     * skips the certification request.
     */
    private var targetId: String? = null
    internal lateinit var honorAdapter: MultipleViewTypeAdapter
    internal lateinit var anchorAdapter: MultipleViewTypeAdapter
    private lateinit var vmGuildDetail: VMGuildDetail
    /**
     * Null until the first guild entity is bound. Both click trace events read it, so a click made
     * before the entity arrives is traced without a guild code.
     */
    private var guildCode: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_v2_guild_detail
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The registration delivers onDialogDismissed, marked @Subscribe, on the main thread.
        // onDestroy removes it so the bus does not keep calling a finished activity.
        BusRegistry.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        BusRegistry.unregister(this)
    }

    /**
     * The order matters. The adapters are lateinit and are used by the LiveData observers, so
     * initRecyclerViews must run before observeViewModel. observeViewModel assigns vmGuildDetail,
     * and onResume uses it once the target id is set.
     */
    override fun initWithBundle(bundle: Bundle?) {
        targetId = intent.getStringExtra("target_id")
        traceDetailView()
        initScrollListener()
        initToolbar()
        initRecyclerViews()
        observeViewModel()
        initActions()
    }

    private fun loadGuildDetail() {
        // The three requests are independent. Each result reaches the page only through its own
        // observer in observeViewModel.
        targetId?.let { targetId->
            vmGuildDetail.getGuildDetail(targetId)
            vmGuildDetail.getHonorList(targetId)
            vmGuildDetail.getRecommendAnchorList(targetId)
        }
    }

    override fun onResume() {
        super.onResume()
        // Certification detail is fetched on every resume for logged-in users, so a guest who logs
        // in from the apply button has it once back on this page.
        if (targetId != null && UserProfileCache.getInstance().isLoggedIn) {
            // 认证详情
            vmGuildDetail.getCertifyDetail()
        }
    }

    private fun initActions() {
        findViewById<ImageView>(R.id.iv_control).throttledClick() {
            // bindGuild leaves the toggle INVISIBLE when the description fits in three lines, so a
            // tap on the hidden area is ignored.
            if (findViewById<ImageView>(R.id.iv_control).visibility == View.INVISIBLE) {
                return@throttledClick
            }
            // Only two maxLines states occur here: 3 when collapsed and Int.MAX_VALUE when
            // expanded. Any value above 3 therefore means the text is expanded.
            if (findViewById<AppCompatTextView>(R.id.tv_guild_desc).maxLines > 3) {
                // 3行展示完了，收回
                findViewById<AppCompatTextView>(R.id.tv_guild_desc).maxLines = 3
                ImageLoadUtils.loadRes(R.drawable.ic_guild_detail_more,findViewById<ImageView>(R.id.iv_control))
            } else {
                // 3行未展示完，展开
                findViewById<AppCompatTextView>(R.id.tv_guild_desc).maxLines = Int.MAX_VALUE
                ImageLoadUtils.loadRes(R.drawable.ic_guild_dtail_less,findViewById<ImageView>(R.id.iv_control))
            }
            findViewById<TextView>(R.id.tv_guild_desc).apply {
                // Posting defers the update until after the maxLines change has been laid out. The
                // shadow becomes 0.6 when expanded and 0.4 when collapsed.
                post {
                    this@V2GuildDetailActivity.findViewById<AppCompatImageView>(R.id.view_shadow).alpha =
                        if (findViewById<AppCompatTextView>(R.id.tv_guild_desc).maxLines > 3) 0.6f else 0.4f
                }
            }
        }
        findViewById<BackgroundView>(R.id.bgv_application).throttledClick(){
            // The trace is sent before the login check, so guests who are redirected to log in are
            // counted as well.
            traceContractApplication()
            if (!LoginChecker.ensureLoggedIn()) {
                return@throttledClick
            }
            // The tag set here is the key that onDialogDismissed matches to handle this dialog's
            // result.
            GuildSignTypeDialog.SignDialogArgs().apply {
                tag = "GuildSignTypeDialog"
            }.showDialog(this)
        }
    }

    private fun traceContractApplication() {
        // guildCode may still be null if the entity has not loaded yet.
        val eventParams = mapOf(
            TraceEventField.accessorId to UserProfileCache.getInstance().getUserId2(),
            TraceEventField.accessorNickname to UserProfileCache.getInstance().nickname,
            TraceEventField.anchorAssociationId to guildCode
        )
        TraceManager.getInstance().trace(TraceEvent.ContractApplication, eventParams)
    }

    private fun traceDetailView() {
        // Only the accessor id is sent, because the view is traced during setup, before any guild
        // data exists.
        val eventParams = mutableMapOf<TraceEventField, Any?>(
            TraceEventField.accessorId to UserProfileCache.getInstance().getUserId2()
        )
        TraceManager.getInstance().trace(TraceEvent.GuildDetailClick, eventParams)
    }

    private fun initRecyclerViews() {
        findViewById<RecyclerView>(R.id.rv_guild_hornor).apply {
            // Nested scrolling is off so the lists move with the enclosing NestedScrollView
            // instead of scrolling on their own.
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManagerWrapper(this@V2GuildDetailActivity)
        }
        honorAdapter = MultipleViewTypeAdapter.Builder().setActivity(this).addBinder(GuildHonorBinder()).build()
        findViewById<RecyclerView>(R.id.rv_guild_hornor).adapter = honorAdapter

        findViewById<RecyclerView>(R.id.rv_anchor_list).apply {
            isNestedScrollingEnabled = false
            // The anchor list is a grid with two items per row.
            layoutManager = GridLayoutManagerWrapper(this@V2GuildDetailActivity, 2)
            addItemDecoration(V2GuildDetailActivityInitRVClosure())
        }
        anchorAdapter = MultipleViewTypeAdapter.Builder().setActivity(this).addBinder(GuildAnchorBinder()).build()
        findViewById<RecyclerView>(R.id.rv_anchor_list).adapter = anchorAdapter
    }

    private fun observeViewModel() {
        vmGuildDetail = ViewModelProvider(this).get(VMGuildDetail::class.java).apply {
            // Loading is shown while the view model reports true and dismissed when it reports
            // false.
            loading.observe(this@V2GuildDetailActivity) {
                if (it) showLoading() else dismissLoading()
            }
            guildEntity.observe(this@V2GuildDetailActivity) {
                // This can run again whenever the entity changes, and each run re-applies every
                // view in the header.
                bindGuild(it)
            }
            honorList.observe(this@V2GuildDetailActivity) {
                honorAdapter.setList(it, HonorWallUpdater(this@V2GuildDetailActivity,it))
            }

            anchorList.observe(this@V2GuildDetailActivity) {
                anchorAdapter.setList(it, AnchorListUpdater(this@V2GuildDetailActivity))
            }
        }
        loadGuildDetail()
    }

    private fun bindGuild(entity: GuildEntity) {
        // Stored for the trace events, which send it as the association id.
        guildCode = entity.code
        findViewById<AppCompatTextView>(R.id.tv_guild_title).text = entity.name
        findViewById<AppCompatTextView>(R.id.tv_guild_code).text =
            getString(R.string.guild_code_is, entity.code)
        // Falls back to a placeholder string when the description is null or empty, so the line
        // count below is measured on visible text.
        findViewById<TextView>(R.id.tv_guild_desc).apply {
            text =
                if (entity.description.isNullOrEmpty()) getString(R.string.guild_introductions_is_null) else entity.description
            // lineCount is only valid after layout, hence the post.
            post {
                val lineCount = findViewById<AppCompatTextView>(R.id.tv_guild_desc).lineCount
                this@V2GuildDetailActivity.findViewById<ImageView>(R.id.iv_control).setViewVisible(lineCount > 3, View.INVISIBLE)
                // pad the description up to the collapsed line count
                for (i in lineCount .. 3) {
                    append("\n")
                }
                // Starts collapsed. This also resets an expanded description each time a new
                // entity is bound.
                findViewById<AppCompatTextView>(R.id.tv_guild_desc).maxLines = 3
            }
        }
        // The border width is the d_2 dimension only when the entity has no avatar; otherwise 0 is
        // passed.
        val roundedSize = if (TextUtils.isEmpty(entity.avatar)) R.dimen.d_2 else 0
        if (entity.image.isNullOrEmpty()) {
            ImageLoadUtils.loadCircleResWithBorder(
                com.sysavik.commonlib.R.drawable.ic_avatar,
                R.color.white,
                roundedSize,
                findViewById<AppCompatImageView>(R.id.iv_cover)
            )
        } else {
            // Only values starting with "http" are loaded remotely. Any other non-empty value gets
            // the same default avatar as a missing image.
            if (entity.image?.startsWith("http") == true) {
                ImageLoadUtils.loadAvatarWithBorder(
                    entity.image,
                    R.color.white,
                    roundedSize,
                    findViewById<AppCompatImageView>(R.id.iv_cover),
                    "style/2x"
                )
            } else {
                ImageLoadUtils.loadCircleResWithBorder(
                    com.sysavik.commonlib.R.drawable.ic_avatar,
                    R.color.white,
                    roundedSize,
                    findViewById<AppCompatImageView>(R.id.iv_cover)
                )
            }
        }
        // The avatar is loaded as a drawable and set as the ring view's background, not its image
        // source.
        ImageLoadUtils.loadIntoTarget(this, entity.avatar, object : DrawableTarget() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                super.onResourceReady(resource, transition)
                findViewById<AppCompatImageView>(R.id.iv_ring).background = resource
            }
        })
        // Uses the same image as the cover, heavily blurred, with a bundled placeholder behind it.
        ImageLoadUtils.loadStrongBlurWithPlaceholder(entity.image, findViewById<AppCompatImageView>(R.id.iv_bg), R.drawable.bg_sign_background, "style/4x")
        if (entity.isAdmin) {
            findViewById<BackgroundView>(R.id.bgv_application).setVisible()
            findViewById<TextView>(R.id.tv_application).setText(R.string.edit)
            // For admins this replaces the sign-up click listener set in initActions, so the
            // button opens the editor instead of the sign dialog.
            findViewById<BackgroundView>(R.id.bgv_application).throttledClick() {
                traceEditClick()
                GuildEditActivity.start(this@V2GuildDetailActivity, entity.associationId.toString(), entity.code)
            }
            findViewById<TextView>(R.id.tv_application).setCompoundDrawablesWithIntrinsicBounds(R.drawable.v3icons_bar_edit_black, 0, 0, 0);
        } else {
            // Non-admins see the button only when the current user is not already contracted. Its
            // drawable is cleared in case an earlier admin bind set the edit icon.
            findViewById<BackgroundView>(R.id.bgv_application).setVisibleOrGone(!UserProfileCache.getInstance().isContracted2)
            findViewById<TextView>(R.id.tv_application).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    private fun traceEditClick() {
        val eventParams = mapOf(
            TraceEventField.accessorId to UserProfileCache.getInstance().getUserId2(),
            TraceEventField.anchorAssociationId to guildCode,
            TraceEventField.clickLocation to "公会详情页-编辑"
        )
        TraceManager.getInstance().trace(TraceEvent.AnchorAssociationButtonClick, eventParams)
    }

    private fun initScrollListener() {
        // The fade distance in pixels. Above it the toolbar is fully opaque.
        val ss = AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.d_72)
        findViewById<NestedScrollView>(R.id.nsv_content).setOnScrollChangeListener { scrollView: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            if (scrollY < 30) {
                findViewById<ToolBarView>(R.id.toolbar).setBackgroundColor(getColor(R.color.transparent))
                findViewById<ToolBarView>(R.id.toolbar).setAlpha(1.0f)
                TextViewCompat.setCompoundDrawableTintList(
                    findViewById<ToolBarView>(R.id.toolbar).tvLeft,
                    resources.getColorStateList(R.color.white, null)
                )
                findViewById<ToolBarView>(R.id.toolbar).setBackImage(R.drawable.img_title_back)
                findViewById<ToolBarView>(R.id.toolbar).setItemTextColor(1, getColor(R.color.white))
                return@setOnScrollChangeListener
            }
            val typedValue = TypedValue()
            // Resolving with refs on puts the final color in data. The tint below instead needs
            // color_text_main to point at a color resource, because it loads the state list from
            // resourceId.
            getTheme().resolveAttribute(com.sysavik.commonlib.R.attr.color_bg2, typedValue, true)
            findViewById<ToolBarView>(R.id.toolbar).setBackgroundColor(typedValue.data)
            val typedValue1 = TypedValue()
            getTheme().resolveAttribute(com.sysavik.commonlib.R.attr.color_text_main, typedValue1, true)
            findViewById<ToolBarView>(R.id.toolbar).setItemTextColor(1, typedValue1.data)
            TextViewCompat.setCompoundDrawableTintList(
                findViewById<ToolBarView>(R.id.toolbar).tvLeft,
                resources.getColorStateList(typedValue1.resourceId, null)
            )
            // The alpha grows linearly. With ss = 200, scrollY 100 gives 0.5, and anything above
            // 200 gives 1.0. Just past the 30 px cut-off, with ss = 200, it starts at 0.15.
            val alpha = if (scrollY > ss) 1.0f else scrollY.toFloat() / ss.toFloat()
            findViewById<ToolBarView>(R.id.toolbar).setAlpha(alpha)
        }
    }

    private fun initToolbar() {
        // This initial look must stay the same as the scrollY < 30 branch of the scroll listener,
        // or the toolbar will change style when the user scrolls back to the top.
        findViewById<ToolBarView>(R.id.toolbar).run {
            setTitleText(getString(R.string.detail_signing_guild))
            TextViewCompat.setCompoundDrawableTintList(
                tvLeft,
                resources.getColorStateList(R.color.white, null)
            )
            setBackImage(R.drawable.img_title_back)
            setItemTextColor(1, getColor(R.color.white))
            setOnLeftClickListener {
                finish()
            }
        }
    }

    override fun isTransparentStatusBar(): Boolean {
        return true
    }

    override fun useCustomLayout(): Boolean {
        return true
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun <T : BaseDialogFragment.Builder> onDialogDismissed(dialog: BaseDialogFragment<T>, tag: String) {
        when(tag) {
            "GuildSignTypeDialog" ->{
                // Returns if the builder is not the sign dialog's args. It then continues only
                // when the user confirmed, so cancelling the dialog does nothing.
                val args = (dialog.builder as? GuildSignTypeDialog.SignDialogArgs) ?: return
                if (!args.clickOk) return
                // Launched on Main so the UI work after the request can touch views directly.
                lifecycle.getLifecycleScope().launch(Dispatchers.Main) {
                    // If the guild entity has not loaded, association id 0 is sent. The two live
                    // types come from the user's choice in the dialog.
                    val response = ApiClient.getCoroutinesService().querySignWebUrls(querySignWebUrlsReq(vmGuildDetail.guildEntity.value?.associationId ?: 0, args.firstLiveType, args.secondLiveType))
                    val result = response.dataOrNull()
                    // A null or empty URL result ends the flow with no feedback to the user.
                    if (result.isNullOrEmpty()) return@launch
                    // Signing goes ahead only when certification is loaded and FINISHED. A missing
                    // detail gets the same certify prompt as an unfinished one.
                    if (vmGuildDetail.certifyDetail.value != null) {
                        if (vmGuildDetail.certifyDetail.value?.certifyStatus == "FINISHED") {
                            SignProtocolActivity.start(
                                this@V2GuildDetailActivity,
                                vmGuildDetail.guildEntity.value?.associationId ?: 0,
                                result,
                                args.firstLiveType,
                                args.secondLiveType
                            )
                            // The detail page closes once the protocol page has been started.
                            finish()
                        } else {
                            // The prompt is sent as an event on EventBus, not shown directly by
                            // this activity.
                            EventBus.getDefault().post(
                                TitleEvent(
                                    getString(R.string.sign_certify_dialog_title)
                                )
                            )
                        }
                    } else {
                        EventBus.getDefault().post(
                            TitleEvent(
                                getString(R.string.sign_certify_dialog_title)
                            )
                        )
                    }

                }
            }
        }
    }
}
