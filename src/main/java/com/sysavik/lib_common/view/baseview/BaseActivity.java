/*
 * Base activity whose onCreate runs a fixed startup: locale and saved-state preparation, presenter
 * creation, intent handling, layout inflation, view binding, system-bar styling, then data and
 * page-view tracing hooks. Layout is either the subclass layout alone or a shared shell with a
 * toolbar and a multi-status view hosting it. Subclasses steer all this by overriding boolean
 * switches and empty hooks rather than onCreate. Locale is applied twice: through
 * ActivityHelper.updateLanguage before creation, and by wrapping the base context so the
 * activity's resources use the chosen language while keeping the incoming uiMode.
 */
package com.sysavik.lib_common.view.baseview;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.sysavik.commonlib.R;
import com.sysavik.lib_common.bean.BasicUserEntity;
import com.sysavik.lib_common.service.ThemeUtils;
import com.sysavik.lib_common.service.traceservice.TraceManager;
import com.sysavik.lib_common.service.traceservice.event.TraceEvent;
import com.sysavik.lib_common.service.traceservice.event.TraceEventField;
import com.sysavik.lib_common.thirdparty.pictureselector.activity.ElePictureSelectorTransparentActivity;
import com.sysavik.lib_common.util.ActivityHelper;
import com.sysavik.lib_common.util.LanguageUtil;
import log.Logger;
import com.sysavik.lib_common.util.PrefUtils;
import com.sysavik.lib_common.util.StatusBarUtil;
import com.sysavik.lib_common.view.dialog.LoadingDialog;
import com.sysavik.lib_common.view.dialog.share.FacebookManager;
import com.sysavik.lib_common.view.widget.MultiStatusView;
import com.sysavik.lib_common.view.widget.ToolBarView;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public abstract class BaseActivity<P extends BasePresenter> extends RxAppCompatActivity implements BaseView {
    /**
     * Created once in onCreate; stays null when createPresenter returns null, so callers of
     * getPresenter must allow for that.
     */
    private P presenter;
    /**
     * contentLayout, toolBarView and statusView are set only on the shared-shell path of
     * initContentView; with useCustomLayout they stay null.
     */
    private LinearLayout contentLayout;
    private MultiStatusView statusView;
    private ToolBarView toolBarView;
    private Unbinder unbinder;
    /**
     * Names the page in the page-view event sent at the end of onCreate, so subclasses must set it
     * before then; when empty the activity title is used.
     */
    protected String pageTitle;
    /**
     * Built lazily by showLoadingDialog and dropped by dismissLoading, so at most one dialog is
     * held at a time.
     */
    private LoadingDialog loadingDialog;

    /**
     * 初始化activity_content_view
     */
    private void initContentView() {
        // Returning false skips theming and setContentView entirely, leaving no layout set and all
        // view fields null.
        if (!isPageEnabled()) {
            return;
        }
        // Transparent wins over immersive here, while setStatusBarStyle checks immersive first;
        // with both true the theme comes from applyTheme but the status bar gets light mode.
        if (isTransparentStatusBar()) {
            ThemeUtils.applyTheme(this);
        } else if (isImmersiveStatusBar()) {
            ThemeUtils.setLightTheme(this);
        } else {
            ThemeUtils.setDarkTheme(this);
        }
        if (useCustomLayout()) {
            setContentView(getLayoutId());
        } else {
            setContentView(R.layout.layout_base_view2);
            contentLayout = (LinearLayout) findViewById(R.id.lly_layout);
            toolBarView = (ToolBarView) findViewById(R.id.title_bar);
            toolBarView.setFocusableInTouchMode(true);
            statusView = (MultiStatusView) findViewById(R.id.multi_status_view);
            // The subclass layout sits inside the multi-status view, so showStatus can swap it
            // with other states.
            statusView.setContentView(getLayoutId());
            // These hooks run before ButterKnife.bind in onCreate, so bound fields are still null
            // inside onStatusViewReady, setupToolBar and initViews2.
            onStatusViewReady(statusView);
            toolBarView.setVisibility(isToolBarVisible() ? View.VISIBLE:View.GONE);
            setupToolBar(toolBarView);
            initViews2();
        }
    }

    /**
     * 使用基础布局时, 初始化view
     */
    protected  void initViews2 (){

    }

    protected void onStatusViewReady(MultiStatusView view) {

    }

    /**
     * 装填内容进入toolbar
     */
    protected void setupToolBar(ToolBarView toolBar) {
        // Back and close act on this activity; overrides should call super to keep them.
        toolBar.setBackPressed(this);
        toolBar.setClosePressed(this);
    }

    /**
     * toolbar是否可见
     */
    protected boolean isToolBarVisible() {
        return true;
    }

    /**
     * 是否初始化页面布局
     */
    public boolean isPageEnabled() {
        return true;
    }

    /**
     * 页面埋点
     */
    protected void trackPageView(String viewName) {
        // is_login_id is "1" when the stored user_id is not anonymous per BasicUserEntity,
        // otherwise "0"; a missing id is passed as null.
        Map map = new HashMap<>();
        map.put(TraceEventField.page_title, viewName);
        boolean isLogin = !BasicUserEntity.isAnonymous(PrefUtils.getString("user_id", null));
        map.put(TraceEventField.is_login_id, isLogin ? "1" : "0");
        TraceManager.getInstance().trace(TraceEvent.PageView, map);
    }

    /**
     * 是否启用自定义布局
     * 若为true则不使用baseActivity的toolbar与状态视图, 直接加载getLayoutId()
     */
    public boolean useCustomLayout(){
        return false;
    }

    @Override
    public <T> LifecycleTransformer<T> bindLifecycle() {
        // Rx streams composed with this are disposed at onDestroy.
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public void showStatus(int status) {
        if (statusView != null) {
            statusView.setStatus(status);
        }
    }

    public MultiStatusView getStatusView(){
        return statusView;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Language is updated before super.onCreate so resources loaded during creation already
        // use it.
        applyLocale();
        // Runs on the saved-state bundle before super.onCreate reads it for restoration.
        SavedStateClassLoaderFixer.INSTANCE.fixClassLoaders(this, savedInstanceState);
        super.onCreate(savedInstanceState);
        // Paired with unregistering in onDestroy under the same check, so needsEventBus must
        // return the same value throughout the lifecycle.
        if (needsEventBus()) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
        // The presenter has its view and context before handleIntent and the layout hooks run, so
        // they can already use it.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
            presenter.setContext(this);
        }
        if (getIntent() != null) {
            // Intent handling precedes layout so fields injected from extras are ready for
            // beforeInitView and the layout hooks.
            handleIntent(getIntent());
        }
        beforeInitView();
        initContentView();
        // Must follow initContentView, because ButterKnife looks views up in the content view just
        // set.
        unbinder = ButterKnife.bind(this);
        setupSystemUi();
        setStatusBarStyle();
        // Subclass data hooks run last: initWithBundle with the saved state, then initData3, then
        // the page-view trace.
        initWithBundle(savedInstanceState);
        initData3();
        initTrace();
    }

    @Override
    protected void onDestroy() {
        if (needsEventBus()) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Every result is forwarded to the shared Facebook callback manager; a failure there
            // is logged and does not propagate out of onActivityResult.
            FacebookManager.getInstance().getCallbackManager().onActivityResult(requestCode, resultCode, data);
        } catch (Exception ex) {
            Logger.e("fb Facebook CallbackManager onActivityResult error " + ex.getLocalizedMessage());
        }
    }

    /**
     * 在初始化布局之前调用
     */
    protected void beforeInitView() {
    }

    /**
     * 处理传入的intent
     */
    protected void handleIntent(Intent intent) {
        // Runs from onCreate and again from onNewIntent; overrides should call super to keep
        // ARouter's field injection.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
    }

    /**
     * 是否按应用语言包装context
     */
    protected boolean needsLocaleWrap() {
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            handleIntent(intent);
        }
    }

    /**
     * 是否订阅事件, 若返回true 生命周期会自动注册和取消注册
     */
    public boolean needsEventBus() {
        return false;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        if (needsLocaleWrap()) {
            // config is taken from a context localized to LanguageUtil's language; the anonymous
            // wrapper copies it over any override configuration later applied, so that override
            // carries the chosen locale.
            Context context = ActivityHelper.createLocalizedContext(newBase, LanguageUtil.getLanguage());
            Configuration config = context.getResources().getConfiguration();
            ContextThemeWrapper wrapper = new ContextThemeWrapper(newBase, R.style.Theme_AppCompat_Empty) {
                @Override
                public void applyOverrideConfiguration(Configuration overrideConfiguration) {
                    if (overrideConfiguration != null) {
                        overrideConfiguration.setTo(config);
                    }
                    super.applyOverrideConfiguration(overrideConfiguration);
                }
            };
            super.attachBaseContext(wrapper);
        } else {
            super.attachBaseContext(newBase);
        }
    }

    /**
     * 使用base context的config, 保留uiMode
     */
    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            // Keeps only uiMode from the incoming override and takes the rest from the base
            // context; e.g. a night-mode override over a French base yields French resources in
            // night mode.
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    /**
     * 创建presenter
     */
    protected abstract P createPresenter();

    public void initData3() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        onPageResume();
    }

    /**
     * 当页面onResume时调用
     */
    public void onPageResume() {

    }

    /**
     * 设置内容布局的背景色
     */
    public void setContentBackgroundColor(@ColorRes int colorResId) {
        if (contentLayout != null) {
            // Applies only on the shared-shell path; otherwise nothing happens.
            contentLayout.setBackgroundColor(getResources().getColor(colorResId));
        }
    }

    /**
     * 是否使用透明状态栏主题
     */
    protected boolean isTransparentStatusBar() {
        return false;
    }

    /**
     * 是否使用沉浸式状态栏
     */
    protected boolean isImmersiveStatusBar() {
        return false;
    }

    /**
     * 设置状态栏样式
     */
    protected void setStatusBarStyle() {
        if (isImmersiveStatusBar()) {
            StatusBarUtil.setLightMode(this);
        } else if (isTransparentStatusBar()) {
            if (!ThemeUtils.isLightTheme()) {
                StatusBarUtil.setDarkMode(this);
            } else {
                StatusBarUtil.setLightMode(this);
            }
        } else {
            StatusBarUtil.setDarkMode(this);
        }
    }

    protected void setNavigationBarColor2(@ColorRes int colorResId) {
        // Window.setNavigationBarColor exists only from API 21, so older devices keep their
        // default colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setNavigationBarColor(getResources().getColor(colorResId));
        }
    }

    protected void setupSystemUi() {
        // Lets content lay out behind the status bar before StatusBarUtil sets its colour.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        StatusBarUtil.setColor(this, 0, null);
    }

    protected void applyLocale() {
        if (needsLocaleWrap()) {
            ActivityHelper.updateLanguage(LanguageUtil.getLanguage());
        }
    }

    @Override
    public void startActivity(Intent intent) {
        // Intents aimed at the picture-selector library's transparent activity are retargeted to
        // ElePictureSelectorTransparentActivity with extras and flags kept; any other intent
        // passes through unchanged.
        if (intent.getComponent() != null && Objects.equals(intent.getComponent().getClassName(), "com.luck.picture.lib.basic.PictureSelectorTransparentActivity")) {
            intent.setClass(this, ElePictureSelectorTransparentActivity.class);
        }
        super.startActivity(intent);
    }

    public P getPresenter() {
        return presenter;
    }

    public ToolBarView getToolBarView() {
        return toolBarView;
    }

    @Override
    public void showErrorStatus() {
        // Passes the fixed status code 4 through showStatus, so it does nothing when there is no
        // status view.
        showStatus(4);
    }

    public void showLoading() {
        showLoadingDialog(null, true);
    }

    public void showLoading(boolean cancelable) {
        showLoadingDialog(null, cancelable);
    }

    public void showLoadingDialog(String tips, boolean cancelable) {
        // Attaching a dialog window to a finishing or destroyed activity can throw, so the call is
        // skipped then.
        if (isFinishing() || isDestroyed()) return;
        // tips and cancelable take effect only when the dialog is built; while one is held, later
        // calls just show it again with its earlier settings.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, tips);
            loadingDialog.setCancelable(cancelable);
        }
        loadingDialog.show();
    }

    public void dismissLoading() {
        // When destroyed the dialog reference is kept, so later calls do nothing.
        if (isDestroyed()) return;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Dropping the reference makes the next show build a new dialog with fresh tips and
            // cancelable.
            loadingDialog = null;
        }
    }

    /**
     * 强制隐藏输入法键盘
     */
    protected void hideKeyboard(@Nullable Context context) {
        if (context == null) {
            return;
        }
        // The service comes from the given context but the window token from this activity's
        // focused view; with no focused view nothing happens.
        InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null) {
            if (imm != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    /**
     * 显示输入法键盘
     */
    protected void showKeyboard(EditText v) {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            inputManager.showSoftInput(v, 0);
        }
    }

    protected String getPageTitle() {
        return pageTitle;
    }

    /**
     * 页面埋点: 优先使用pageTitle, 否则使用activity的title(应用名除外)
     */
    protected void initTrace() {
        // Example: with pageTitle empty and a title of "Settings" the event is named "Settings"; a
        // title equal to either app-name string (the second compared ignoring case) only logs a
        // warning.
        if (TextUtils.isEmpty(getPageTitle())) {
            if (TextUtils.equals(getTitle().toString(), getString(R.string.pt_cn_app_name))
                    || TextUtils.equals(getTitle().toString().toLowerCase(), getString(R.string.pt_en_app_name).toLowerCase())) {
                Logger.w("activity 没有配置 pagetitle 与 label");
            } else {
                trackPageView(getTitle().toString());
            }
        } else {
            trackPageView(getPageTitle());
        }
    }
}
