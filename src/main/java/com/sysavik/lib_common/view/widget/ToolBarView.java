/*
 * Wraps an inflated toolbar layout and exposes its views through getters and setters for the
 * title, the left back item, the right text and icon, the close icon, the divider and the
 * background. Index-based setters go through item, and several public methods just forward to
 * setItemTextColor or setItemTextSize. The click setters bind activity actions: the back item
 * calls onBackPressed and the close icon calls finish.
 */
package com.sysavik.lib_common.view.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sysavik.commonlib.R;
import com.sysavik.commonlib.databinding.ViewToolbarBinding;

/**
 * Title bar of the app's pages (layout view_toolbar): status bar spacer, back text/icon on the
 * left, title in the centre, a text and an icon on the right, a close icon and a bottom divider.
 * Items are addressed by index: 0 left, 1 title, 2 right.
 */
public class ToolBarView extends FrameLayout {

    /**
     * Callback shared by the right text and the right icon.
     */
    public interface OnRightClickListener {
        void onRightClick(View view);
    }

    private final ViewToolbarBinding binding;

    public ToolBarView(Context context) {
        this(context, null);
    }

    public ToolBarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToolBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with attach set to true, so the layout's views become children of this
        // FrameLayout.
        binding = ViewToolbarBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * 0 and 2 pick the left and right items; any other index, not only 1, picks the title.
     */
    private TextView item(int index) {
        return index == 0 ? binding.tvBarBack : index == 2 ? binding.tvBarRight : binding.tvBarTitle;
    }

    public TextImageView getTvLeft() {
        return binding.tvBarBack;
    }

    public TextView getTvCenter() {
        return binding.tvBarTitle;
    }

    public TextImageView getTvRight() {
        return binding.tvBarRight;
    }

    public ImageView getIvClose() {
        return binding.ivBarClose;
    }

    /** The icon right of the title (hidden until a page shows it). */
    public ImageView getIvTitleRight() {
        return binding.imgTitleRight;
    }

    public StatusBar getStatusBar() {
        return binding.statusBar;
    }

    public void setTitleText(CharSequence title) {
        binding.tvBarTitle.setText(title);
    }

    /**
     * Also makes the right text visible.
     */
    public void setRightText(CharSequence text) {
        binding.tvBarRight.setText(text);
        binding.tvBarRight.setVisibility(VISIBLE);
    }

    /**
     * Sets and shows the icon next to the title, the same view that setRightIcoVisible toggles and
     * setOnRightClickListener binds.
     */
    public void setRightImage(int drawableRes) {
        binding.imgTitleRight.setImageResource(drawableRes);
        binding.imgTitleRight.setVisibility(VISIBLE);
    }

    public void setRightIcoVisible(boolean visible) {
        binding.imgTitleRight.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setLeftIconVisible(boolean visible) {
        binding.tvBarBack.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setBackImage(int drawableRes) {
        // The drawable goes on the start side, so it sits on the right in right-to-left layouts;
        // the zeros clear the other sides.
        binding.tvBarBack.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0);
    }

    public void setItemTextColor(int index, int color) {
        item(index).setTextColor(color);
    }

    /**
     * Same as setItemTextColor.
     */
    public void setTextColor(int index, int color) {
        setItemTextColor(index, color);
    }

    /** Text size in sp of the item at index. */
    public void setItemTextSize(int index, float size) {
        item(index).setTextSize(size);
    }

    /**
     * This and the next two methods forward to setItemTextSize with the given index, so the method
     * name does not choose the item.
     */
    public void setTitleSize(int index, float size) {
        setItemTextSize(index, size);
    }

    public void setTitleTextSize(int index, float size) {
        setItemTextSize(index, size);
    }

    public void setRightTextSize(int index, float size) {
        setItemTextSize(index, size);
    }

    public void setDividerVisible(boolean visible) {
        binding.vDivider.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setBkColor(int color) {
        setBackgroundColor(color);
    }

    /** Background from a theme colour attribute (e.g. R.attr.color_card_bg). */
    public void setBackground(int attr) {
        TypedValue value = new TypedValue();
        // With resolveRefs true a reference is followed to its final value, whose data is then
        // used as the colour.
        getContext().getTheme().resolveAttribute(attr, value, true);
        setBackgroundColor(value.data);
    }

    public void setOnLeftClickListener(OnClickListener listener) {
        binding.tvBarBack.setOnClickListener(listener);
    }

    public void setDefaultBackground() {
        // Passes a null theme when reading the colour resource.
        setBackgroundColor(getResources().getColor(R.color.title_bg, null));
    }

    public void setOnRightClickListener(OnRightClickListener listener) {
        // A null listener clears the click handler on both views.
        OnClickListener click = listener == null ? null : listener::onRightClick;
        binding.tvBarRight.setOnClickListener(click);
        binding.imgTitleRight.setOnClickListener(click);
    }

    /** The back item acts as the system back key of the activity. */
    public void setBackPressed(Activity activity) {
        binding.tvBarBack.setVisibility(VISIBLE);
        binding.tvBarBack.setOnClickListener(v -> activity.onBackPressed());
    }

    public void setBackPressed() {
        // Does nothing when the context is not itself an Activity, such as a wrapper around one.
        if (getContext() instanceof Activity) {
            setBackPressed((Activity) getContext());
        }
    }

    /** Shows the close icon; it finishes the activity. */
    public void setClosePressed(Activity activity) {
        binding.ivBarClose.setVisibility(VISIBLE);
        // Only the close icon is shown here; the other items keep their state.
        binding.ivBarClose.setOnClickListener(v -> activity.finish());
    }
}
