/*
 * Runs the app's main screen, which has five bottom-navigation tabs, each backed by a fragment
 * held in `fragments` and tagged "Tag_<index>" so that existing fragments can be reused. The first
 * launch (initWithBundle) and every later intent (onNewIntent) both go through handleIntent3. It
 * resets the tab and profile state, rebuilds the fragment list, wires the tab listeners and shows
 * the current tab, then handles ad deep links, push extras, app links and plugins. Tab changes
 * pass through selectTab and showTab, which store the index in TabManager. Badges, the progress
 * bar and tab switches also react to EventBus and BusRegistry events, and BusRegistry registration
 * lasts from onCreate to onDestroy.
 */
package com.sysavik.module_main;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.sysavik.lib_common.aop.debounce.Debounce;
import com.sysavik.lib_common.aop.permission.PermissionRequest;
import com.sysavik.lib_common.bean.RouterEvent;
import com.sysavik.lib_common.bean.response.lotterynum.ResponseLotteryNum;
import com.sysavik.lib_common.functionplugin.BaseActivityPluginManager;
import com.sysavik.lib_common.ibus.BusRegistry;
import com.sysavik.lib_common.ibus.ThreadMode2;
import com.sysavik.lib_common.service.traceservice.TraceManager;
import com.sysavik.lib_common.service.traceservice.TraceRouteService;
import com.sysavik.lib_common.service.traceservice.event.TraceEvent;
import com.sysavik.lib_common.service.traceservice.event.TraceEventField;
import com.sysavik.lib_common.util.AppConfig;
import com.sysavik.lib_common.util.ActivityHelper;
import com.sysavik.lib_common.util.SpUtil;
import com.sysavik.lib_common.view.baseview.BaseActivity;
import com.sysavik.lib_common.view.baseview.BasePresenter;
import com.sysavik.lib_showme.service.RouterEventHandler;
import com.sysavik.lib_showme.service.UpdateService;
import com.sysavik.lib_showme.service.location.LocationHelper;
import com.sysavik.lib_showme.service.moduleprovider.IAVModuleService;
import com.sysavik.lib_showme.service.profile.ProfileFlagStore;
import com.sysavik.lib_showme.service.profile.UserProfileCache;
import com.sysavik.lib_showme.utils.AdsManager;
import com.sysavik.lib_showme.view.widget.ProgressBackgroudView;
import com.sysavik.lib_showme.view.widget.V3HomeNavigationBar;
import com.sysavik.module_main.follow.FollowsFragmentV2;
import com.sysavik.module_main.home.HomeFragmentNew;
import com.sysavik.module_main.main.task.OverrideLoginPageTask;
import com.sysavik.module_main.plugin.BaseMainActivityPlugin;
import com.sysavik.module_main.recovery_liveroom.RecoveryLiveRoomPlugin;
import com.sysavik.module_main.remove_facebook_login_tip.RemoveFaceBookLoginTipPlugin;
import com.sysavik.module_main.tabskin.TabSkinPlugin;
import com.sysavik.module_main.topdialog.TopDialogPlugin;
import com.sysavik.module_main.viewmodule.VMGetLotteryNum;

import listener.ActionListener;
import listener.ItemRangeListener;
import listener.ItemVisibilityListener;

import log.Logger;

import router.RouterHolder;

import net.weltevo.runtime.Router;

import app.startup.AppInitializer;

import maintab.LoginManager;
import maintab.TabManager;

import activity.AppContext;

import ui.toast.ToastUtils2;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.event.CloseEvent;
import app.event.LoginStateEvent;
import app.event.MessageNumberEvent;
import app.event.OpenEvent;
import app.event.StartEvent;
import app.event.StopEvent;
import app.event.TabIndexEvent;

import event.ClickEvent;
import event.RefreshEvent;
import event.TabClickEvent;
import event.VersionUpdateEvent;

