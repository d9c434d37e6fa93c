/*
 * Draws outlined text by keeping a hidden second TextView, built from the same attributes with its
 * paint set to stroke in the outline color, and drawing it under this view's own text. Measure,
 * layout, layout params and text are forwarded to that inner view so both sets of glyphs line up.
 * The fill text can also take a linear gradient across the width or the height, rebuilt at the
 * next draw after its colors or orientation change.
 */
package com.sysavik.lib_common.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.sysavik.commonlib.R;

import java.util.Arrays;

public class StrokeTextView extends AppCompatTextView {
    private TextView strokeView = null;
    private TextPaint textPaint;
    private int[] gradientColors;
    private int orientation;
    private LinearGradient gradient;
    private boolean gradientDirty;

    public StrokeTextView(Context context) {
        this(context, null);
    }

    public StrokeTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StrokeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Built with the same attrs so text size, font and other styling match this view.
        strokeView = new TextView(context, attrs, defStyleAttr);
        applyStrokeAttributes(attrs);
    }

    private void applyStrokeAttributes(AttributeSet attrs) {
        textPaint = getPaint();
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.StrokeTextView);
        // The outline defaults to white and 2 px when these attributes are absent.
        int strokeColor = a.getColor(R.styleable.StrokeTextView_stroke_color, Color.WHITE);
        float strokeWidth = a.getDimension(R.styleable.StrokeTextView_stroke_width, 2f);
        a.recycle();

        TextPaint paint = strokeView.getPaint();
        // 设置描边宽度
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
        // 设置绘制模式为描边
        paint.setStyle(Paint.Style.STROKE);
        // 设置描边颜色
        strokeView.setTextColor(strokeColor);
        // 设置和外部TextView一样
        strokeView.setGravity(getGravity());
    }

    /**
     * Null positions spread the colors evenly. The span is the width or height at the moment of
     * rebuilding.
     */
    private LinearGradient getGradient() {
        if (orientation == LinearLayout.HORIZONTAL) {
            return new LinearGradient(0, 0, getWidth(), 0, gradientColors, null, Shader.TileMode.CLAMP);
        } else {
            return new LinearGradient(0, 0, 0, getHeight(), gradientColors, null, Shader.TileMode.CLAMP);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The gradient is rebuilt only when marked dirty. Clearing the colors also removes the
        // shader from the paint.
        if (gradientDirty) {
            if (gradientColors != null) {
                gradient = getGradient();
            } else {
                gradient = null;
                textPaint.setShader(null);
            }
            gradientDirty = false;
        }
        if (gradient != null) {
            textPaint.setShader(gradient);
            // White gives the paint full alpha, so the shader colors are drawn unchanged.
            textPaint.setColor(Color.WHITE);
        }
        CharSequence strokeText = strokeView.getText();
        // Copies the text before every draw so the outline always matches what this view shows.
        if (strokeText == null || !strokeText.equals(getText())) {
            strokeView.setText(getText());
        }
        // Drawn before super.onDraw so the fill text sits on top of the outline.
        strokeView.draw(canvas);
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        strokeView.layout(left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        strokeView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The array is compared by content and stored by reference. Null clears the gradient at the
     * next draw.
     */
    public void setGradientColor(int[] gradientColors) {
        if (!Arrays.equals(gradientColors, this.gradientColors)) {
            this.gradientColors = gradientColors;
            gradientDirty = true;
            invalidate();
        }
    }

    /**
     * The default 0 equals LinearLayout.HORIZONTAL; any other value gives a vertical gradient.
     */
    public void setGradientOrientation(int orientation) {
        if (this.orientation != orientation) {
            this.orientation = orientation;
            gradientDirty = true;
            invalidate();
        }
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        strokeView.setLayoutParams(params);
    }
}
