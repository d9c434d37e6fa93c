/*
 * Draws a medal badge inline in text: a bitmap icon stretched to the span's width, then a main
 * text with a shadow and a purple outline centered in the leftmost icon-height square, then a
 * white subtext centered in the remaining width. draw relies on the color, sizes and width that
 * measureWidth fills in when they are unset. Everything else comes from the chained setters.
 * toSpannable adds a size-1 text span over the placeholder character.
 */
package app.span;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import androidx.annotation.NonNull;

import activity.ActivityStack;
import log.Logger;

public class MedalSpan extends BadgeSpan {

    private float width;
    private float iconHeight;
    private String text;
    private float textSize;
    private String subText;
    private float subTextSize;
    private float padding;
    private Paint strokePaint;
    private Paint textPaint;
    private Paint bitmapPaint;
    private Paint subTextPaint;
    private int color;
    private Bitmap icon;

    /**
     * Fonts are loaded from the top activity's assets; when there is no activity or loading
     * throws, the bold default typeface is used instead.
     */
    public MedalSpan() {
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);

        Activity mActivity = ActivityStack.getInstance().getTopActivity();
        textPaint = new Paint();
        if (mActivity != null) {
            try {
                textPaint.setTypeface(Typeface.createFromAsset(mActivity.getAssets(), "font/bebas_neue_num_eng.ttf"));
            } catch (Exception e) {
                Logger.error("MedalTag", "加载字体失败");
                textPaint.setTypeface(Typeface.DEFAULT_BOLD);
            }
        } else {
            textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        }
        textPaint.setAntiAlias(true);

        strokePaint = new Paint();
        if (mActivity != null) {
            try {
                strokePaint.setTypeface(Typeface.createFromAsset(mActivity.getAssets(), "font/bebas_neue_num_eng.ttf"));
            } catch (Exception e) {
                Logger.error("SpecMedalSpan", "加载字体失败");
                strokePaint.setTypeface(Typeface.DEFAULT_BOLD);
            }
        } else {
            strokePaint.setTypeface(Typeface.DEFAULT_BOLD);
        }
        strokePaint.setTypeface(Typeface.DEFAULT_BOLD);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);

        subTextPaint = new Paint();
        subTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        subTextPaint.setAntiAlias(true);
    }

    private void drawIcon(@NonNull Canvas canvas, float x, float y) {
        if (icon != null) {
            // The icon rectangle is centered vertically on y and is as wide as the whole span, so
            // for iconHeight 30 and width 120 the bitmap is stretched into a 120 by 30 box.
            RectF rectF = new RectF(x, y - iconHeight / 2, x + width, y + iconHeight / 2);
            canvas.drawBitmap(icon, null, rectF, bitmapPaint);
        }
    }

    private void drawText(@NonNull Canvas canvas, float x, float y) {
        textPaint.setColor(color);
        textPaint.setTextSize(textSize);

        textPaint.setShadowLayer(3, 0, 0, Color.parseColor("#cc000000"));
        // Centers the text horizontally within the first iconHeight-wide square. Subtracting half
        // of ascent plus descent puts the text's middle on y, and iconHeight * 2 / 30 then shifts
        // it down 2px for a 30px icon.
        int textX = (int) ((iconHeight - textPaint.measureText(text)) / 2 + x);
        int textY = (int) (iconHeight * 2 / 30.0f + y - (textPaint.ascent() + textPaint.descent()) / 2);
        canvas.drawText(text, textX, textY, textPaint);
        // Outline drawn over the filled text at the same position
        strokePaint.setTextSize(textSize + 1);
        strokePaint.setColor(Color.parseColor("#6C0CC6"));
        strokePaint.setStrokeWidth(1.0f);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        // The position is measured with textPaint, not strokePaint, so the outline, one size
        // larger, starts at the same point as the filled text.
        int strokeX = (int) (x + (iconHeight - textPaint.measureText(text)) / 2);
        int strokeY = (int) (y + iconHeight * 2 / 30.0f - (textPaint.ascent() + textPaint.descent()) / 2);
        canvas.drawText(text, strokeX, strokeY, strokePaint);
    }

    private void drawSubText(@NonNull Canvas canvas, float x, float y) {
        subTextPaint.setColor(Color.WHITE);
        subTextPaint.setTextSize(subTextSize);

        // Shadow blur and offset scale with icon height: for a 30px icon the blur is 3 and the
        // downward offset 1.
        subTextPaint.setShadowLayer(3 * iconHeight / 30.0f, 0, iconHeight / 30.0f, Color.parseColor("#4d000000"));
        float subTextWith = subTextPaint.measureText(subText);
        // Centers the subtext in the space after the icon square, minus padding: with x 0,
        // iconHeight 30, width 120, padding 10 and a subtext 40 wide, it starts at 30 + (120 - 30
        // - 10 - 40) / 2 = 50.
        int subWith = (int) (x + iconHeight + (width - iconHeight - padding - subTextWith) / 2);

        canvas.drawText(subText, subWith, (int) (y + iconHeight * 1 / 30.0f - (subTextPaint.descent() + subTextPaint.ascent()) / 2), subTextPaint);
    }

    @Override
    public int measureWidth(@NonNull Paint paint, CharSequence text, int start, int end) {
        // Zero means unset, so a color of 0 also falls back to the host paint. Sizes and icon
        // height default to the paint's text size, and width to four icon heights: 14px text gives
        // width 56. The values are stored, so later calls with another paint keep the first ones.
        if (color == 0) {
            color = paint.getColor();
        }
        if (textSize == 0) {
            textSize = paint.getTextSize();
        }
        if (subTextSize == 0) {
            subTextSize = paint.getTextSize();
        }
        if (iconHeight == 0) {
            iconHeight = paint.getTextSize();
        }
        if (this.width == 0) {
            width = (iconHeight * 4.0f);
        }
        return (int) width;
    }

    @Override
    public SpannableString toSpannable() {
        SpannableString ret = super.toSpannable();
        // Sets an absolute text size of 1 over the span's first character.
        ret.setSpan(new AbsoluteSizeSpan(1), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ret;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // All three layers share the vertical middle of the line's top-bottom box. The icon is
        // drawn first so both texts land on top of it.
        float cY = (bottom + top) / 2f;
        drawIcon(canvas, x, cY);
        drawText(canvas, x, cY);
        drawSubText(canvas, x, cY);
    }

    public MedalSpan setColor(int color) {
        this.color = color;
        return this;
    }

    public MedalSpan setIcon(Bitmap icon) {
        this.icon = icon;
        return this;
    }

    public MedalSpan setIconHeight(float iconHeight) {
        this.iconHeight = iconHeight;
        return this;
    }

    public MedalSpan setWidth(float width) {
        this.width = width;
        return this;
    }

    public MedalSpan setText(String text) {
        this.text = text;
        return this;
    }

    public MedalSpan setTextSize(float textSize) {
        this.textSize = textSize;
        return this;
    }

    public MedalSpan setSubText(String subText) {
        this.subText = subText;
        return this;
    }

    public MedalSpan setPadding(float padding) {
        this.padding = padding;
        return this;
    }

    public MedalSpan setSubTextSize(float subTextSize) {
        this.subTextSize = subTextSize;
        return this;
    }

}