import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/main/activity")
public class MainActivity extends BaseActivity implements ActionListener, ItemVisibilityListener {
    /**
     * The four bound views are assigned by MainActivity_ViewBinding and set back to null by its
     * unbind, which is why some helpers check mTabLayout for null.
     */
    @BindView(R2.id.rl_root)
    RelativeLayout mRlRoot;
    @BindView(R2.id.nav_bar)
    V3HomeNavigationBar mTabLayout;
    @BindView(R2.id.fl_layout)
    FrameLayout mFlLayout;
    @BindView(R2.id.bgv_progress)
    ProgressBackgroudView mBgvProgress;
    /**
     * Holds one fragment per tab position, 0 to 4, filled by initFragments and read by showTab, so
     * showTab must not run before initFragments has filled it.
     */
    private ArrayList<Fragment> fragments;
    /**
     * Kept separately so tab select, reselect and onResume can send home-specific events;
     * getTabFragment sets it whenever it resolves tab 0.
     */
    private HomeFragmentNew homeFragment;
    private VMGetLotteryNum lotteryNumViewModel;
    /**
     * The tab that was current when a progress run began, or -1 when no run is active; together
     * with progress it decides whether mBgvProgress shows after a tab switch.
     */
    private int progressTab = -1;
    /**
     * The last reported progress value; 100 counts as finished, and selectTab then hides the bar.
     */
    private int progress = 100;

    /**
     * Starts at 0, so the first back press always shows the exit toast.
     */
    private long lastBackPressTime;

    /**
     * Created lazily in checkOverrideLogin and reused for later refresh events.
     */
    private OverrideLoginPageTask loginPageTask;

    // 功能插件管理器
    public BaseActivityPluginManager<MainActivity, BaseMainActivityPlugin> pluginManager = new BaseActivityPluginManager<>(
            MainActivity.this,
            new BaseMainActivityPlugin[]{
                    new RecoveryLiveRoomPlugin(this),
                    new TabSkinPlugin(this),
                    new TopDialogPlugin(this),
                    new RemoveFaceBookLoginTipPlugin(this)
            }
    );

    // 事件绑定长按切换环境
    private void bindEnvConfigLongClick() throws Exception {
        // Only non-production builds get the long-press shortcut to the environment config screen.
        if (AppConfig.Companion.getInstance().isProduction()) {
            return;
        }

        // The code expects the bar's first child to group the tab views and takes its fifth child
        // (index 4); a different layout can make these lookups throw, and initTabListeners catches
        // and logs that.
        ViewGroup tabGroup = (ViewGroup) mTabLayout.getChildAt(0);
        View tabView = tabGroup.getChildAt(4);
        // Returning true marks the long press as consumed.
        tabView.setOnLongClickListener((View view) -> {
            RouterHolder.getInstance().build("/config/env").navigation();
            return true;
        });
    }

    /**
     * A non-empty url query parameter is opened through Router. The whole link and its af
     * parameter are then sent as a deeplinkLaunch trace, serialized to JSON, whether or not a url
     * was present. For a link carrying url=A and af=B, A is opened and the trace holds linkContent
     * (the full link) and afContent B. Any exception is logged and not rethrown, so a malformed
     * link does not stop handleIntent3.
     */
    private void handleAppLink(Intent intent) {
        try {
            Uri uri = intent.getData();
            if (uri != null) {
                String openalibabaUrl = uri.getQueryParameter("url");

                if (!TextUtils.isEmpty(openalibabaUrl)) {
                    new Router(openalibabaUrl, this).open();
                }

                String af = uri.getQueryParameter("af");

                // deeplink 上传数据
                String linkUrl = uri.toString();

                Map<String, String> params = new HashMap<>();
                params.put("linkContent", linkUrl.toString());
                params.put("afContent", af);
                // The cast assumes that the /trace/gameunion route returns a TraceRouteService;
                // the service is looked up again for every app link.
                TraceRouteService traceService = (TraceRouteService) RouterHolder
                        .getInstance()
                        .build("/trace/gameunion")
                        .navigation();
                String data = JSON.toJSONString(params);
                traceService.tracePendantClick("deeplinkLaunch", data);
            }
        } catch (Exception e) {
            Logger.error("MainActivity", "AppLink启动失败", e);
        }
    }

    @PermissionRequest(onFailCall = true, showSettingDialog = false,
            value = Manifest.permission.ACCESS_FINE_LOCATION)
    private void checkLocationPermission(boolean isSuccess) {
        // Location updates start only when isSuccess is true; the annotation asks for fine
        // location with onFailCall set and without the settings dialog.
        if (isSuccess) {
            // 权限通过，刷新位置
            LocationHelper.Companion.getInstance().startLocationUpdates(AppContext.get());
        }
    }

