/*
 * Shows a user's profile page for the id passed as the "target_id" extra, with a Compose title bar
 * and bottom bar over a list fed by VMPersonCenter. initWithBundle binds the views, obtains the
 * ViewModel and sets its uid before any setup step runs, because every later step reads the
 * ViewModel. LiveData observers push list items, the blurred header avatar, the load-more state
 * and ban results into the views. Scrolling the list writes a 0..1 fraction into the ViewModel's
 * toolbarAlpha. The internal menu and dialog methods take the activity's own state and are handed,
 * with the activity, to helper handlers.
 */
package com.sysavik.user.person

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.geometry.Rect
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.ScreenUtil
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseActivity
import com.sysavik.lib_common.view.dialog.MessageDialog
import com.sysavik.lib_common.view.widget.ShimmerView
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.user.R
import com.sysavik.user.databinding.UserActivityPersonCenterBinding
import com.sysavik.user.person.binder.PersonInfoHeadBinder
import com.sysavik.user.person.binder.PersonInfoPostBinder
import com.sysavik.user.person.binder.PersonInfoPostEmptyBinder
import com.sysavik.user.person.binder.PersonInfoPostNoMoreFootBinder
import com.sysavik.user.person.binder.PersonInfoTitleBinder
import com.sysavik.user.person.more.ManagerActionPopup
import com.sysavik.user.person.more.ManagerPrivilegesDialog
import com.sysavik.user.person.view.PersonCenterBottomFootView
import com.sysavik.user.person.view.PersonCenterTitleBaseView
import app.aspect.LoginChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.fennerel.lib.MultipleViewTypeAdapter
import net.telrira.lib.getLifecycleScope
import net.telrira.lib.getMainScope
import net.weltevo.runtime.Router
import ui.toast.ToastUtils2

@Route(path = "/person_center/activity")
class PersonCenterActivity : EmptyPresenterBaseActivity() {
    /**
     * Built in setupRecyclerView; observers reach it with safe calls, so updates arriving before
     * it exists are dropped.
     */
    private var adapter: MultipleViewTypeAdapter? = null
    /**
     * Must be assigned in initWithBundle before onResume calls loadInfo on it, or the lateinit
     * access throws.
     */
    internal lateinit var mVMPersonCenter: VMPersonCenter

    /**
     * Running sum of every vertical scroll delta in pixels; it is never reset, so it tracks the
     * list's total offset from the top.
     */
    internal var scrollOffset = 0

    internal var binding: UserActivityPersonCenterBinding? = null
    override fun getLayoutId(): Int {
        return R.layout.user_activity_person_center
    }

    override fun onResume() {
        super.onResume()
        // Profile data is reloaded each time the page returns to the foreground, not only on first
        // creation.
        mVMPersonCenter.loadInfo()
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        binding = UserActivityPersonCenterBinding.bind(findViewById(R.id.custom_root))
        // Scoped to this activity, so the same ViewModel and its LiveData survive configuration
        // changes.
        mVMPersonCenter = ViewModelProvider(this).get(VMPersonCenter::class.java)
        val intent = intent
        if (intent != null) {
            // uid stays null when the extra is absent, and later comparisons and the ban call must
            // tolerate that.
            mVMPersonCenter.uid = intent.getStringExtra("target_id")
        }

        binding?.headBgMask?.apply {
            background = GradientDrawable().apply {
                orientation = GradientDrawable.Orientation.TOP_BOTTOM
                // Five evenly spaced stops where the first four are the same, so the fade into the
                // page color happens only in the last fifth of the mask's height.
                colors = intArrayOf(
                    Int.MIN_VALUE,
                    Int.MIN_VALUE,
                    Int.MIN_VALUE,
                    Int.MIN_VALUE,
                    TypedValue().run {
                        // With resolveRefs true, a color resource reference fills resourceId and
                        // is looked up; otherwise data already holds the literal color.
                        this@PersonCenterActivity.theme.resolveAttribute(R.attr.person_page_bk, this, true)
                        if (resourceId != 0) {
                            ContextCompat.getColor(AppContext.instance.context, resourceId)
                        } else {
                            data
                        }
                    }
                )
                shape = GradientDrawable.RECTANGLE
            }
        }

        setupTitleBar()

        setupRecyclerView()

        observeViewModel()

        initListener()

        setupShimmer()
    }

