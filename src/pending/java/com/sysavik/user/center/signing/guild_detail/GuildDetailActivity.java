/*
 * Shows one guild's detail screen: a header with name, code and background image, a one-item list
 * holding the description, and a button to apply for signing. The guild comes either from the
 * intent or from VMGuildDetail, which is looked up by target id on resume and feeds bindGuild
 * through LiveData. Tapping the control icon toggles the expanded state, which resizes the list
 * and animates the image and shadow heights, measured from cached dimensions. Clicks go through
 * the SingleClickAspect2 around advice before handleClick runs. The delayed layout work uses UI
 * messages handled in onUiMessage.
 */
package com.sysavik.user.center.signing.guild_detail;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sysavik.lib_common.aop.click.SingleClick2;
import com.sysavik.lib_common.aop.click.SingleClickAspect2;
import com.sysavik.lib_common.bean.CertifyDetail;
import com.sysavik.lib_common.bean.GuildEntity;
import com.sysavik.lib_common.service.traceservice.TraceManager;
import com.sysavik.lib_common.service.traceservice.event.TraceEvent;
import com.sysavik.lib_common.service.traceservice.event.TraceEventField;
import com.sysavik.lib_common.util.DimenUtil;
import com.sysavik.lib_common.util.ImageLoader;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_common.view.baseview.BaseUIActivity;
import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_common.view.widget.ToolBarView;
import com.sysavik.lib_showme.service.profile.UserProfileCache;
import com.sysavik.user.R;
import com.sysavik.user.R2;
import com.sysavik.user.center.signing.guild_detail.vm.VMGuildDetail;
import com.sysavik.user.center.signing.protocol.SignProtocolActivity;

