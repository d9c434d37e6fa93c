/*
 * Base popup window that inflates a subclass layout, sizes itself to its content, closes on
 * outside touches and adds placement helpers. The constructor calls getLayoutId and then
 * initViews, so a subclass builds its views before its own constructor body runs. Every show
 * method turns focus off while the window appears. The drop-down variants toggle: calling one
 * while the popup is showing dismisses it.
 */
package com.sysavik.lib_common.view.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.sysavik.commonlib.R;

public abstract class BasePopupWindow2 extends PopupWindow {
    protected Context context;
    protected View contentView;

    public BasePopupWindow2(Context context) {
        this.context = context;

        // getLayoutId and initViews run inside this constructor, before subclass field
        // initializers, so they must not depend on subclass fields.
        this.contentView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        setContentView(this.contentView);


        initPopup();
        initViews(this.contentView);
    }

    protected abstract void initViews(View contentView);

    @LayoutRes
    protected abstract int getLayoutId();

    private void initPopup() {
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Setting a background drawable is what lets outside touches dismiss the popup on older
        // Android versions.
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        update();

        setAnimationStyle(R.style.ActionSheetDialogStyle);
    }

    /**
     * Turns a gravity relative to the parent into window coordinates: it starts at the parent's
     * top-left, moves to its right edge or horizontal centre and to its bottom edge or vertical
     * centre, then adds the offset. Example: a parent at (100, 200) sized 300x80 with RIGHT|BOTTOM
     * and offset (-10, 5) gives (400, 280) and then (390, 285).
     */
    public void showAtLocationWithOffset(@NonNull View parent, int gravity, int x, int y) {
        setFocusable(false);
        int[] location = new int[2];
        parent.getLocationInWindow(location);
        if ((gravity & Gravity.RIGHT) == Gravity.RIGHT) {
            location[0] += parent.getWidth();
        } else
            // 计算依附view的水平位置
            if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL) {
                location[0] += parent.getWidth() / 2;
            }

        // 计算依附view的垂直位置
        if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
            location[1] += parent.getHeight();
        } else if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.CENTER_VERTICAL) {
            location[1] += parent.getHeight() / 2;
        }

        location[0] += x;
        location[1] += y;

        // The position is already an absolute top-left corner, so it is passed with LEFT|TOP and
        // the system adds no gravity shift; calling super skips the override below, but focus was
        // already turned off above.
        super.showAtLocation(parent, Gravity.LEFT | Gravity.TOP, location[0], location[1]);
    }

    @Override
    public void showAsDropDown(View anchor) {
        showAsDropDown(anchor, 0, 0, Gravity.START | Gravity.TOP);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        setFocusable(false);
        super.showAtLocation(parent, gravity, x, y);
    }


    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        showAsDropDown(anchor, xoff, yoff, Gravity.START | Gravity.TOP);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        // Focus is off while the popup attaches and is turned back on afterwards; update applies
        // the change to the window that is now showing.
        if (!isShowing()) {
            setFocusable(false);
            super.showAsDropDown(anchor, xoff, yoff, gravity);
            setFocusable(true);
            update();
        } else {
            dismiss();
        }
    }
}
