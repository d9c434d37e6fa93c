/*
 * Draws a text label as an inline tag: a rounded color fill or a stretched bitmap, an optional
 * border, an optional leading icon that keeps its aspect ratio, and the text. measureWidth sets
 * the text paint and computes the text, icon and total widths that draw uses, so it must run
 * before draw. alignMode chooses whether the tag centers on the line box or on the host text.
 */
package app.span;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

import androidx.annotation.NonNull;

import com.sysavik.commonlib.R;
import com.sysavik.lib_common.util.ScreenUtils;

public class TextTagSpan extends BadgeSpan {

    private float height;
    private float textSize;
    private float iconHeight;
    private float iconWidth;
    private float radius;
    private float textWidth;
    private float borderWidth;
    private float paddingLeft;
    /**
     * Widest text measured so far. It only grows, so remeasuring with a smaller paint never
     * narrows the tag.
     */
    private float maxTextWidth = 0.0f;
    private String text;
    private Paint textPaint;
    private Paint shapePaint;
    private int backgroundColor;
    private int borderColor;
    private int textColor;
    private int typefaceStyle;
    private int alignMode;// 对齐模式 0:按行居中 非0:按文字居中
    private Bitmap background;
    private Bitmap icon;
    /**
     * Width of the whole tag, computed in measureWidth and used as the background rectangle's
     * width.
     */
    private int totalWidth;
    private boolean shadow;


    public TextTagSpan(String tagText) {
        text = tagText;
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        shapePaint = new Paint();
        shapePaint.setAntiAlias(true);

    }

    private void drawBackground(@NonNull Canvas canvas, float x, float y) {
        // With no explicit height, the tag is as tall as the text's ascent plus descent.
        if (height == 0) {
            height = Math.abs(textPaint.ascent()) + Math.abs(textPaint.descent());
        }
        RectF rectF = new RectF(x, y - height / 2, x + totalWidth, y + height / 2);

        // A bitmap background takes priority; the color fill is drawn only when no bitmap is set.
        if (backgroundColor != 0 && background == null) {
            shapePaint.setStyle(Paint.Style.FILL_AND_STROKE);
            shapePaint.setColor(backgroundColor);
            canvas.drawRoundRect(rectF, radius, radius, shapePaint);
        }
        if (background != null) {
            canvas.drawBitmap(background, null, rectF, shapePaint);
        }
        // The border is drawn last, over the fill or bitmap, and only when both its width and its
        // color are nonzero.
        if (borderWidth != 0 && borderColor != 0) {
            shapePaint.setStyle(Paint.Style.STROKE);
            shapePaint.setStrokeWidth(borderWidth);
            shapePaint.setColor(borderColor);
            canvas.drawRoundRect(rectF, radius, radius, shapePaint);
        }
    }

    private void drawIcon(@NonNull Canvas canvas, float x, float y) {
        if (icon != null) {
            // The icon sits just past the left corner radius, centered vertically on y.
            RectF iconRect = new RectF(x + radius, y - iconHeight / 2, x + radius + iconWidth, y + iconHeight / 2);
            canvas.drawBitmap(icon, null, iconRect, shapePaint);
        }
    }

    private void drawText(@NonNull Canvas canvas, float x, float y) {
        textPaint.setShadowLayer(shadow ? 1 : 0, 0, ScreenUtils.getDimen(R.dimen.d_05), ScreenUtils.getColor(R.color.c50000000));
        textPaint.setTypeface(Typeface.defaultFromStyle(typefaceStyle));
        // The text starts after the radius, icon and left padding, and is centered within
        // maxTextWidth: with a max of 60 and current text 40 wide it shifts 10 to the right.
        float textStartX = x + radius + iconWidth + paddingLeft + ((maxTextWidth - textWidth) / 2);
        canvas.drawText(text, 0, text.length(), (int) textStartX, (int) (y - (textPaint.descent() + textPaint.ascent()) / 2), textPaint);
    }

    @Override
    public int measureWidth(@NonNull Paint paint, CharSequence text, int start, int end) {

        if (textSize == 0) {
            textSize = paint.getTextSize();
        }
        // A textColor of 0 means the tag follows the host paint's color.
        textPaint.setColor(textColor == 0 ? paint.getColor() : textColor);
        textPaint.setTextSize(textSize);
        if (icon != null) {
            if (iconHeight == 0) {
                iconHeight = textSize;
            }
            // Icon width keeps the bitmap's aspect ratio: a 40 by 20 bitmap at icon height 14
            // becomes 28 wide.
            iconWidth = (iconHeight * icon.getWidth()) / icon.getHeight();
        }
        textWidth = textPaint.measureText(this.text, 0, this.text.length());
        maxTextWidth = Math.max(maxTextWidth, textWidth);
        // The total is text plus both corner radii plus icon: text 50, radius 4 and icon 28 give
        // 86.
        totalWidth = (int) (maxTextWidth + radius * 2 + iconWidth);
        return totalWidth;
    }


    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        float centerY;
        // Line mode centers on the line box. Otherwise the center is baseline y plus the midpoint
        // of ascent, which is negative, and descent: y 100, ascent -30 and descent 8 give 89.
        if (alignMode == 0) {
            centerY = (top + bottom) / 2f;
        } else {
            centerY = y + (paint.ascent() + paint.descent()) / 2;
        }
        drawBackground(canvas, x, centerY);
        drawIcon(canvas, x, centerY);
        drawText(canvas, x, centerY);
    }


    public TextTagSpan setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        return this;
    }

    public TextTagSpan setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
        return this;
    }

    public TextTagSpan setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public TextTagSpan setHeight(float height) {
        this.height = height;
        return this;
    }

    public TextTagSpan setRadius(float radius) {
        this.radius = radius;
        return this;
    }

    public TextTagSpan setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public TextTagSpan setTextSize(float textSize) {
        this.textSize = textSize;
        return this;
    }
}