    /**
     * 处理push事件
     */
    private void handlePushIntent(Intent intent) {
        String action = intent.getAction();
        // Only intents with exactly this action count as push taps; any other intent returns
        // early.
        if (!TextUtils.equals(action, "action.showme.MainActivity")) {
            Logger.debug("MainActivity checkPushEvent", "not push"); // 非push
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            Logger.debug("MainActivity checkPushEvent", "bundle is null");
            return;
        }
        // The three extras are passed on unchanged, possibly null, in a RouterEvent that
        // RouterEventHandler dispatches; the tap is traced afterwards from the same bundle.
        String redirectType = bundle.getString("RedirectType");
        String redirectContent = bundle.getString("RedirectContent");
        String isNeedLogin = bundle.getString("isNeedLogin");
        Logger.debug("MainActivity checkPushEvent", "redirectType=" + redirectType + " redirectContent=" + redirectContent + " isNeedLogin=" + isNeedLogin);
        RouterEvent event = new RouterEvent(redirectType, redirectContent, isNeedLogin);
        RouterEventHandler.getInstance().handleRouterEvent(event);
        // push上报
        traceClickPush(bundle);
    }

    /**
     * Requests camera, microphone and storage permissions through the annotation before routing to
     * live pushing; StartEvent triggers it.
     */
    @PermissionRequest({
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    })
    private void createLiveShow() {
        RouterHolder.getInstance().build("/live_show/push").navigation();
    }

    /**
     * Same permission set as createLiveShow, routing to short-video recording; StopEvent triggers
     * it.
     */
    @PermissionRequest({
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    })
    private void createShortVideo() {
        RouterHolder.getInstance().build("/short_video/record").navigation();
    }

