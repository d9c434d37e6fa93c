/*
 * A form row combining a title, an optional subtitle, a value field and a right-hand icon,
 * configured from XML attributes and from setters. Every constructor ends in initView, which
 * inflates the row's layout into this FrameLayout and caches the child views. It then applies each
 * styled attribute through the same public setters that callers use, so those setters depend on
 * the lookups having run. The value field can be made read-only, a click listener set on the row
 * is also given to the field, and the text is read back through getValue.
 */
package com.sysavik.lib_common.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.Nullable;

import com.sysavik.commonlib.R;
import com.sysavik.lib_common.util.ResourceUtils;

/**
 * 描述：用户信息表单 layout,
 * 包括左侧标签、一个输入框（可开启和关闭）、 一个字图标按钮
 */
public class UserInfoFormLayout extends FrameLayout {
    private TextView titleView;
    private TextView subtitleView;
    private EditText valueEditText;
    private ImageView rightIconView;

    public UserInfoFormLayout(Context context) {
        this(context, null);
    }

    public UserInfoFormLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserInfoFormLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }


    private void initView(Context context, AttributeSet attrs) {
        // Inflating with this as the root attaches the children directly to this layout, so the
        // findViewById calls below can find them.
        inflate(context, R.layout.layout_user_info_form, this);

        this.titleView = findViewById(R.id.tv_menu_title);
        this.subtitleView = findViewById(R.id.tv_subtitle);
        this.valueEditText = findViewById(R.id.ed_menu_value);
        this.rightIconView = findViewById(R.id.iv_right);


        // Attributes are applied after the child lookups because each setter dereferences a cached
        // view. The defaults are: icon and subtitle GONE, no icon or colour change (id 0), editing
        // disabled, and a 100-character limit.
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.UserInfoFormLayout);
        setTitle(array.getString(R.styleable.UserInfoFormLayout_userInfoFormLayoutTitle));
        setValue(array.getString(R.styleable.UserInfoFormLayout_userInfoFormLayoutValue));
        setHintValue(array.getString(R.styleable.UserInfoFormLayout_userInfoFormLayoutHintValue));
        // getInt expects a View visibility constant: VISIBLE (0), INVISIBLE (4) or GONE (8).
        setIvRightVisibility(array.getInt(R.styleable.UserInfoFormLayout_userInfoFormLayoutRightIvDrawableVisibility, GONE));
        setSubtitleVisibility(array.getInt(R.styleable.UserInfoFormLayout_userInfoFormLayoutSubtitleVisibility, GONE));
        setIconRightRes(array.getResourceId(R.styleable.UserInfoFormLayout_userInfoFormLayoutRightIvDrawableResource, 0));
        setValueEditEnable(array.getBoolean(R.styleable.UserInfoFormLayout_userInfoFormLayoutEditEnable, false));
        setTitleColor(array.getResourceId(R.styleable.UserInfoFormLayout_userInfoFormLayoutTitleColor, 0));
        setValueColor(array.getResourceId(R.styleable.UserInfoFormLayout_userInfoFormLayoutValueColor, 0));
        setValueLength(array.getInteger(R.styleable.UserInfoFormLayout_userInfoFormLayoutValueLength, 100));
        // Recycling returns the TypedArray once every value has been read, so no read may follow
        // this line.
        array.recycle();

    }

    /**
     * 设置是否可编辑
     */
    private void setValueEditEnable(boolean enable) {
        // Turning off all three leaves the field showing text without taking focus or a cursor, so
        // it acts as a display that still receives clicks.
        valueEditText.setCursorVisible(enable);
        valueEditText.setFocusable(enable);
        valueEditText.setFocusableInTouchMode(enable);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public String getValue() {
        return ResourceUtils.format(valueEditText.getText().toString());
    }

    public String getValueHint() {
        // Returns an empty string rather than null when no hint is set.
        return valueEditText.getHint() == null ? "" : valueEditText.getHint().toString();
    }

    public EditText getValueView() {
        return valueEditText;
    }

    public void setHintValue(String hintValue) {
        valueEditText.setHint(hintValue);
    }

    public void setIconRightRes(int resId) {
        // A resource id of 0, which is the attribute default, leaves the current drawable in
        // place.
        if (resId == 0) return;
        rightIconView.setImageDrawable(getResources().getDrawable(resId));
    }

    public void setIvRightOnClickListener(OnClickListener onClickListener) {
        rightIconView.setOnClickListener(onClickListener);
    }

    public void setIvRightVisibility(int visible) {
        rightIconView.setVisibility(visible);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener onClickListener) {
        super.setOnClickListener(onClickListener);
        valueEditText.setOnClickListener(onClickListener);
    }

    public void setSubtitle(String subtitle) {
        subtitleView.setText(subtitle);
    }

    public void setSubtitleSize(@DimenRes int resId) {
        // The dimension is resolved to whole pixels and applied in COMPLEX_UNIT_PX, so no further
        // sp scaling is added on top.
        subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(resId));

    }

    public void setSubtitleVisibility(int visible) {
        subtitleView.setVisibility(visible);
    }

    public void setSutitleGravity(int gravity) {
        subtitleView.setGravity(gravity);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitleColor(@ColorRes int colorRes) {
        // A null view or a colour id of 0 makes this a no-op, and 0 is the value used when the
        // attribute is absent.
        if (titleView != null && colorRes != 0) {
            titleView.setTextColor(getResources().getColor(colorRes));
        }
    }

    public void setValue(String value) {
        valueEditText.setText(value);
    }

    public void setValueColor(@ColorRes int colorRes) {
        if (valueEditText != null && colorRes != 0) {
            valueEditText.setTextColor(getResources().getColor(colorRes));
        }
    }

    public void setValueHint(String string) {
        // Unlike setHintValue, this also makes a GONE field visible before setting the hint.
        if (valueEditText.getVisibility() == GONE) {
            valueEditText.setVisibility(VISIBLE);
        }
        valueEditText.setHint(string);
    }

    public void setValueLength(int length) {
        // Replaces every existing input filter with a single length filter, so the limit applies
        // to text typed or set after this call. For example, a length of 11 keeps at most 11
        // characters.
        valueEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }
}
