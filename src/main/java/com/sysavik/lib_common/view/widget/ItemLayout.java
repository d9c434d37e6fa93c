/*
 * A labelled row built by inflating a fixed layout into this FrameLayout: a title, an optional
 * subtitle, a value field, a left icon, an avatar, a right icon and a top divider. The constructor
 * inflates the layout, looks up every child and then feeds each XML attribute through the matching
 * setter, so the child fields must be assigned before any setter runs. Absent attributes leave the
 * optional views GONE, keep the layout's own drawables and colours (id 0), and limit the value to
 * 100 characters. The value is an EditText that only accepts focus when editing is enabled.
 */
package com.sysavik.lib_common.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;

import com.sysavik.commonlib.R;
import com.sysavik.lib_common.util.ImageLoadUtils;

public class ItemLayout extends FrameLayout {

    private ImageView ivRight;
    private ImageView ivAvatar;
    private ImageView ivIcon;
    private TextView titleView;
    private TextView subTitleView;
    private EditText valueView;
    private View topLine;

    public ItemLayout(Context context) {
        this(context, null);
    }

    public ItemLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Inflating with this view as the root attaches the layout's views as children, so the
        // findViewById calls below can find them.
        inflate(context, R.layout.layout_item, this);
        titleView = findViewById(R.id.tv_menu_title);
        subTitleView = findViewById(R.id.tv_menu_sub_title);
        valueView = findViewById(R.id.ed_menu_value);
        ivIcon = findViewById(R.id.iv_menu);
        ivRight = findViewById(R.id.iv_right);
        ivAvatar = findViewById(R.id.iv_avatar);
        topLine = findViewById(R.id.line);
        TypedArray typedArray = context.obtainStyledAttributes( attrs, R.styleable.ItemLayout);
        String title = typedArray.getString(R.styleable.ItemLayout_itemLayoutTitle);
        String subTitle = typedArray.getString(R.styleable.ItemLayout_itemLayoutSubTitle);
        String value = typedArray.getString(R.styleable.ItemLayout_itemLayoutValue);
        // Visibility attributes are passed straight to setVisibility, so their values must be
        // View.VISIBLE, INVISIBLE or GONE (0, 4, 8).
        int visibility = typedArray.getInt(R.styleable.ItemLayout_itemLayoutTopLineVisibility, GONE);
        int iconVisibility = typedArray.getInt(R.styleable.ItemLayout_itemLayoutIvDrawableVisibility, GONE);
        int avatarVisibility = typedArray.getInt(R.styleable.ItemLayout_itemLayoutAvatarVisibility, GONE);
        int rightVisibility = typedArray.getInt(R.styleable.ItemLayout_itemLayoutRightIvDrawableVisibility, GONE);
        int iconRightId = typedArray.getResourceId(R.styleable.ItemLayout_itemLayoutRightIvDrawableResource, 0);
        int iconId = typedArray.getResourceId(R.styleable.ItemLayout_itemLayoutIvDrawableResource, 0);
        boolean valueEnable = typedArray.getBoolean(R.styleable.ItemLayout_itemLayoutEditEnable, false);
        int color = typedArray.getResourceId(R.styleable.ItemLayout_itemLayoutTitleColor, 0);
        int subTitleColor = typedArray.getResourceId(R.styleable.ItemLayout_itemLayoutSubTitleColor, 0);
        int valueColor = typedArray.getResourceId(R.styleable.ItemLayout_itemLayoutValueColor, 0);
        // Maximum character count for the value, installed by setValueLength as the field's only
        // input filter.
        int valueLength = typedArray.getInteger(R.styleable.ItemLayout_itemLayoutValueLength, 100);
        setTitle(title);
        setSubTitle(subTitle);
        setValue(value);
        setTopLineVisibility(visibility);
        setIvVisibility(iconVisibility);
        setIvAvatarVisibility(avatarVisibility);
        setIvRightVisibility(rightVisibility);
        setIconRightRes(iconRightId);
        setIconRes(iconId);
        setValueEditEnable(valueEnable);
        setTitleColor(color);
        setSubTitleColor(subTitleColor);
        setValueColor(valueColor);
        setValueLength(valueLength);
        typedArray.recycle();
    }

    /**
     * 0 means no icon attribute was given; the layout's own drawable stays in place.
     */
    private void setIconRes(int iconRightId) {

        if(iconRightId ==0){
            return;
        }

        ivIcon.setImageDrawable(getResources().getDrawable(iconRightId));

    }



    /**
     * With false the EditText gets no focus and no cursor, so it displays text without opening a
     * keyboard.
     */
    private void setValueEditEnable(boolean valueEnable) {
        valueView.setCursorVisible(valueEnable);
        valueView.setFocusable(valueEnable);
        valueView.setFocusableInTouchMode(valueEnable);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public String getValue() {
        return valueView.getText().toString();
    }

    public String getValueHint() {
        // Returns an empty string instead of null when no hint is set.
        return valueView.getHint() == null ? "" : valueView.getHint().toString();
    }

    public TextView getValueView() {
        return valueView;
    }

    public void setIconRightRes(int iconRightId) {

        if(iconRightId ==0){
            return;
        }

        ivRight.setImageDrawable(getResources().getDrawable(iconRightId));

    }

    public void setIvAvatar(String url) {
        ImageLoadUtils.loadAvatar(url,ivAvatar,"style/2x");
    }

    public void setIvAvatarVisibility(int visibility) {
        ivAvatar.setVisibility(visibility);
    }

    public void setIvRightOnClickListener(OnClickListener l) {
        ivRight.setOnClickListener(l);
    }

    public void setIvRightVisibility(int visibility) {
        ivRight.setVisibility(visibility);
    }

    public void setIvVisibility(int visibility) {
        ivIcon.setVisibility(visibility);
    }


    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        super.setOnClickListener(l);
        valueView.setOnClickListener(l);
    }

    public void setSubTitle(String subTitle) {
        // Reveals the subtitle only when it gets non-empty text while GONE. Null or empty text
        // clears it but leaves its visibility unchanged.
        if(subTitle!=null&&subTitle.length()>0&&subTitleView.getVisibility()==GONE) {
            subTitleView.setVisibility(VISIBLE);
        }
        subTitleView.setText(subTitle);
    }

    public void setSubTitleColor(@ColorRes int subTitleColor) {

        // 0 keeps the layout's colour, which is how the constructor skips an absent colour
        // attribute.
        if((subTitleView != null) && (subTitleColor != 0) ) {
            subTitleView.setTextColor(getResources().getColor(subTitleColor));
        }

    }

    public void setSubTitleVisibility(int visibility) {
        subTitleView.setVisibility(visibility);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitleColor(@ColorRes int color) {

        if((titleView != null) && (color != 0) ) {
            titleView.setTextColor(getResources().getColor(color));
        }

    }

    public void setTopLineVisibility(int visibility) {
        topLine.setVisibility(visibility);
    }

    public void setValue(String value) {
        valueView.setText(value);
    }

    public void setValueColor(@ColorRes int valueColor) {
        if( (valueView != null) && (valueColor != 0) ) {
            valueView.setTextColor(getResources().getColor(valueColor));
        }
    }

    public void setValueHint(String hint) {
        // Setting a hint makes a GONE value field visible so that the hint can be seen.
        if(valueView.getVisibility()==GONE) {
            valueView.setVisibility(VISIBLE);
        }
        valueView.setHint(hint);
    }

    public void setValueLength(int length) {
        // Replaces the field's filter array with one length filter; with 100, typing stops at 100
        // characters.
        valueView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)
        });
    }
}
