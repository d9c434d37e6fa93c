/*
 * Base for AppCompat dialogs whose subclasses supply a layout id and view setup. Construction
 * updates the language, then inflates and binds the layout, then sizes, positions, animates and
 * dims the window from overridable hooks. show and dismiss keep a shared loading counter balanced
 * for blocking dialogs. Touches outside the decor view cancel the dialog unless that is turned
 * off. showNoLimits, showImmersive and enterImmersiveMode present the dialog over the system bars
 * or with the bars hidden.
 */
package com.sysavik.lib_common.view.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import butterknife.ButterKnife;

import com.sysavik.commonlib.R;
import com.sysavik.lib_common.util.ActivityHelper;
import com.sysavik.lib_common.util.LanguageUtil;
import log.Logger;
import com.sysavik.lib_common.util.ScreenUtils;

public abstract class CommonDialog extends AppCompatDialog {

    /**
     * Mirrors the value passed to setCanceledOnTouchOutside, because onTouchEvent makes its own
     * decision about outside touches.
     */
    private boolean cancelOnTouchOutside = true;

    private Context hostContext;

    protected abstract int getLayoutId();

    protected abstract void initViews(Context context);

    public boolean isBlockingDialog() {
        return false;
    }

    /**
     * Field initializers run after the AppCompatDialog super call and before each constructor
     * body, so this value is ready when initWindow computes the Y offset.
     */
    private int screenHeight = ScreenUtils.getScreenHeight();

    protected float getDimAmount() {
        return 0.0f;
    }

    public CommonDialog(@NonNull Context context) {
        super(context);
        cancelable = true;
        initWindow(context);
    }

    public CommonDialog(@NonNull Context context, boolean bCancelable) {
        super(context);
        this.cancelable = bCancelable;
        initWindow(context);
    }

    public CommonDialog(@NonNull Context context, boolean cancelable, boolean fullScreen) {
        super(context);
        this.cancelable = cancelable;
        // fullScreen must be set before initWindow, which reads it to use MATCH_PARENT for both
        // dimensions. The other constructors leave it false.
        this.fullScreen = fullScreen;
        initWindow(context);
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    protected boolean fullScreen = false;

    /**
     * This constructor leaves cancelable and fullScreen at their defaults of true and false.
     */
    public CommonDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initWindow(context);
    }

    protected float getYOffsetRatio(Context context) {
        return 0.0f;
    }

    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    protected int getHeight2() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    private void initWindow(Context context) {
        ActivityHelper.updateLanguage(LanguageUtil.getLanguage());
        hostContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // getLayoutId, initViews and the window hooks are called from the constructor, before
        // subclass field initializers run, so overrides must not depend on subclass fields. A
        // layout id of 0 skips the content setup and the whole window configuration.
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
            ButterKnife.bind(this, this);
            initViews(context);

            Window window = getWindow();
            if (window != null) {
                window.setBackgroundDrawable(null);
                window.getDecorView().setPadding(0, 0, 0, 0);
                window.setWindowAnimations(getAnimationStyle());
                WindowManager.LayoutParams lp = window.getAttributes();
                if (fullScreen) {
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                } else {
                    lp.width = getWidth();
                    lp.height = getHeight2();
                }
                // Example: a ratio of 0.25 on a screen 2000 pixels high gives an offset of 500, so
                // the window is pinned to the top and moved 500 pixels down. Any ratio that
                // truncates to 0 falls back to getGravity().
                int offset = (int) (getYOffsetRatio(context) * screenHeight);
                if (offset != 0) {
                    window.setGravity(Gravity.TOP);
                    lp.y = offset;
                } else {
                    window.setGravity(getGravity());
                }
                lp.dimAmount = getDimAmount();
                window.setAttributes(lp);
                window.setBackgroundDrawableResource(R.color.transparent);
            }
        }
    }

    /**
     * The animation follows getGravity even when a Y offset forces TOP gravity. Only exact BOTTOM,
     * TOP or CENTER match, so a combined value such as BOTTOM | CENTER_HORIZONTAL returns 0.
     */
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

    protected boolean cancelable = true;

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        this.cancelOnTouchOutside = cancel;
    }

    @Override
    public void show() {
        // Each acquire here must be paired with the release in dismiss. isBlockingDialog must give
        // the same answer at both points to keep the counter balanced.
        if (isBlockingDialog()) {
            LoadingCounter.Companion.getInstance().acquire();
        }

        super.show();
    }

    @Override
    public void dismiss() {
        // Returning early when the dialog is not showing means repeated dismiss calls release the
        // counter only once.
        if (!isShowing())
            return;

        if (isBlockingDialog()) {
            LoadingCounter.Companion.getInstance().release();
        }

        super.dismiss();
    }

    /**
     * ACTION_OUTSIDE always counts as outside. For ACTION_DOWN the point is in the view's own
     * coordinates, so x or y at or below 0, or beyond the width or height, is outside. Example: on
     * a view 1080 pixels wide, x = 1081 is outside, x = 1080 is inside, and x = 0 is outside.
     * Every other action returns false.
     */
    private boolean isTouchOutside(MotionEvent event, View rootView) {
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE)
            return true;

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            return x <= 0 || y <= 0 || x > rootView.getWidth() || y > rootView.getHeight();
        }

        return false;
    }

    protected boolean keepNotFocusable() {
        return false;
    }

    /**
     * Lets the window extend past the screen decorations and stops it taking focus, and both flags
     * stay set after show. It also hides the status bar through the layout flags on every API
     * level except Android 11 (R).
     */
    public void showNoLimits() {
        Window window = getWindow();
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.R) {
                int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN;
                window.getDecorView().setSystemUiVisibility(uiOptions);
            }
        }

        show();
    }

    /**
     * A finishing host activity skips the show entirely. The flags are added before show, so
     * showing does not take focus before the immersive flags are applied. Focus is given back
     * afterwards unless keepNotFocusable returns true.
     */
    public void showImmersive() {
        if (hostContext instanceof Activity) {
            Activity activity = (Activity) hostContext;
            if (activity.isFinishing()) {
                return;
            }
        }

        if (getWindow() != null) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        show();

        enterImmersiveMode();

        if (!keepNotFocusable()) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    public void enterImmersiveMode() {
        Window window = getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            // On API level R, both the visibility listener and the immersive flags are skipped.
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.R) {
                decorView.setOnSystemUiVisibilityChangeListener(visibility -> {
                    Logger.debug("CommonDialog", "OnSystemUiVisibilityChange %s", visibility);
                    // Re-apply the immersive flags once the system bars become visible again.
                    if (visibility == View.VISIBLE) {
                        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                        decorView.setSystemUiVisibility(uiOptions);
                    }
                });
                int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(uiOptions);
            }
        }
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        final Window w = getWindow();
        if (w == null) {
            return false;
        }
        final View decor = w.getDecorView();
        // Only when outside-touch cancel is on. peekDecorView confirms the decor already exists.
        // Returns true after cancel so the event is consumed, and false otherwise.
        if (cancelOnTouchOutside) {
            if (isShowing() && w.peekDecorView() != null && isTouchOutside(event, decor)) {
                cancel();
                return true;
            }
        }
        return false;
    }
}