import org.greenrobot.eventbus.EventBus;
import activity.AppContext;
import event.TitleEvent;
import app.aspect.LoginChecker;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class GuildDetailActivity extends BaseUIActivity<GuildDetailPresenter> {

    // AspectJ 织入 onClick 所用的连接点静态信息
    private static JoinPoint.StaticPart onClickStaticPart;

    static {
        // Runs once when the class loads, so the join point's static part exists before the first
        // click.
        initStaticParts();
    }

    private static void initStaticParts() {
        // Describes onClick's signature. onClick pairs this with each click's target and view to
        // build a join point.
        Factory factory = new Factory("GuildDetailActivity.java", GuildDetailActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.sysavik.user.center.signing.guild_detail.GuildDetailActivity",
                        "android.view.View", "v", "", "void"), 379);
    }

    /**
     * Set from the intent extra or by onGuildLoaded. It stays null until one of them provides a
     * value, and bindGuild, the scroll listener and the signing branch all read it.
     */
    private GuildEntity guild;
    /**
     * Filled only when the user was logged in at a resume. While it is null, the signing page
     * opens only if skipFrom is "choice_guild".
     */
    private CertifyDetail certifyDetail;
    private String targetId;
    private String anchorId;
    /**
     * The value "choice_guild" sends the apply button straight to the signing page, whatever the
     * certify status.
     */
    private String skipFrom;
    private VMGuildDetail viewModel;

    @BindView(R2.id.title_bar)
    ToolBarView mTitleBar;
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.iv_bg)
    ImageView mIvBg;
    @BindView(R2.id.iv_control)
    ImageView mIvControl;
    @BindView(R2.id.bgv_application)
    BackgroundView mBgvApplication;
    @BindView(R2.id.tv_application)
    TextView mTvApplication;
    @BindView(R2.id.view_hide)
    View mViewHide;
    @BindView(R2.id.view_shadow)
    View mViewShadow;
    @BindView(R2.id.tv_measure_motto)
    TextView mTvMeasureMotto;

    /**
     * 是否展开公会详情标志
     */
    private boolean expanded;

    /**
     * 标题文本
     */
    private TextView titleView;

    /**
     * 公会号文本
     */
    private TextView codeView;

    /**
     * 头部布局
     */
    private View headerView;
    /**
     * Shared by mIvBg and mViewShadow so both keep the same height. animateHeaderHeight replaces
     * it on every frame.
     */
    private FrameLayout.LayoutParams imageParams;

    /*-----------------放图片的地方所有尺寸数据----------------*/
    // 公会详情高度
    private int expandedHeight;
    // 公会简介高度
    private int defaultHeaderHeight;
    // 头部距离顶部高度
    private int topOffset;
    // 头部距离公会简介的边距
    private int bottomMargin;
    // 头部高度
    private int currentHeight;
    // 遮挡头部高度
    private int hideHeight;

    private GuildDetailAdapter adapter;
    private LinearLayoutManager layoutManager;

    @Override
    protected GuildDetailPresenter createPresenter() {
        return new GuildDetailPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_guild_detail;
    }

    @Override
    public void initWithBundle(Bundle bundle) {
        // initData must run before readIntentExtras, because bindGuild writes into the header
        // views and adapter that initData creates.
        traceOpen();
        initTitleBar();
        initData();
        readIntentExtras();
    }

    /**
     * 从 intent 中读取公会、targetId、anchorId 和来源
     */
    private void readIntentExtras() {
        guild = (GuildEntity) getIntent().getSerializableExtra("object");
        targetId = getIntent().getStringExtra("target_id");
        anchorId = getIntent().getStringExtra("anchorId");
        skipFrom = getIntent().getStringExtra("skip_from");

        // With neither a guild nor an id to load one, the screen closes. viewModel stays null,
        // which makes refreshDetail return at once.
        if (guild == null && TextUtils.isEmpty(targetId)) {
            finish();
            return;
        }

        // A guild passed in the intent is shown immediately, without waiting for a fetch.
        if (guild != null) {
            bindGuild();
        }
        // The view model is created in both cases, so refreshDetail can still fetch the certify
        // status when the intent already carried a guild.
        initViewModel();
    }

    private void initTitleBar() {
        mTitleBar.setBackPressed(this);
        mTitleBar.setBackgroundColor(getResources().getColor(R.color.transparent));
        String title = getResources().getString(R.string.detail_signing_guild);
        mTitleBar.setTitleText(title);
        mTitleBar.setDividerVisible(false);
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(VMGuildDetail.class);
        // Both observers are tied to this activity's lifecycle, so results that arrive after
        // destroy are not delivered.
        viewModel.getGuildData().observe(this, this::onGuildLoaded);
        viewModel.getCertifyDetail().observe(this, this::onCertifyLoaded);
    }

    private void onGuildLoaded(GuildEntity it) {
        // Replaces any held guild and re-binds the whole header, list and background.
        guild = it;
        bindGuild();
    }

    private void onCertifyLoaded(CertifyDetail it) {
        certifyDetail = it;
    }

    /**
     * Runs on every resume. The guild only loads while none is held, so after the first successful
     * load later resumes skip that fetch.
     */
    private void refreshDetail() {
        // Guards the path where readIntentExtras called finish before creating the view model.
        if (viewModel == null) {
            return;
        }
        if (guild == null) {
            viewModel.loadGuild(targetId);
        }

        // The certify status is fetched only for a logged-in user, so certifyDetail stays null for
        // guests.
        if (UserProfileCache.getInstance().isLoggedIn()) {
            viewModel.loadCertifyDetail();
        }
    }

    /**
     * 初始化头部信息
     */
    private void initData() {
        // For example, with a 72 px status bar and a 132 px title bar, the header content starts
        // 204 px from the top.
        topOffset = DimenUtil.getStatusBarHeight() + DimenUtil.getDimen(R.dimen.title_height);
        defaultHeaderHeight = DimenUtil.getDimen(R.dimen.d_177);
        bottomMargin = DimenUtil.getDimen(R.dimen.d_40);
        // Runs after the three sizes above are set, because it builds the first header height from
        // them.
        initHeaderLayout();
        headerView = LayoutInflater.from(this).inflate(R.layout.user_item_guild_detail_head, null);
        titleView = headerView.findViewById(R.id.tv_guild_title);
        codeView = headerView.findViewById(R.id.tv_guild_code);
        adapter = new GuildDetailAdapter();
        // The header becomes adapter position 0 and the description becomes position 1. The scroll
        // listener relies on this to tell when the header has left the screen.
        adapter.addHeaderView(headerView);
        // 限制列表最大高度，并放慢平滑滚动速度
        layoutManager = new LinearLayoutManager(this) {
            @Override
            public void setMeasuredDimension(Rect childrenBounds, int wSpec, int hSpec) {
                // Whatever height is requested, the list measures at most d_271 tall and shrinks
                // to fit shorter content.
                super.setMeasuredDimension(childrenBounds, wSpec, View.MeasureSpec.makeMeasureSpec(DimenUtil.getDimen(R.dimen.d_271), View.MeasureSpec.AT_MOST));
            }

            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // Means 100 ms per inch of scroll. At 480 dpi a pixel takes about 0.21 ms,
                        // so a 1000 px scroll lasts about 208 ms.
                        return 100f / displayMetrics.densityDpi;
                    }
                };
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }
        };
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // While the header row is still first visible, the bar shows the generic title.
                // Once it scrolls away, the bar shows the guild name if one is set.
                if (layoutManager.findFirstVisibleItemPosition() == 0) {
                    mTitleBar.setTitleText(getResources().getString(R.string.detail_signing_guild));
                } else if (!TextUtils.isEmpty(guild.getName())) {
                    mTitleBar.setTitleText(guild.getName());
                }
            }
        });
    }

    /**
     * 给认证页面头部布局赋值
     */
    private void bindGuild() {
        // An empty name or code leaves whatever text the header views already hold.
        if (!TextUtils.isEmpty(guild.getName())) {
            titleView.setText(guild.getName());
        }
        if (!TextUtils.isEmpty(guild.getCode())) {
            // The guild code is parsed as HTML, and its text fills the placeholder of the
            // guild_code_is string.
            codeView.setText(String.format(AppContext.getContext().getResources().getString(R.string.guild_code_is), Html.fromHtml(guild.getCode())));
        }
        // Always exactly one entry, either the description or the "no introduction" text, so
        // datas.get(0) below cannot fail.
        List<String> datas = new ArrayList<>();
        if (!TextUtils.isEmpty(guild.getDescription())) {
            datas.add(guild.getDescription());
        } else {
            String str = getResources().getString(R.string.guild_introductions_is_null);
            datas.add(str);
        }
        adapter.setNewData(datas);
        // Falls back to the bundled background drawable while the guild image loads or when it has
        // no image.
        ImageLoader.loadUrlProcessedPlaceholder(guild.getImage(), mIvBg, R.drawable.bg_sign_background, "style/4x");
        // 截取数据 -> measure -> 隐藏然后显示控制按钮的逻辑
        mTvMeasureMotto.setText(datas.get(0));
        // post waits until the view has been laid out with the new text, so getLineCount is valid
        // when HIDE_MOTTO_CONTROL is handled.
        mTvMeasureMotto.post(this::scheduleMottoHide);

        // 签约状态时隐藏按钮
        if (UserProfileCache.getInstance().isLoggedIn()) {
            // A logged-out user's button visibility is left unchanged. A logged-in user sees it
            // only while not yet contracted.
            mBgvApplication.setVisibility(UserProfileCache.getInstance().getProfile().isContracted() ? View.GONE : View.VISIBLE);
        }

    }

    /**
     * Message codes sent through the base activity's sendEmptyMessage and dispatched in
     * onUiMessage.
     */
    private static final int REFRESH_HEADER_LAYOUT = 10001; // 重置header布局
    private static final int HIDE_MOTTO_CONTROL = 10002;    // 隐藏简介和控制按钮

    @Override
    public void onUiMessage(Message msg) {
        super.onUiMessage(msg);
        switch (msg.what) {
            case REFRESH_HEADER_LAYOUT:
                // 重新计算头部高度
                updateHeaderLayout();
                break;
            case HIDE_MOTTO_CONTROL:
                // 标题和简介都只有一行时隐藏展开按钮
                hideMottoAndControl();
                break;
            default:
                break;
        }
    }

    private void hideMottoAndControl() {
        // The expand icon is only worth showing when the title or the description wraps past one
        // line. It becomes INVISIBLE, not GONE, so it keeps its space in the layout.
        if (titleView.getLineCount() <= 1
                && mTvMeasureMotto.getLineCount() <= 1) {
            mIvControl.setVisibility(View.INVISIBLE);
        }
        // The measuring view exists only to count lines, so it is removed from layout after every
        // check.
        mTvMeasureMotto.setVisibility(View.GONE);
    }

    private void scheduleMottoHide() {
        sendEmptyMessage(HIDE_MOTTO_CONTROL);
    }

    /**
     * 重置header布局
     */
    private void updateHeaderLayout() {
        if (expanded) {
            // The expanded height is read from the list once and then cached, with d_177 as its
            // floor. Later changes in list height are not picked up.
            if (expandedHeight <= 0) {
                expandedHeight = Math.max(mRecyclerView.getHeight(), DimenUtil.getDimen(R.dimen.d_177));
            }
            // For example, topOffset 204, expandedHeight 500 and bottomMargin 120 give a 824 px
            // header. Collapsed with d_177 = 354, the same values give 678.
            currentHeight = topOffset + expandedHeight + bottomMargin;
        } else {
            currentHeight = topOffset + defaultHeaderHeight + bottomMargin;
        }
        // Animates from the image's current on-screen height, so reversing mid-way starts from
        // where the header is.
        animateHeaderHeight(mIvBg.getHeight(), currentHeight);
        if (expanded) {
            hideHeight = expandedHeight;
        } else {
            hideHeight = defaultHeaderHeight;
        }
        // The cover view sits just below the title bar and matches the visible text area's height.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, hideHeight);
        params.setMargins(0, topOffset, 0, 0);
        mViewHide.setLayoutParams(params);
    }

    private void initHeaderLayout() {
        // Same formula as the collapsed branch of updateHeaderLayout, applied at once without
        // animation for the first frame.
        currentHeight = topOffset + defaultHeaderHeight + bottomMargin;
        imageParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, currentHeight);
        mIvBg.setLayoutParams(imageParams);
        mViewShadow.setLayoutParams(imageParams);
        // The shadow starts at the collapsed 0.4 alpha that animateHeaderHeight also uses.
        mViewShadow.setBackgroundResource(R.color.c0E0F1A);
        mViewShadow.setAlpha(0.4f);
        hideHeight = defaultHeaderHeight;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, hideHeight);
        params.setMargins(0, topOffset, 0, 0);
        mViewHide.setLayoutParams(params);
    }

    /**
     * 收起公会详情/展开公会详情时适配列表样式
     */
    private void updateRecyclerLayout() {
        // Expanded lets the list wrap its content, which the layout manager still caps at d_271.
        // Collapsed pins it to d_177, the same value as defaultHeaderHeight.
        if (expanded) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mRecyclerView.setLayoutParams(params);
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtil.getDimen(R.dimen.d_177));
            mRecyclerView.setLayoutParams(params);
        }
    }

    @SingleClick2
    @OnClick({R2.id.iv_control, R2.id.bgv_application, R2.id.view_hide})
    public void onClick(View view) {
        try {
            // Each click builds its own join point from the shared static part, with this activity
            // as both this and target.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect2 aspect = SingleClickAspect2.aspectOf();
            Object[] state = {this, view, joinPoint};
            // handleClick runs only if the aspect's around advice proceeds with this closure.
            aspect.aroundJoinPoint(new ClickInvoker(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow passes any throwable from the advice through unchanged, checked ones
            // included.
            throw rethrow(throwable);
        }
    }

    /**
     * Static and package-visible so ClickInvoker can call it. It reaches all state through the
     * activity argument, and a tap on the cover view matches neither branch.
     */
    static final void handleClick(GuildDetailActivity activity, View view, JoinPoint joinPoint) {
        if (view.getId() == R.id.iv_control) {
            if (activity.expanded) {
                // 取消展开
                ImageLoadUtils.loadRes(R.drawable.ic_guild_detail_more, activity.mIvControl);
                activity.expanded = false;
                // Scrolls back to the header before the list shrinks, using the slowed scroller
                // from initData.
                activity.mRecyclerView.smoothScrollToPosition(0);
                activity.mViewHide.setVisibility(View.VISIBLE);
            } else {
                // 展开
                ImageLoadUtils.loadRes(R.drawable.ic_guild_dtail_less, activity.mIvControl);
                activity.expanded = true;
                activity.mViewHide.setVisibility(View.GONE);
            }
            activity.updateRecyclerLayout();
            // Once the expanded height is cached, the header animates at once. The first toggle
            // defers to a queued message instead of reading the list height in the same call that
            // just changed its layout params.
            if (activity.expandedHeight > 0) {
                // 收起公会详情/展开公会详情时头部动画同步
                activity.updateHeaderLayout();
            } else {
                activity.sendEmptyMessage(REFRESH_HEADER_LAYOUT);
            }
        } else if (view.getId() == R.id.bgv_application) {
            // A guest is stopped here, so certifyDetail is never read before a login check.
            if (!LoginChecker.ensureLoggedIn()) {
                return;
            }
            // && binds tighter than ||, so the test is (certify FINISHED) or (opened from
            // choice_guild). The second case skips the certify check, even when certifyDetail is
            // null.
            if (activity.certifyDetail != null && TextUtils.equals(activity.certifyDetail.getCertifyStatus(), "FINISHED")
                    || TextUtils.equals("choice_guild", activity.skipFrom)) {
                // 进入签约页
                SignProtocolActivity.start(activity, activity.guild.getAssociationId(), activity.guild.getApplyAttentionURL(), 0, 0);
                // The detail screen closes so that back from the signing page does not return
                // here.
                activity.finish();
            } else {
                // An unfinished certification posts a TitleEvent on the default EventBus instead
                // of navigating.
                TitleEvent event = new TitleEvent(activity.getString(R.string.sign_certify_dialog_title));
                EventBus.getDefault().post(event);
            }

        }
    }

    private void animateHeaderHeight(int start, int end) {
        // Every frame builds new layout params for both the image and the shadow. The shadow
        // darkens to 0.6 while expanded.
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int mCurrentValue = (Integer) (valueAnimator.getAnimatedValue());
                imageParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mCurrentValue);
                mIvBg.setLayoutParams(imageParams);
                mViewShadow.setLayoutParams(imageParams);
                if (expanded) {
                    mViewShadow.setAlpha(0.6f);
                } else {
                    mViewShadow.setAlpha(0.4f);
                }
            }
        });
        animator.setDuration(200);
        animator.start();
    }

    private void traceOpen() {
        Map<String, Object> params = new HashMap<>();
        // Records one GuildDetailClick event per screen creation, tagged with the current user id.
        params.put(TraceEventField.accessorId, UserProfileCache.getInstance().getUserId());
        TraceManager.getInstance().trace(TraceEvent.GuildDetailClick, params);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after the initial setup, and again each time the screen returns to the foreground.
        refreshDetail();
    }

    @Override
    public boolean useCustomLayout() {
        return true;
    }

    // 不声明受检异常而原样抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as-is. Declaring
        // RuntimeException as the return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
