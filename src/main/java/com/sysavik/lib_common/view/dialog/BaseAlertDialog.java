/*
 * Builds a centred alert dialog on a shared frame with a title row, a content area and a
 * confirm/cancel button row, and lets a subclass supply the content layout. The constructor sizes
 * and styles the window, then initViews looks up the frame's views, makes both buttons dismiss by
 * default and inflates the subclass layout named by getContentLayoutId into the content area.
 * Callers then change texts, listeners and visibility through the setters before showing the
 * dialog, either with show or with showFullscreen.
 */
package com.sysavik.lib_common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.sysavik.commonlib.R;

public abstract class BaseAlertDialog extends Dialog {

    TextView titleView;
    LinearLayout titleLayout;
    LinearLayout contentLayout;
    RelativeLayout buttonLayout;
    private TextView confirmView;
    private TextView cancelView;
    View middleLine;

    public BaseAlertDialog(Context context) {
        super(context);
        // requestWindowFeature has to come before setContentView, because Android rejects window
        // features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_base);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        int screenWidth = context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
        // The dialog is four fifths of the screen width, and the multiplication comes first so
        // integer division loses little: 1080 px gives 1080 * 4 / 5 = 864 px.
        lp.width = screenWidth * 4 / 5;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // initViews calls the abstract getContentLayoutId from this constructor, before any
        // subclass field initializers have run, so a subclass must return its id without reading
        // its own fields.
        initViews();
    }

    /**
     * Puts the window in sticky immersive mode with both the status bar and the navigation bar
     * hidden; the flags are applied only from KitKat on.
     */
    private void hideSystemUi(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        titleLayout = (LinearLayout) findViewById(R.id.layout_title);
        contentLayout = (LinearLayout) findViewById(R.id.layout_content);
        buttonLayout = (RelativeLayout) findViewById(R.id.layout_two_btn);
        confirmView = (TextView) findViewById(R.id.tv_comfirm);
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        middleLine = findViewById(R.id.middle_line);
        // Both buttons only dismiss by default; setOnCancelClickListener and
        // setOnConfirmClickListener replace these listeners, so a replacement has to call dismiss
        // itself if the dialog should close.
        cancelView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                BaseAlertDialog.this.dismiss();

            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                BaseAlertDialog.this.dismiss();
            }
        });

        // Only a positive id is inflated, so returning 0 leaves the content area empty; the
        // inflated view fills the content area.
        if (getContentLayoutId() > 0) {
            View addView = View.inflate(getContext(), getContentLayoutId(), null);
            LinearLayout.LayoutParams paragramms = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            contentLayout.addView(addView, paragramms);
        }

    }

    protected abstract int getContentLayoutId();

    /**
     * The divider is hidden along with the cancel button, so the confirm button is left alone in
     * the button row.
     */
    public void hideCancelButton() {
        middleLine.setVisibility(View.GONE);
        cancelView.setVisibility(View.GONE);
    }

    public void hideTitle() {
        if (titleLayout != null) {
            titleLayout.setVisibility(View.GONE);
        }
    }

    public void setCancelText(@StringRes int content) {
        if (cancelView != null) {
            cancelView.setText(content);
        }
    }

    public void setCancelText(String content) {
        if (cancelView != null) {
            cancelView.setText(content);
        }
    }

    public void setConfirmText(@StringRes int content) {

        // Resolves the resource through the context and passes it to the String overload, so both
        // overloads share one null check.
        String s = getContext().getString(content);
        setConfirmText(s);
    }

    public void setConfirmText(String content) {

        if (confirmView != null) {
            confirmView.setText(content);
        }
    }

    public void setTitleText(int title) {
        String s = getContext().getString(title);
        setTitleText(s);
    }

    public void setTitleText(String title) {
        titleView.setText(title);
        // Making the title row visible means that a title set after hideTitle shows again.
        titleLayout.setVisibility(View.VISIBLE);
    }

    public void showFullscreen() {
        if (getWindow() != null) {
            // The flag keeps the window unfocusable while shown so the immersive flags take effect
            // without the bars flashing; focus comes back after the clear below.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
        show();
        // The system UI flags go on the decor view after show, once the window is attached.
        hideSystemUi(getWindow().getDecorView());
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    public void setOnCancelClickListener(View.OnClickListener listener) {
        if (cancelView != null) {
            cancelView.setOnClickListener(listener);
        }
    }

    public void setOnConfirmClickListener(View.OnClickListener listener) {
        if (confirmView != null) {
            confirmView.setOnClickListener(listener);
        }
    }
}
