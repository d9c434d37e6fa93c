/*
 * Paints a medal badge: an icon bitmap, a title over its left part and a subtitle in the remaining
 * area, cut to 60% of the icon width with "...". measureWidth fills every size or colour left at 0
 * from the line paint and returns the icon width. Drawing reads those filled values, so measuring
 * has to happen first. toSpannable adds a 1px absolute size to the placeholder on top of
 * BadgeSpan's spans.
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

/**
 * 粉丝勋章
 */
public class MedalTagSpan extends BadgeSpan {

    private Bitmap icon;
    private Paint iconPaint;

    /**
     * 0 means derive in measureWidth: height from the paint's text size, width as four times the
     * height.
     */
    private float iconWidth, iconHeight;

    private float titleSize;
    private String title;
    /**
     * Applies to the title only; the subtitle is always white.
     */
    private int textColor;

    private float subtitleSize;
    private String subtitle;
    /**
     * Subtracted from the subtitle's area before the subtitle is centred in it.
     */
    private float trailingSpace;    //拖尾占位空间
    private Paint titlePaint, subtitlePaint;

    /**
     * The title tries the asset font and falls back to the default bold face; the subtitle always
     * uses the default bold face.
     */
    public MedalTagSpan() {
        iconPaint = new Paint();
        iconPaint.setAntiAlias(true);
        titlePaint = new Paint();
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            try {
                titlePaint.setTypeface(Typeface.createFromAsset(activity.getAssets(), "font/bebas_neue_num_eng.ttf"));
            } catch (Exception e) {
                Logger.e("MedalTag", "加载字体失败");
                titlePaint.setTypeface(Typeface.DEFAULT_BOLD);
            }
        } else {
            titlePaint.setTypeface(Typeface.DEFAULT_BOLD);
        }
        titlePaint.setAntiAlias(true);
        subtitlePaint = new Paint();
        subtitlePaint.setTypeface(Typeface.DEFAULT_BOLD);
        subtitlePaint.setAntiAlias(true);
    }

    private void drawIcon(@NonNull Canvas canvas, float x, float middle) {
        if (icon != null) {
            // Stretches the bitmap to iconWidth by iconHeight, left-aligned at x and centred on
            // the middle.
            RectF rectF = new RectF(x, middle - iconHeight / 2f,
                    x + iconWidth, middle + iconHeight / 2f);
            canvas.drawBitmap(icon, null, rectF, iconPaint);
        }
    }

    private void drawTitle(@NonNull Canvas canvas, float x, float middle) {
        titlePaint.setColor(textColor);
        titlePaint.setTextSize(titleSize);
        float textWidth = titlePaint.measureText(title);
        // E.g. iconHeight 30 and title width 12 give 18 / 1.65 ≈ 10.9, truncated to x + 10 at draw
        // time.
        double left = x + (iconHeight - textWidth) / 1.65;  //强行排一个舒适的位置
        // Centres the glyph box on the middle, then pushes it down by 2/30 of the icon height,
        // i.e. 2px for a 30px icon.
        float textStart = middle + iconHeight * 2f / 30f - (titlePaint.ascent() + titlePaint.descent()) / 2;
        canvas.drawText(title, (int) left, (int) textStart, titlePaint);
    }

    private void drawSubtitle(@NonNull Canvas canvas, float x, float middle) {
        subtitlePaint.setColor(Color.WHITE);
        subtitlePaint.setTextSize(subtitleSize);
        // Shadow radius and offset scale with the icon: a 30px icon gives radius 3 and a 1px
        // downward offset.
        subtitlePaint.setShadowLayer(3f * iconHeight / 30f, 0f, iconHeight / 30f, Color.parseColor("#4d000000"));
        // E.g. iconWidth 120 caps the subtitle at 72.
        float maxWidth = iconWidth * 0.6f;
        float subtitleTotalWidth = subtitlePaint.measureText(subtitle);
        float subtitleWidth = Math.min(subtitleTotalWidth, maxWidth);
        // Centres the subtitle between x + iconHeight and x + iconWidth - trailingSpace; iconWidth
        // 120, iconHeight 30, trailing 10 and width 40 give left = x + 50.
        float left = x + iconHeight + (iconWidth - iconHeight - trailingSpace - subtitleWidth) / 2;
        float textStart = middle + iconHeight * 1f / 30f - (subtitlePaint.ascent() + subtitlePaint.descent()) / 2;
        if (subtitleTotalWidth > maxWidth) {
            try {
                // Counts the characters that fit in maxWidth, then swaps the last three for "...",
                // e.g. 10 fitting characters become 7 plus "...".
                int count = subtitlePaint.breakText(subtitle, 0, subtitle.length(), true, maxWidth, null);
                String resultText = subtitle.substring(0, count - 3) + "...";
                canvas.drawText(resultText, (int) left, (int) textStart, subtitlePaint);
            } catch (Exception e) {
                // 可容纳字符不足3个时截取会越界，此时直接绘制原文
                Logger.e("MedalSpan", "粉丝勋章裁剪错误 " + e.getMessage());
                canvas.drawText(subtitle, (int) left, (int) textStart, subtitlePaint);
            }
        } else {
            canvas.drawText(subtitle, (int) left, (int) textStart, subtitlePaint);
        }
    }

    @Override
    public int measureWidth(Paint paint, CharSequence text, int start, int end) {
        // Each zero field is filled once and kept, so later measures reuse the first paint's
        // values; text size 30 gives iconHeight 30 and returns 120.
        if (textColor == 0) {
            textColor = paint.getColor();
        }
        if (titleSize == 0) {
            titleSize = paint.getTextSize();
        }
        if (subtitleSize == 0) {
            subtitleSize = paint.getTextSize();
        }
        if (iconHeight == 0) {
            iconHeight = paint.getTextSize();
        }
        if (iconWidth == 0) {
            iconWidth = iconHeight * 4;
        }
        return (int) iconWidth;
    }

    @Override
    public SpannableString toSpannable() {
        // Keeps the badge and optional click spans from BadgeSpan and adds the size span on the
        // same character.
        SpannableString spannableString = super.toSpannable();
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(1);
        spannableString.setSpan(sizeSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // Drawn in order icon, title, subtitle, so the texts sit on top of the bitmap.
        float middle = (top + bottom) / 2f;
        drawIcon(canvas, x, middle);
        drawTitle(canvas, x, middle);
        drawSubtitle(canvas, x, middle);
    }

    public MedalTagSpan setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public MedalTagSpan setIcon(Bitmap icon) {
        this.icon = icon;
        return this;
    }

    public MedalTagSpan setIconHeight(float iconHeight) {
        this.iconHeight = iconHeight;
        return this;
    }

    public MedalTagSpan setIconWidth(float iconWidth) {
        this.iconWidth = iconWidth;
        return this;
    }

    public MedalTagSpan setTitle(String title) {
        this.title = title;
        return this;
    }

    public MedalTagSpan setTitleSize(float titleSize) {
        this.titleSize = titleSize;
        return this;
    }

    public MedalTagSpan setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public MedalTagSpan setTrailingSpace(float trailingSpace) {
        this.trailingSpace = trailingSpace;
        return this;
    }

    public MedalTagSpan setSubtitleSize(float subtitleSize) {
        this.subtitleSize = subtitleSize;
        return this;
    }
}
