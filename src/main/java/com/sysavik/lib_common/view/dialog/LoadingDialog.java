/*
 * A full-screen loading indicator with optional tip text. The constructor applies the loading
 * style, layout and binding, and turns off cancel on outside touch. showLoading builds one on the
 * top activity of the activity stack. dismissSafely closes one and ignores the exception thrown
 * when its window is already gone. showWithoutFocus shows it with immersive flags, without the
 * window taking focus during the show.
 */
package com.sysavik.lib_common.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sysavik.commonlib.R;

import activity.ActivityStack;

public class LoadingDialog extends Dialog {

    @BindView(R.id.loading_tips)
    TextView mLoadingTips;

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.LoadingDialog);

        // requestWindowFeature must come before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);

        // bind(this) finds views through the dialog's window, so it must follow setContentView.
        ButterKnife.bind(this);
    }

    public LoadingDialog(Context context, String tips) {
        this(context);
        setTips(tips);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onCreate runs on the first show, after the constructor setup, so the fullscreen flag is
        // applied then.
        hideStatusBar();
    }

    private void hideStatusBar() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void setImmersiveFlags(View view) {
        // The API check is needed because SYSTEM_UI_FLAG_IMMERSIVE_STICKY exists only from KITKAT
        // onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            view.setSystemUiVisibility(uiOptions);
        }
    }

    public static void dismissSafely(LoadingDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                //不存在，忽略
            }
        }
    }

    @Nullable
    public static LoadingDialog showLoading(@Nullable String tips) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null) {
            return null;
        }

        LoadingDialog dialog = new LoadingDialog(activity);
        if (tips != null) {
            dialog.setTips(tips);
        }
        dialog.show();
        return dialog;
    }

    /**
     * Null or empty tips keep the current text. Before binding the view is null, and nothing
     * happens.
     */
    public void setTips(String tips) {
        if (mLoadingTips != null) {
            if (!TextUtils.isEmpty(tips)) {
                mLoadingTips.setText(tips);
            }
        }
    }

    /**
     * The window is not focusable while it is shown, so showing does not take focus before the
     * immersive flags are set. Focus is given back right after.
     */
    public void showWithoutFocus() {
        if (getWindow() != null) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }

        show();

        setImmersiveFlags(getWindow().getDecorView());

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }
}