    private Fragment getTabFragment(int tabIndex) {
        Fragment fragmentExist = null;
        // Prefers a fragment already in the FragmentManager with this tab's tag, such as one
        // restored after recreation, so the tab is not added twice; if several match, the last one
        // wins.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (TextUtils.equals(fragment.getTag(), getFragmentTag(tabIndex))) {
                fragmentExist = fragment;
            }
        }
        if (fragmentExist != null) {
            if (tabIndex == 0) {
                homeFragment = (HomeFragmentNew) fragmentExist;
            }
            return fragmentExist;
        }
        Fragment fragment = null;
        // Tabs 2 to 4 come from other modules through router paths; any index outside 0 to 4 gets
        // an empty Fragment.
        switch (tabIndex) {
            case 0:
                fragment = new HomeFragmentNew();
                homeFragment = (HomeFragmentNew) fragment;
                break;
            case 1:
                fragment = new FollowsFragmentV2();
                break;
            case 2:
                fragment = (Fragment) RouterHolder.getInstance().build("/square/post/fragment").navigation();
                break;
            case 3:
                fragment = (Fragment) RouterHolder.getInstance().build("/message/fragment").navigation();
                break;
            case 4:
                fragment = (Fragment) RouterHolder.getInstance().build("/me/fragmentv2").navigation();
                break;
            default:
                fragment = new Fragment();
                break;
        }
        return fragment;
    }

    private void hideTabBadge(int index) {
        if (mTabLayout == null) {
            return;
        }
        mTabLayout.hideBadge(index);
    }

    /**
     * Reuses the same list and refills positions 0 to 4 in order, so a list index always equals
     * the tab index and the tag suffix that showTab uses.
     */
    private void initFragments() {
        if (fragments == null) {
            fragments = new ArrayList<>();
        } else {
            fragments.clear();
        }

        fragments.add(getTabFragment(0));
        fragments.add(getTabFragment(1));
        fragments.add(getTabFragment(2));
        fragments.add(getTabFragment(3));
        fragments.add(getTabFragment(4));
    }

    /**
     * Runs at first creation and again for every new intent, so each step has to tolerate
     * repetition: profile flags and tab state are reset, fragments are resolved again (reusing any
     * already added), and the lottery observer is removed before it is added again.
     */
    private void handleIntent3(Intent intent) {
        LocationHelper.Companion.getInstance();
        checkLocationPermission(false);

        ProfileFlagStore profileFlagStore = ProfileFlagStore.getInstance();
        profileFlagStore.reset();

        TabManager.getInstance().reset();
        // 加载 fragment
        initFragments();
        // 注册点击事件
        initTabListeners();
        // 获取设置tab信息
        int tab = intent.getIntExtra("tab_index", -1);
        // A tab_index extra from 0 to 4 overrides the reset tab, while -1 (absent) or an
        // out-of-range value keeps it; for example, 3 opens the message tab and 7 is ignored.
        if (tab >= 0 && tab < fragments.size()) {
            TabManager.getInstance().setCurrentTab(tab);
        }
        // 显示tab
        showTab(TabManager.getInstance().getCurrentTab());

        if (LoginManager.getInstance().shouldShowMessageBadge()) {
            showTabBadge(3);
        }

        // ViewModelProvider returns the existing VMGetLotteryNum for this activity on later
        // intents, so only the fetch is repeated.
        lotteryNumViewModel = new ViewModelProvider(this).get(VMGetLotteryNum.class);
        lotteryNumViewModel.getLotteryNum();

        // Clearing this activity's observers first keeps repeated handleIntent3 calls from
        // stacking duplicate observers.
        lotteryNumViewModel.getLotteryNumLiveData().removeObservers(this);
        lotteryNumViewModel.getLotteryNumLiveData().observe(this, new Observer<ResponseLotteryNum>() {
            @Override
            public void onChanged(ResponseLotteryNum responseLotteryNum) {
                // The badge on tab 4 follows hasCoupon in every response delivered.
                if (responseLotteryNum.data.getHasCoupon()) {
                    showTabBadge(4);
                } else {
                    hideTabBadge(4);
                }
            }
        });
        // The ad deep link check, push handling, app link handling and plugins run only after the
        // tab UI has been set up.
        AdsManager.checkDeepLink(this, intent);

        handlePushIntent(intent);
        handleAppLink(intent);

        // Each plugin receives the same intent; returning null satisfies the Kotlin Unit return
        // type.
        pluginManager.forEachPlugin(new Function1<BaseMainActivityPlugin, Unit>() {
                                        @Override
                                        public Unit invoke(BaseMainActivityPlugin plugin) {
                                            plugin.handleNewIntent(intent);
                                            return null;
                                        }
                                    }
        );
    }

    private void initTabListeners() {
        // On selection: switch through selectTab, send home its tab-selected event when index 0 is
        // chosen, then notify ItemRangeListener subscribers with the index and the select value.
        mTabLayout.setOnTabSelect(new Function2<Integer, Integer, Unit>() {
            @Override
            public Unit invoke(Integer index, Integer select) {
                selectTab(index);
                if (index == 0 && homeFragment != null) {
                    homeFragment.sendTabSelectedEvent();
                }
                BusRegistry.INSTANCE.create(ItemRangeListener.class).onItemRangeChanged(index, select);
                return null;
            }
        });
        mTabLayout.setOnTabReSelect((Function1<Integer, Unit>) this::onTabReselected);
        // Failures of the environment shortcut are logged as warnings, so tab setup still
        // completes.
        try {
            bindEnvConfigLongClick();
        } catch (Exception e) {
            Logger.warn(getLocalClassName(), e.getMessage());
        }
    }

    /**
     * Tapping tab 0 again asks home to refresh, and tapping tab 2 again posts OpenEvent; every
     * reselect notifies ItemRangeListener with the index passed twice.
     */
    private Unit onTabReselected(Integer index) {
        if (index == 0) {
            homeFragment.sendRefreshTabEvent();
        } else if (index == 2) {
            EventBus.getDefault().post(new OpenEvent());
        }
        BusRegistry.INSTANCE.create(ItemRangeListener.class).onItemRangeChanged(index, index);
        return null;
    }

    private void showTabBadge(int position) {
        mTabLayout.showBadge(position);
    }

    private void checkOverrideLogin() {
        if (loginPageTask == null) {
            loginPageTask = new OverrideLoginPageTask();
        }

        loginPageTask.execute(null);
    }

    @Debounce
    private void skipLogin() {
        // Reached from selectTab when a logged-out user picks tab 4, and from ClickEvent-style
        // flows elsewhere through the same route.
        RouterHolder.getInstance().build("/login/activity").navigation();
    }

    private void selectTab(int index) {
        // Logged-out users cannot enter tab 4: the login screen opens and the bar's selection is
        // set back to the current tab, so the highlight matches the displayed fragment.
        if (!UserProfileCache.getInstance().isLoggedIn() && index == 4) {
            skipLogin();
            mTabLayout.selectTabQuietly(TabManager.getInstance().getCurrentTab());
            return;
        }

        // showTab runs first because updateTabStatistics reads the index that showTab has just
        // stored in TabManager.
        showTab(index);
        EventBus.getDefault().post(new TabClickEvent());

        updateTabStatistics();

        // The bar shows only on the tab where the run started and only while progress is below
        // 100; with progressTab 2 and progress 40 it shows on tab 2 and is hidden on the others.
        if (TabManager.getInstance().getCurrentTab() == progressTab && progress != 100) {
            mBgvProgress.setVisibility(View.VISIBLE);
        } else {
            mBgvProgress.setVisibility(View.GONE);
        }
    }

    private void updateTabStatistics() {
        int index = TabManager.getInstance().getCurrentTab();
        // Tab 2 sends a DynamicEntry trace with the user id and nickname, tabs 3 and 4 log page
        // views, and tabs 0 and 1 record nothing.
        switch (index) {
            case 2:
                Map<TraceEventField, String> params = new HashMap<>();
                params.put(TraceEventField.accessorId, UserProfileCache.getInstance().getUserId2());
                params.put(TraceEventField.accessorNickname, UserProfileCache.getInstance().getNickname());
                TraceManager.getInstance().trace(TraceEvent.DynamicEntry, params);
                break;
            case 3:
                trackPageView(getString(R.string.pt_message));
                break;
            case 4:
                trackPageView(getString(R.string.pt_mine));
                break;
            default:
                break;
        }
    }

    private void traceClickPush(Bundle bundle) {
        // The push extras title, body and bizCode are mapped to the pushTitle, pushContent and
        // pushBizCode trace fields.
        String title = bundle.getString("title");
        String content = bundle.getString("body");
        String msgId = bundle.getString("bizCode");

        Map<TraceEventField, String> params = new HashMap<>();
        params.put(TraceEventField.pushTitle, title);
        params.put(TraceEventField.pushContent, content);
        params.put(TraceEventField.pushBizCode, msgId);
        TraceManager.getInstance().trace(TraceEvent.ClickPushMessage, params);
    }

    @Override
    @com.sysavik.lib_common.ibus.Subscribe(subscribeMode = ThreadMode2.Main)
    public void onAction() {
        if (mTabLayout != null) {
            mTabLayout.refreshTabIcons();
        }
    }

    /**
     * 获取Fragment的Tag
     */
    public String getFragmentTag(int index) {
        // For example, index 3 gives "Tag_3"; getTabFragment and showTab depend on this format
        // when matching and adding fragments.
        return "Tag_" + index;
    }

    /**
     * 底部导航栏的展示状态改变
     *
     * @param index 5个底部栏，从左到右索引为：0,1,2,3,4
     */
    @com.sysavik.lib_common.ibus.Subscribe(subscribeMode = ThreadMode2.Main)
    @Override
    public void onItemVisibilityChanged(int index, boolean visible) {
        // Shows or hides the badge on the given tab, 0 to 4.
        if (visible) {
            showTabBadge(index);
        } else {
            hideTabBadge(index);
        }
    }

    /**
     * 显示相应Tab的页面，
     *
     * @param index
     */
    public void showTab(int index) {
        // Executing pending transactions first makes fragments from earlier commits visible to
        // getFragments and isAdded.
        getSupportFragmentManager().executePendingTransactions();

        // Every added fragment is hidden in its own transaction, then the target is shown; on
        // first display it is added to fl_layout under its tag instead. commitAllowingStateLoss
        // lets this run after state has been saved.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            // 隐藏所有布局
            if (f.isAdded()) {
                getSupportFragmentManager().beginTransaction().hide(f).commitAllowingStateLoss();
            }
        }

        // index must be from 0 to 4, because fragments holds exactly five entries.
        if (fragments.get(index).isAdded()) {
            getSupportFragmentManager().beginTransaction().show(fragments.get(index)).commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_layout, fragments.get(index), getFragmentTag(index)).commitAllowingStateLoss();
        }

        TabManager.getInstance().setCurrentTab(index);
    }

    /**
     * The first update of a run pins progressTab to the current tab, and the bar is told whether
     * the user is still on that tab. Reaching 100 clears progressTab, so the next run pins again.
     * For example, a run starts at 10 on tab 1 and the user switches to tab 3 at 50:
     * updateProgress then receives false.
     */
    public void onProgressUpdate(String tab, int progress) {
        Logger.debug("Progress Main", "progress " + progress);
        if (progressTab == -1) {
            progressTab = TabManager.getInstance().getCurrentTab();
        }
        mBgvProgress.updateProgress(TabManager.getInstance().getCurrentTab() == progressTab, tab, progress);
        this.progress = progress;
        if (progress == 100) {
            progressTab = -1;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every finger-down posts CloseEvent until the SpUtil flag is stored as true; the touch is
        // always passed on to super.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && !SpUtil.getBoolean("HAS_RECEIVE_SQUARE_POST_REWARD_GUIDE_EVENT", false)) {
            EventBus.getDefault().post(new CloseEvent());
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_activity_main;
    }

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    @NonNull
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        // Each time the page resumes, the AV module service is resolved through the router and
        // publishing is started with a null argument.
        IAVModuleService avModuleService = (IAVModuleService) RouterHolder.getInstance().build("/av/service").navigation();
        avModuleService.startPublish(null);
    }

    @Override
    public boolean needsEventBus() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit the activity. If the toast appeared at T, a press at
        // T+1500 exits, while a press at T+2500 shows the toast again and restarts the window.
        if (System.currentTimeMillis() - lastBackPressTime > 2 * 1000L) {
            ToastUtils2.showResource(R.string.exit_soft);
            lastBackPressTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected boolean isToolBarVisible() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.resetAnimatorScale(this);
        // Registration with BusRegistry here, paired with unregistration in onDestroy, is what
        // delivers onAction and onItemVisibilityChanged.
        BusRegistry.INSTANCE.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        BusRegistry.INSTANCE.unregister(this);

    }

    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEvent(MessageNumberEvent event) {
        // The badge on tab 3 is recomputed from LoginManager each time the message count changes.
        if (LoginManager.getInstance().shouldShowMessageBadge()) {
            showTabBadge(3);
        } else {
            hideTabBadge(3);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is passed in directly; getIntent() still returns the launching intent
        // because setIntent is not called.
        handleIntent3(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideKeyboard(this);
        // Brings the bar's highlight back in line with TabManager's current tab, then unlocks
        // ProfileFlagStore once the user is logged in.
        mTabLayout.selectTabQuietly(TabManager.getInstance().getCurrentTab());

        ProfileFlagStore profileFlagStore = ProfileFlagStore.getInstance();
        if (profileFlagStore.isLocked()
                && UserProfileCache.getInstance().isLoggedIn()) {
            profileFlagStore.setLocked(false);
        }

        // Resuming on the home tab sends home its tab-selected event again.
        if (TabManager.getInstance().getCurrentTab() == 0 && homeFragment != null) {
            homeFragment.sendTabSelectedEvent();
        }
    }

    @Override
    public void initWithBundle(Bundle bundle) {
        // Startup tasks run before the launch intent is handled.
        AppInitializer.getInstance().runTasks();
        handleIntent3(getIntent());

        TypedValue typeValue = new TypedValue();
        // With resolveRefs set to true, resourceId receives the resource that color_card_bg points
        // to, and that id goes to setNavigationBarColor2.
        getTheme().resolveAttribute(R.attr.color_card_bg, typeValue, true);
        setNavigationBarColor2(typeValue.resourceId);
    }

    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEvent(LoginStateEvent event) {
        // The badge on tab 4 follows isShow of the login-state event.
        if (event.isShow()) {
            showTabBadge(4);
        } else {
            hideTabBadge(4);
        }
    }

    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        // Resets TabManager, moves both the bar and the fragment to the reset tab, then runs the
        // login-page override task.
        TabManager.getInstance().reset();
        mTabLayout.selectTabQuietly(TabManager.getInstance().getCurrentTab());
        selectTab(TabManager.getInstance().getCurrentTab());
        checkOverrideLogin();
    }

    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEvent(ClickEvent event) {
        RouterHolder.getInstance().build("/login/activity").navigation();
    }

    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEvent(TabIndexEvent event) {
        // Highlights the tab first, then switches; for tab 4 while logged out, selectTab moves the
        // highlight back to the current tab.
        int tabIndex = event.getTabIndex();
        mTabLayout.selectTabQuietly(tabIndex);
        selectTab(tabIndex);
    }

    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEvent(VersionUpdateEvent versionUpdateEvent) {
        // Passes the event's update info to UpdateService, which shows the update dialog.
        UpdateService.getInstance().showUpdateDialog(versionUpdateEvent.updateInfo);
    }

    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEvent(StartEvent event) {
        // StartEvent leads to live show creation, which is gated by permissions.
        createLiveShow();
    }

    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEvent(StopEvent event) {
        // StopEvent leads to short video recording, which is gated by the same permissions.
        createShortVideo();
    }
}
