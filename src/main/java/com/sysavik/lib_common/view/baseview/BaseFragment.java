/*
 * Base fragment that builds its view, presenter and bindings in onCreateView and decides in
 * onActivityCreated when data loads. Outside a ViewPager loadData runs at once; inside one,
 * detected by a prior setUserVisibleHint call or a flag saved in instance state, it waits until
 * the page is visible and runs once per created view, unless lazy loading is turned off.
 * reloadData is the refresh hook for resume, un-hiding and becoming visible, debounced by
 * getReloadInterval. View-scoped state (loaded flag, EventBus registration, bindings, Rx
 * subscriptions) is reset when the view is destroyed, so each new view repeats the sequence.
 */
package com.sysavik.lib_common.view.baseview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.sysavik.commonlib.R;
import com.sysavik.lib_common.bean.BasicUserEntity;
import com.sysavik.lib_common.service.traceservice.TraceManager;
import com.sysavik.lib_common.service.traceservice.event.TraceEvent;
import com.sysavik.lib_common.service.traceservice.event.TraceEventField;
import log.Logger;
import com.sysavik.lib_common.util.PrefUtils;
import com.sysavik.lib_common.util.common.kt.ContextResourceUtils;
import com.sysavik.lib_common.view.dialog.LoadingDialog;
import com.sysavik.lib_common.view.widget.MultiStatusView;
import com.sysavik.lib_common.view.widget.ToolBarView;

import java.util.HashMap;
import java.util.Map;

/**
 * fragment基类
 */
public abstract class BaseFragment<P extends BasePresenter> extends RxFragment implements BaseView {
    private View rootView;
    /**
     * Recreated on every onCreateView, so a rebuilt view gets a freshly attached presenter.
     */
    private P presenter;
    private Unbinder unbinder;
    private ToolBarView toolBarView;
    private MultiStatusView statusView;
    protected String pageTitle;
    private LoadingDialog loadingDialog;
    // 是否是懒加载模式, 若是则在用户滑动到这个fragment前不会调用loadData
    private boolean isLazyLoad = true;
    // 加载过数据
    private boolean isDataLoaded = false;
    /**
     * Last value passed to setUserVisibleHint; onResume uses it to skip reloads for off-screen
     * pager pages.
     */
    protected boolean isVisibleToUser = false;
    /**
     * True from onActivityCreated until onDestroyView; setUserVisibleHint loads nothing while it
     * is false.
     */
    private boolean isViewCreated = false;
    // 是否在viewpager中 在setUserVisibleHint执行之后会是true
    private boolean isInViewPager = false;
    // reloadData为了防抖动时间戳
    private long lastReloadTime = 0;
    /**
     * Resolved once at construction and applied only to the shared-shell root, so changes must
     * happen before onCreateView.
     */
    public int backgroundColor = ContextResourceUtils.getColorRes(R.color.theme_background);

    /**
     * 获取root view 用于在初始化完成后想对rootview 进行一些操作
     *
     * @return 若尚未调用到onCreateView 则返回null, 正常返回非空
     */
    public View getRootView() {
        return rootView;
    }

    /**
     * 装填内容进入toolbar
     */
    protected void setupToolBar(ToolBarView toolBar) {
        // Back and close act on the host activity rather than on the fragment.
        toolBar.setBackPressed(getActivity());
        toolBar.setClosePressed(getActivity());
    }

    protected boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    public <T> LifecycleTransformer<T> bindLifecycle() {
        // Rx streams bound this way end at onDestroyView, matching the view-scoped presenter and
        // bindings.
        return bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }

    protected abstract P createPresenter();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        log.Logger.e("onActivityCreated");
        // Set before the load decision so the visibility replay in lazyLoadIfVisible can load.
        isViewCreated = true;
        initWithBundle(savedInstanceState);
        // isLazyLoad keeps its default true until here, so earlier visibility hints are judged as
        // lazy.
        isLazyLoad = isLazyLoadEnabled();
        loadDataOnCreate();
        // A restored pager page may not get setUserVisibleHint before this point, so the saved
        // flag picks the lazy path too; if not yet visible, the replay with false loads nothing
        // and the first visible hint loads.
        if (isInViewPager) {
            lazyLoadIfVisible();
        } else if (savedInstanceState != null
                && savedInstanceState.getBoolean(STATE_SAVE_IS_IN_VIEWPAGER)) {
            lazyLoadIfVisible();
        } else {
            loadData();
        }


        // Traced after the load decision, once per created view.
        trackPageTitle();
    }

    /**
     * toolbar是否可见
     */
    protected boolean isToolBarVisible() {
        return false;
    }

    /**
     * 是否上报页面埋点
     */
    protected boolean needsPageTitle() {
        return false;
    }

    private void trackPageTitle() {
        // Opt-in; pageTitle must be set by the end of onActivityCreated or only a warning is
        // logged.
        if (needsPageTitle()) {
            if (!TextUtils.isEmpty(pageTitle)) {
                trackPageView(pageTitle);
            } else {
                Logger.w("fragment 没有配置 pagetitle");
            }
        }
    }

    private void lazyLoadIfVisible() {
        if (isLazyLoad) {
            // Replays the last visibility, which loads once if visible; without lazy loading data
            // loads at once even when off-screen.
            setUserVisibleHint(isVisibleToUser);
        } else {
            loadData();
        }
    }

    /**
     * 页面埋点
     */
    public void trackPageView(String viewName) {
        // Same event shape as the activity's: page title plus a "1"/"0" login flag from the stored
        // user_id.
        Map map = new HashMap<>();
        map.put(TraceEventField.page_title, viewName);
        boolean isLogin = !BasicUserEntity.isAnonymous(PrefUtils.getString("user_id", null));
        map.put(TraceEventField.is_login_id, isLogin ? "1" : "0");
        TraceManager.getInstance().trace(TraceEvent.PageView, map);
    }

    /**
     * 是否启用自定义布局
     * 若为true则不使用fragment的baseview中的toolbar与状态视图, 直接加载getLayoutId()
     */
    public boolean useCustomLayout() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        log.Logger.e("onCreateView");
        // Registered per view and unregistered in onDestroyView under the same needsEventBus
        // check.
        if (needsEventBus()) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
        // A view kept from an earlier creation is detached from its old parent before a new root
        // is inflated.
        if (rootView != null) {
            ViewGroup viewGroup = (ViewGroup) rootView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(rootView);
            }
        }
        // 如果使用自定义布局则直接加载getlayoutid()
        if (useCustomLayout()) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        } else {
            // With a custom layout toolBarView and statusView stay null, making showStatus do
            // nothing; here the toolbar is hidden unless isToolBarVisible is overridden.
            rootView = inflater.inflate(R.layout.layout_base_view2, container, false);
            rootView.setBackgroundColor(getBackgroundColor());
            toolBarView = rootView.findViewById(R.id.title_bar);
            toolBarView.setFocusableInTouchMode(true);
            statusView = rootView.findViewById(R.id.multi_status_view);
            statusView.setContentView(getLayoutId());
            onStatusViewReady(statusView);
            toolBarView.setVisibility(isToolBarVisible() ? View.VISIBLE : View.GONE);
            setupToolBar(toolBarView);
            // These hooks run before ButterKnife binds at the end of this method, so bound fields
            // are still null in them.
            onViewCreated2(rootView);
        }
        presenter = createPresenter();
        if (presenter != null){
            presenter.attachView(this);
            presenter.setContext(getActivity());
        }
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    protected void onViewCreated2(View rootView) {

    }

    protected void onStatusViewReady(MultiStatusView statusView) {

    }

    protected void onArgumentsReady(Bundle bundle) {

    }

    @Override
    public void onDestroyView() {
        if (needsEventBus()) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
        log.Logger.e("onDestroyView");
        // 视图销毁后重置加载标记
        isDataLoaded = false;
        isViewCreated = false;
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void reloadData() {
        log.Logger.e("reLoadData isInViewPager = %s", isInViewPager);
        long curTime = System.currentTimeMillis();
        // Example with the default 500 ms: calls at t=10000 and t=10300 differ by 300, so the
        // second is dropped; one at t=10600 differs by 600 and runs. The first call passes since
        // lastReloadTime starts at 0.
        if (Math.abs(curTime - lastReloadTime) > getReloadInterval()) {
            lastReloadTime = curTime;
            onReloadData();
        }
    }

    public void onReloadData() {

    }

    /**
     * 是否订阅事件, 若返回true 生命周期会自动注册和取消注册
     */

    public boolean needsEventBus() {
        return false;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * 加载数据, 不在viewPager中时在onActivityCreated中调用
     * 在viewPager中且为懒加载时在首次可见时调用
     */
    public void loadData() {
        log.Logger.e("loadData isInViewPager = %s", isInViewPager);
    }

    /**
     * 在onActivityCreated中调用
     */
    public void loadDataOnCreate() {
        log.Logger.e("loadDataOnCreate isInViewPager = %s", isInViewPager);
    }

    /**
     * reloadData 两次调用间隔
     */
    public long getReloadInterval() {
        return 500L;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        log.Logger.e("onHiddenChanged hidden = %s", hidden);
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Un-hiding counts as a refresh, subject to the debounce.
            reloadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        log.Logger.e("onResume");
        // Off-screen pager pages skip the resume refresh; other fragments refresh on each resume.
        if (!isInViewPager || isVisibleToUser) {
            reloadData();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved so a restored fragment knows it was in a pager before any setUserVisibleHint call
        // arrives.
        outState.putBoolean(STATE_SAVE_IS_IN_VIEWPAGER, isInViewPager);
        super.onSaveInstanceState(outState);
    }

    private static final String STATE_SAVE_IS_IN_VIEWPAGER = "STATE_IN_VIEWPAGER";

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getArguments() != null) {
            // Called on every visibility change whenever arguments exist, not just once.
            onArgumentsReady(getArguments());
        }

        // Any call, visible or not, marks the fragment as a pager page.
        isInViewPager = true;
        this.isVisibleToUser = isVisibleToUser;
        log.Logger.e("setUserVisibleHint Visible = %s", isVisibleToUser);
        if (isViewCreated) {
            if (isVisibleToUser) {
                // 若已经加载过数据, 不再加载
                if (isLazyLoad && !isDataLoaded) {
                    // Reset in onDestroyView, so a recreated view loads again on its next visible
                    // hint.
                    isDataLoaded = true;
                    loadData();
                }
                // Becoming visible also refreshes; on the first visible hint this runs right after
                // loadData.
                reloadData();
            }
        }
    }

    /**
     * 显示加载界面
     */
    public void showLoading() {
        showLoadingDialog(null);
    }

    public P getPresenter() {
        return presenter;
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
    public void showErrorStatus() {
        showStatus(4);
    }

    /**
     * 显示加载界面
     *
     * @param tips 内容
     */
    public void showLoadingDialog(String tips) {
        // Needs an attached fragment and a live host activity, because the dialog is built on that
        // activity.
        if (!isAdded()) {
            return;
        }
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        // tips matters only when the dialog is first built; a held dialog is shown again as is.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity(), tips);
        }
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (getActivity() == null || getActivity().isDestroyed()) {
            return;
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Cleared so the next show builds a dialog with the new tips.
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
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token comes from the host activity's focused view; without a host or a
        // focused view nothing happens.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (activity.getCurrentFocus() != null) {
            if (imm != null) {
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    /**
     * 显示输入法键盘
     */
    protected void showKeyboard(EditText v) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            inputManager.showSoftInput(v, 0);
        }
    }
}