    private fun setupRecyclerView() {
        binding?.layoutRefresh?.apply {
            // Only paging is allowed; each load-more asks refreshDynamic for the next page and
            // gives it a LoadMoreFinisher to end the spinner.
            setEnableRefresh(false)
            setEnableLoadMore(true)
            setOnLoadMoreListener {
                mVMPersonCenter.refreshDynamic(true, LoadMoreFinisher(this@PersonCenterActivity))
            }
        }
        // A null uid also differs from the signed-in id, so a page opened without an id still gets
        // the bottom-bar margin.
        if (mVMPersonCenter.uid != UserProfileCache.getInstance().userId2) {
            // 非本人主页时为底部栏留出空间
            (binding?.layoutRefresh?.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin =
                AppContext.instance.context.resources.getDimensionPixelSize(R.dimen.d_68)
        }

        // The adapter picks a binder per item from this set; items of any other type have no
        // binder registered.
        adapter = MultipleViewTypeAdapter
            .Builder()
            .setActivity(this)
            .addBinder(PersonInfoHeadBinder())
            .addBinder(PersonInfoTitleBinder())
            .addBinder(PersonInfoPostEmptyBinder())
            .addBinder(PersonInfoPostBinder())
            .addBinder(PersonInfoPostNoMoreFootBinder())
            .build()

        binding?.rvProfile?.apply {
            layoutManager = LinearLayoutManager(this@PersonCenterActivity)
            adapter = this@PersonCenterActivity.adapter
        }
    }

    /**
     * Pushes the shimmer placeholder below the transparent status bar plus the d_44 dimension so
     * it is not drawn under them.
     */
    private fun setupShimmer() {
        (findViewById<ConstraintLayout>(R.id.cl_shimmer_container).layoutParams
                as? ViewGroup.MarginLayoutParams)?.topMargin =
            ScreenUtil.getStatusBarHeight() + ScreenUtils.getDimensionPixelSize(com.sysavik.lib_showme.R.dimen.d_44)
        findViewById<ShimmerView>(R.id.sv_one).setShape(true)
    }

    private fun setupTitleBar() {
        // One composable wrapper holds both the top title view and the bottom footer view, both
        // reading the same ViewModel.
        val titleBarContent = TitlebarWrapper(
            PersonCenterTitleBaseView(
                vm = mVMPersonCenter,
                onClickClose = { finish() },
                onClickEdit = PersonalInfoOpener,
                onClickReport = ReportUserHandler,
                onClickMore = { infoUser, position ->
                    val list = ArrayList<String>()
                    if (LoginChecker.isLoggedIn()) {
                        // Logged-in users get their menu entries filled on the IO dispatcher by
                        // PrivilegesLoader, tied to this lifecycle so the work stops with the
                        // activity.
                        lifecycle.getLifecycleScope().launch(Dispatchers.IO,
                            block = PrivilegesLoader(infoUser, list, this, position)
                        )
                    } else {
                        // Signed-out users get a menu with only the block entry, shown
                        // immediately.
                        val blockTxt = resources.getString(R.string.block)
                        list.add(blockTxt)
                        showActionMenu(list, position)
                    }
                }
            ), this@PersonCenterActivity,
            PersonCenterBottomFootView(
                vm = mVMPersonCenter,
                onClickFollow = { _ -> mVMPersonCenter.changeFollowStatus() },
                onClickAddFriend = {
                    if (LoginChecker.ensureLoggedIn()) {
                        // The event is recorded before navigation, and only after ensureLoggedIn
                        // succeeds.
                        trackEvent(
                            "ClickAddFriend",
                            mapOf(
                                "accessor_id" to UserProfileCache.getInstance().userId2,
                                "source_from" to "个人主页"
                            )
                        )
                        // Router takes a string map; the peer uid comes from the user object the
                        // footer passes in.
                        val bundle = HashMap<String, String>()
                        bundle["peerUid"] = it.userId
                        Router(
                            "showme://add_friend_request_dialog", this@PersonCenterActivity
                        ).withParams(bundle).navigate()
                    }
                },
                onClickChat = ChatClickHandler
            )
        )
        // Called from a composable lambda: a class of a composable function type passed as the
        // content itself lacks the generic invoke the compose runtime calls.
        binding?.titleBar?.setContent { titleBarContent() }
    }

    private fun observeViewModel() {
        // The first non-null list hides the shimmer; INVISIBLE keeps its layout space instead of
        // collapsing it.
        mVMPersonCenter.items.observe(this) {
            if (it == null) return@observe
            adapter?.setList(it)
            binding?.clShimmerContainer?.visibility = View.INVISIBLE
        }

        mVMPersonCenter.profile.observe(this) {
            if (it == null) return@observe
            ImageLoadUtils.loadDefaultBlur(it.avatar, binding?.ivHeadBg)
        }

        // true means no more pages, so load-more is switched off; false turns it back on.
        mVMPersonCenter.noMoreLive.observe(this) {
            if (it == null) return@observe
            binding?.layoutRefresh?.setEnableLoadMore(!it)
        }

        mVMPersonCenter.banResult.observe(this) {
            // Any other value, including null, shows nothing.
            when (it) {
                "GLOBAL_NO_WORD" -> {
                    ToastUtils2.show(resources.getString(R.string.manager_ban_all_success))
                }
                "BLOCK_ACCOUNT" -> {
                    ToastUtils2.show(resources.getString(R.string.manager_ban_account_success))
                }
                "BLOCK_ROOM" -> {
                    ToastUtils2.show(resources.getString(R.string.manager_ban_live_success))
                }
            }
        }
    }

    /**
     * Only the confirm path sends the request for targetId and closes the dialog.
     */
    internal fun showBlockConfirmDialog(targetId: String) {
        MessageDialog(this, getString(R.string.block_confirm)).apply {
            setCancelText(getString(R.string.cancel))
            setConfirmText(getString(R.string.confirm))
            setOnConfirmClickListener {
                mVMPersonCenter.sendTargetRequest(targetId)
                dismiss()
            }
            show()
        }
    }

    /**
     * pos is a Compose Rect in float pixels supplied by the title view for the tapped button.
     */
    internal fun showActionMenu(actionTypes: List<String>, pos: Rect) {
        val popup = ManagerActionPopup(this).apply {
            actionListener = MoreMenuClickHandler(this, this@PersonCenterActivity)
            populateActions(actionTypes)

            // Pre-measure popup content
            contentView.measure(
                adjustMeasureSpec(width),
                adjustMeasureSpec(height)
            )
        }
        // Anchored top-end of the title bar, 5dp below the button; a bottom of 120.7 truncates to
        // 120 before the 5dp in pixels is added.
        popup.showAtLocation(
            binding?.titleBar,
            Gravity.TOP or Gravity.END,
            0,
            pos.bottom.toInt() + ScreenUtil.dp2px(5)
        )
    }

    /**
     * Shows a dialog for selecting manager privileges.
     *
     * @param dialogType The type of privileges dialog to show
     */
    internal fun showManagerPrivilegesDialog(dialogType: Int) {
        // The callback is assigned after showing; the ban uses the ViewModel's uid, or an empty
        // string when it is null.
        ManagerPrivilegesDialog(this).apply {
            applyType(dialogType)
            showImmersive()
            callback = { type: String, time: String?, remark: String ->
                mVMPersonCenter.banUser(type, time, remark, mVMPersonCenter.uid ?: "")
                dismiss()
            }
        }
    }

    private fun initListener() {
        binding?.rvProfile?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // 112dp converted to pixels is the scroll distance over which the toolbar goes from
            // transparent to opaque.
            private val scrollOffsetResults =
                (112 * resources.displayMetrics.density).toInt()
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollOffset += dy
                val scrollTo = scrollOffset
                // With density 3 the threshold is 336px, so an offset of 168 gives 0.5, and any
                // offset at or past 336 gives 1.
                val fraction = (scrollTo.toFloat() / scrollOffsetResults).coerceIn(0f, 1f)
                mVMPersonCenter.toolbarAlpha.value = fraction
            }
        })
    }

    companion object {
        internal fun trackEvent(eventName: String, params: Map<String, String?>) {
            // Launched from the main scope rather than this activity's lifecycle, so the event
            // send is not cancelled when the page closes.
            getMainScope().launch(Dispatchers.IO, block = TraceLambda(eventName, params))
        }
    }

    /**
     * The base toolbar is hidden because the Compose title bar replaces it.
     */
    override fun isToolBarVisible(): Boolean {
        return false
    }

    /**
     * Content is drawn under a transparent status bar, which is why the shimmer adds the
     * status-bar height to its top margin.
     */
    override fun isTransparentStatusBar(): Boolean {
        return true
    }
}
