/*
 * Base for bottom-sheet dialogs. The constructor inflates the subclass layout, binds its views
 * with ButterKnife and lets the subclass set up views. It then makes the sheet transparent with no
 * dimming and applies the peek-height and collapsibility hooks. All four hooks run inside this
 * constructor, so subclass fields set in declarations or in subclass constructors are not yet
 * assigned when the hooks execute.
 */
package com.sysavik.module_av;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public abstract class BaseBottomSheetDialog extends BottomSheetDialog {

    public BaseBottomSheetDialog(@NonNull Context context) {
        super(context);
        setContentView(getLayoutId());
        ButterKnife.bind(this, this);
        initViews();
        getWindow().setDimAmount(0F);

        // design_bottom_sheet is the Material container around the content; the sheet's behaviour
        // is configured only when it is found.
        View bottomSheet = findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackgroundColor(android.graphics.Color.TRANSPARENT);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            // A value of zero or less keeps the behaviour's default peek height.
            if (getPeekHeight() > 0) {
                behavior.setPeekHeight(getPeekHeight());
            }

            if (!isCollapsible()) {
                // A non-collapsible sheet snaps back to expanded as soon as a drag starts, so it
                // cannot be pulled down. This call replaces any callback set on the behaviour
                // earlier.
                behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(@NonNull View bottomSheet, int newState) {
                        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        }
                    }

                    @Override
                    public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                    }
                });
            }
        }

    }

    protected boolean isCollapsible() {
        return true;
    }

    protected int getPeekHeight() {
        return 0;
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

}
