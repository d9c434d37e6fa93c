/*
 * Bottom sheet dialog that removes the sheet's own background and the dim behind it, and hides the
 * status bar every time it is shown. The constructor inflates the subclass layout, binds
 * ButterKnife fields to it and then calls onViewCreated. show makes the window transparent before
 * displaying it and then applies the system UI flags.
 */
package com.sysavik.lib_common.view.dialog;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sysavik.commonlib.R;

public abstract class TransparentBottomSheetDialog extends BottomSheetDialog {
    /**
     * Unlike BaseAlertDialog, no navigation-hiding flags are set, so only the status bar is
     * hidden.
     */
    private void hideSystemUi(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    public TransparentBottomSheetDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // init runs inside the constructor, so getLayoutId and onViewCreated run before subclass
        // field initializers.
        init(context);
    }

    private void init(Context context) {
        int layoutId = getLayoutId();
        // A layout id of 0 skips inflation, binding and onViewCreated altogether.
        if (layoutId != 0) {
            setContentView(layoutId);
            ButterKnife.bind(this, this);
            onViewCreated(context);
        }
    }

    @Override
    public void show() {
        // Transparency is applied again on every show, on the Material bottom sheet container that
        // exists once the content has been set.
        makeWindowTransparent();
        if (getWindow() != null) {
            // The flag keeps the window unfocusable while it is shown, so applying the system UI
            // flags does not make the bars flash; focus comes back after the clear below.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
        super.show();
        hideSystemUi(getWindow().getDecorView());
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    private void makeWindowTransparent() {
        Window window = getWindow();
        if (window != null) {
            View bottomSheet = window.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                bottomSheet.setBackgroundResource(android.R.color.transparent);
            }

            // A dim amount of zero leaves whatever is behind the sheet unshaded.
            window.setDimAmount(0F);
        }
    }

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void onViewCreated(Context context);
}
