/*
 * DialogFragment base, with RxLifecycle, that shows a subclass layout in a styled window,
 * optionally immersive and without focus. showInManager or showInActivity records the immersive
 * choice, then shows the dialog tagged with the class name. onCreateDialog attaches the show
 * listener and acquires the loading counter. onCreateView applies the immersive flags, then
 * inflates and binds the layout, then sets the window's gravity, size, dim and animation.
 * onActivityCreated creates the presenter. onDismiss notifies the dismiss listener and releases
 * the counter, and later starts re-apply the immersive flags.
 */
package com.sysavik.lib_common.view.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxDialogFragment;
import com.sysavik.commonlib.R;

public abstract class CommonDialogFragment<P extends PresenterHolder> extends RxDialogFragment
        implements DialogPresenter {

    private Unbinder unbinder;
    protected View rootView;
    protected P presenter;
    private String TAG = "CommonDialogFragment";
    private DialogInterface.OnDismissListener dismissListener;
    protected abstract void initData2(Bundle savedInstanceState);

    protected abstract int getLayoutId();

    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;  // 默认满屏宽
    }

    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT; // 默认自适应
    }

    protected int getGravity() {
        return Gravity.BOTTOM;  // 默认底部显示
    }

    protected float getDimAmount() {
        return 0f; // 背景不变暗
    }

    protected int getAnimationStyle() {
        switch (getGravity()) {
            case Gravity.BOTTOM:
                return R.style.BottomDialog_AnimationStyle;
            case Gravity.TOP:
                return R.style.TopDialog_AnimationStyle;
            case Gravity.CENTER:
                return R.style.CenterDialog_AnimationStyle;
        }
        return 0;
    }

    protected P createPresenter() {
        return null;
    }

    /**
     * With a non-null container, inflate attaches the layout and returns the container itself, so
     * rootView would be the container rather than the layout root.
     */
    protected void inflateLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container);
    }

    public boolean shouldShowLoading() {
        return false;
    }

    protected void onDialogCreated() {

    }

    /**
     * Becomes true after the first onStart, so only later starts re-apply the immersive flags.
     * Reset in onDestroy.
     */
    private boolean immersiveShown = false;

    /**
     * Set by the show methods before the fragment is shown. Read in onCreateView and onStart.
     */
    private boolean immersive = false;

    /**
     * Called from onCreateView, after onCreateDialog, so getDialog is available. This show
     * listener replaces the one set in onCreateDialog, which is why it calls the user's
     * showListener itself.
     */
    private void applyImmersive() {
        Window window = getDialog().getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        //显示后恢复可获得焦点
        getDialog().setOnShowListener(dialog -> {
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            if (showListener != null) {
                showListener.onShow(dialog);
            }
        });
    }

    public final <T> LifecycleTransformer<T> bindUntilDestroyView() {
        return bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }

    /**
     * The class-name lookup matches the tag that both show methods use.
     */
    public boolean isShowingDialog() {
        return isAdded() || (getFragmentManager() != null
                && getFragmentManager().findFragmentByTag(this.getClass().getName()) != null);
    }

    public void showInManager(FragmentManager fragmentManager, boolean noFocus) {
        if (isShowingDialog()) {
            return;
        }

        immersive = noFocus;
        try {
            // show commits a fragment transaction, which throws IllegalStateException once the
            // host's state is saved. That case is only logged, and the dialog does not appear.
            show(fragmentManager, this.getClass().getName());
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void showInActivity(FragmentActivity activity, boolean noFocus) {
        if (isShowingDialog()) {
            return;
        }

        immersive = noFocus;
        try {
            show(activity.getSupportFragmentManager(), this.getClass().getName());
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        try {
            // Same guard as in the show methods: a dismiss after the state is saved is logged
            // instead of crashing.
            super.dismiss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //根据不同的界面初始化数据
        initData2(savedInstanceState);
        // The presenter is created after initData2, so initData2 cannot use it. onDialogCreated
        // runs last, with the presenter set if createPresenter returned one.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.setPresenter(this);
        }

        onDialogCreated();
        Log.d(TAG, "onActivityCreated: ");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The style must be set before super.onCreateDialog, which builds the dialog from it.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (showListener != null) {
            // Fires when the dialog becomes visible.
            dialog.setOnShowListener(showListener);
        }

        // Acquired once per created dialog and released in onDismiss. shouldShowLoading must give
        // the same answer at both points to keep the counter balanced.
        if (shouldShowLoading()) {
            LoadingCounter.Companion.getInstance().acquire();
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs before inflation, so the flags are in place before the window is first shown.
        if (immersive) {
            applyImmersive();
        }

        inflateLayout(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);

        Window window = getDialog().getWindow();
        if (window != null) {
            //去掉默认跟布局的padding
            window.getDecorView().setPadding(0, 0, 0, 0);
            if (isTransparentBackground()) {
                //设置背景透明
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
            WindowManager.LayoutParams wlp = window.getAttributes();
            //设置布局位置
            wlp.gravity = getGravity();
            wlp.dimAmount = getDimAmount();
            //设置宽和高
            wlp.width = getWidth();
            wlp.height = getHeight();
            //设置动画
            wlp.windowAnimations = getAnimationStyle();
            //将修改后的参数设置进window
            window.setAttributes(wlp);
        }
        return rootView;
    }

    public boolean isTransparentBackground() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        immersiveShown = false;
        Log.d(TAG, "onDestroy: ");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView when the view goes away.
        unbinder.unbind();

        Log.d(TAG, "onDestroyView: ");
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }

        if (shouldShowLoading()) {
            LoadingCounter.Companion.getInstance().release();
        }
        Log.d(TAG, "onDismiss: ");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "onPause: ");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: ");
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d(TAG, "onSaveInstanceState: ");
    }

    @Override
    public void onStart() {
        super.onStart();
        // The first start only records that a start happened. On later starts, immersive dialogs
        // hide the system bars again.
        if (immersiveShown && immersive) {
            getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        immersiveShown = true;
        Log.d(TAG, "onStart: ");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d(TAG, "onStop: ");
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        Log.d(TAG, "onViewStateRestored: ");
    }

    /**
     * onCreateDialog reads this when the dialog is created. The immersive show listener reads it
     * when the dialog is shown. A listener set after creation therefore reaches only immersive
     * dialogs.
     */
    private DialogInterface.OnShowListener showListener;

    public void setOnShowListener(DialogInterface.OnShowListener listener) {
        showListener = listener;
    }

    /**
     * Called from onDismiss after the fragment's own dismiss handling and before the loading
     * counter is released.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
    }
}
