/*
 * Horizontal row that inflates a nickname text, a level text and a sex icon, then styles them once
 * from XML attributes while it is being built. Each constructor leads to the three-argument one,
 * which sets the orientation before initView reads the styled attributes. After construction, only
 * the nickname's bold state and text size can be changed from outside.
 */
package com.sysavik.lib_showme.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sysavik.lib_showme.R;

public class NicknameWithLabel extends LinearLayout {

    private TextView nicknameView;
    private TextView levelView;
    private ImageView sexView;

    private int sexVisibility;
    private int levelVisibility;

    public NicknameWithLabel(Context context) {
        this(context, null);
    }

    public NicknameWithLabel(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0 );
    }

    public NicknameWithLabel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        inflate(context, R.layout.layout_nickname_with_label, this);
        nicknameView = findViewById(R.id.tv_streamer_nickname);
        levelView = findViewById(R.id.tv_level);
        sexView = findViewById(R.id.iv_sex);

        // The nickname is fake-bold by default. setNickNameBold later toggles the same paint flag.
        nicknameView.getPaint().setFakeBoldText(true);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NicknameWithLabel);

        // The size attribute is read in pixels and falls back to the inflated nickname size, so
        // leaving it out keeps the layout's size.
        setTextSize(ta.getDimensionPixelSize(R.styleable.NicknameWithLabel_nicknameWithLabelTextSize, (int) nicknameView.getTextSize()));

        // Both visibility attributes are raw ints passed straight to setVisibility, so they must
        // hold VISIBLE, INVISIBLE or GONE values. Each defaults to VISIBLE.
        sexVisibility = ta.getInt(R.styleable.NicknameWithLabel_nicknameWithLabelSexVisibility, VISIBLE);
        setSexVisibility(sexVisibility);

        levelVisibility = ta.getInt(R.styleable.NicknameWithLabel_nicknameWithLabelLevelVisibility, VISIBLE);
        setLevelVisibility(levelVisibility);

        // The color is kept as a resource id rather than a color value, and setTextColor resolves
        // it through getResources.
        int colorRes = ta.getResourceId(R.styleable.NicknameWithLabel_nicknameWithLabelTextColor, R.color.cEEEEEE);
        setTextColor(colorRes);

        // The default of 0 leaves the nickname width unbounded, because setNameMaxLength ignores
        // values that are not above zero. The value is a pixel width, not a character count.
        setNameMaxLength(ta.getDimensionPixelSize(R.styleable.NicknameWithLabel_nicknameWithLabelNameMaxLength, 0));

        // After recycle the TypedArray must not be read, so every attribute is taken before this
        // line.
        ta.recycle();
    }

    private void setLevelVisibility(int levelVisibility) {
        levelView.setVisibility(levelVisibility);
    }

    /**
     * 设置名称最大长度
     */
    private void setNameMaxLength(int maxWidth) {
        if (maxWidth > 0) {
            nicknameView.setMaxWidth(maxWidth);
        }
    }

    private void setSexVisibility(int visibility) {
        sexView.setVisibility(visibility);
    }

    private void setTextColor(int nickNameTextColor) {
        nicknameView.setTextColor(getResources().getColor(nickNameTextColor));
    }

    private void setTextSize(int size) {
        nicknameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setNickNameBold(boolean isBold){
        nicknameView.getPaint().setFakeBoldText(isBold);
    }
    /**
     * Unlike the attribute path, which sets pixels, this uses TextView's default scaled-sp unit,
     * so passing 14 gives 14sp rather than 14px.
     */
    public void setNickNameTextSize(int nickNameTextSize){
        nicknameView.setTextSize(nickNameTextSize);
    }
}
