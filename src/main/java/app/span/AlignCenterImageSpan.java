/*
 * Draws an image span centred on the vertical middle of its line, with two optional text labels
 * painted over the image. getSize reports the drawable's right bound as the width and rewrites the
 * font metrics so the line's ascent and descent cover the image, centred on the text's middle.
 * draw then translates the canvas so the drawable sits centred between the line's top and bottom.
 * Labels are drawn only when secondaryText is non-empty, and primaryText must then be set too. The
 * fluent setters only store fields that draw reads, so their call order does not matter.
 */
package app.span;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

import com.sysavik.commonlib.R;
import com.sysavik.lib_common.util.ScreenUtils;

import java.lang.ref.WeakReference;

import activity.ActivityStack;
import log.Logger;

/**
 * 提供居中对齐的图片Span
 * 通过WeakReference缓存Drawable
 * 让ImageSpan跟文字看起来是居中对齐的
 *
 * 覆盖 getSize 测量 span 的宽高，根据图片高度调整fm，使图片中线与文字中线对齐
 * 覆盖 draw 绘制图片，设置了副文字时再在图片上绘制主副文字
 */
public class AlignCenterImageSpan extends ImageSpan {

    /**
     * Painted over the image only when secondaryText is non-empty, centred across width.
     */
    private String primaryText;
    private float primaryTextSize;

    private String secondaryText;
    private float secondaryTextSize;

    /**
     * Horizontal extent over which primary text is centred; getSize ignores it and uses the
     * drawable bounds.
     */
    private float width;
    /**
     * Secondary text is centred on half this value from the image's left edge, then shifted right
     * by the d_3 dimension.
     */
    private float secondaryWidth;
    private float textGap;

    /**
     * primaryPaint fills the primary text and strokePaint outlines it; both use the bundled asset
     * font when it loads. secondaryPaint always uses the default bold face.
     */
    private Paint primaryPaint, secondaryPaint;
    private Paint strokePaint;

    /**
     * Each setter returns this for chaining; draw reads the values on every pass, so a later
     * change shows on the next redraw.
     */
    public AlignCenterImageSpan setWidth(float width) {
        this.width = width;
        return this;
    }

    public AlignCenterImageSpan setSecondaryWidth(float secondaryWidth) {
        this.secondaryWidth = secondaryWidth;
        return this;
    }

    public AlignCenterImageSpan setTextGap(float textGap) {
        this.textGap = textGap;
        return this;
    }

    public AlignCenterImageSpan setPrimaryText(String primaryText) {
        this.primaryText = primaryText;
        return this;
    }

    public AlignCenterImageSpan setSecondaryText(String secondaryText) {
        this.secondaryText = secondaryText;
        return this;
    }

    public AlignCenterImageSpan setPrimaryTextSize(float primaryTextSize) {
        this.primaryTextSize = primaryTextSize;
        return this;
    }

    public AlignCenterImageSpan setSecondaryTextSize(float secondaryTextSize) {
        this.secondaryTextSize = secondaryTextSize;
        return this;
    }

    /**
     * Cache for the drawable used by draw; getCachedDrawable refills it when the referent has been
     * cleared.
     */
    private WeakReference<Drawable> drawableRef;

    public AlignCenterImageSpan(@NonNull Drawable drawable) {
        super(drawable);
        // Assets come from the top activity; with none, or if loading the font throws, the paint
        // falls back to the default bold face.
        Activity activity = ActivityStack.getInstance().getTopActivity();
        primaryPaint = new Paint();
        if (activity != null) {
            try {
                primaryPaint.setTypeface(Typeface.createFromAsset(activity.getAssets(), "font/bebas_neue_num_eng.ttf"));
            } catch (Exception e) {
                Logger.e("AlignCenterImageSpan", "加载字体失败");
                primaryPaint.setTypeface(Typeface.DEFAULT_BOLD);
            }
        } else {
            primaryPaint.setTypeface(Typeface.DEFAULT_BOLD);
        }
        primaryPaint.setAntiAlias(true);
        strokePaint = new Paint();
        if (activity != null) {
            try {
                strokePaint.setTypeface(Typeface.createFromAsset(activity.getAssets(), "font/bebas_neue_num_eng.ttf"));
            } catch (Exception e) {
                Logger.e("AlignCenterImageSpan", "加载字体失败");
                strokePaint.setTypeface(Typeface.DEFAULT_BOLD);
            }
        } else {
            strokePaint.setTypeface(Typeface.DEFAULT_BOLD);
        }
        // STROKE style makes the second pass in drawPrimaryText draw only glyph outlines over the
        // filled text.
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        secondaryPaint = new Paint();
        secondaryPaint.setTypeface(Typeface.DEFAULT_BOLD);
        secondaryPaint.setAntiAlias(true);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getCachedDrawable();
        // Saved state is restored on both exits below, so the translate never leaks into later
        // spans.
        canvas.save();
        // Offset that centres the image between top and bottom, e.g. top 0, bottom 60 and image
        // height 40 give 30 - 20 = 10, so the image spans 10..50.
        float transY = (bottom + top) / 2f - (drawable.getBounds().bottom - drawable.getBounds().top) / 2f;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        // Without secondary text neither label is drawn, even when primaryText is set.
        if (secondaryText == null || secondaryText.isEmpty()) {
            canvas.restore();
            return;
        }
        // Line middle in the translated coordinates, i.e. half the image height; with the numbers
        // above 30 - 10 = 20.
        float middle = (bottom + top) / 2f - transY;
        drawPrimaryText(canvas, 0, middle);
        drawSecondaryText(canvas, 0 + secondaryWidth / 2, middle);
        canvas.restore();
    }

    private void drawPrimaryText(Canvas canvas, float ox, float oy) {
        primaryPaint.setColor(Color.WHITE);
        primaryPaint.setTextSize(primaryTextSize);
        primaryPaint.setShadowLayer(3f, 0f, 0f, Color.parseColor("#cc000000"));//bottom

        Paint.FontMetrics fontMetrics = primaryPaint.getFontMetrics();
        // Baseline offset that centres the glyph box on oy: ascent -28 and descent 8 give (28 - 8)
        // / 2 = 10, so the glyphs span oy-18..oy+18. The d_05 dimension then adds a small extra
        // downward shift.
        float fm_offset = (-fontMetrics.ascent - fontMetrics.descent) / 2f;
        oy += fm_offset + ScreenUtils.getDimenPx(R.dimen.d_05);
        primaryPaint.setShadowLayer(3f, 0f, 0f, Color.parseColor("#cc000000"));//bottom
        float textWidth = primaryPaint.measureText(primaryText);
        // Centres the text in width, e.g. width 100 and text width 40 give x = 30; the int cast
        // below snaps it to a whole pixel.
        float x = ox + (width - textWidth) / 2;
        canvas.drawText(primaryText, (int) x, oy, primaryPaint);

        // The outline pass comes after the fill so it sits on top. It is one unit larger, and its
        // x is taken from primaryPaint's measure, so both passes share the same origin.
        strokePaint.setTextSize(primaryTextSize + 1f);
        strokePaint.setColor(Color.parseColor("#6C0CC6"));
        strokePaint.setStrokeWidth(1);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        textWidth = primaryPaint.measureText(primaryText);
        x = ox + (width - textWidth) / 2;
        canvas.drawText(primaryText, (int) x, oy, strokePaint);
    }

    private void drawSecondaryText(Canvas canvas, float ox, float oy) {
        secondaryPaint.setColor(Color.WHITE);
        secondaryPaint.setTextSize(secondaryTextSize);
        secondaryPaint.setShadowLayer(3f, 0f, 0f, Color.parseColor("#4d000000"));
        float textWidth = secondaryPaint.measureText(secondaryText);
        // Centres the text on ox and then shifts it right by d_3, e.g. ox 50 and text width 20
        // give 40 + d_3.
        float x = ox - textWidth / 2 + ScreenUtils.getDimenPx(R.dimen.d_3);
        Paint.FontMetrics fontMetrics = secondaryPaint.getFontMetrics();
        float fm_offset = (-fontMetrics.ascent - fontMetrics.descent) / 2f;
        oy += fm_offset + ScreenUtils.getDimenPx(R.dimen.d_05);
        canvas.drawText(secondaryText, x, oy, secondaryPaint);
    }

    /**
     * Returns the weakly held drawable, falling back to getDrawable and rewrapping it when the
     * reference is missing or cleared.
     */
    private Drawable getCachedDrawable() {
        Drawable drawable = null;
        if (drawableRef != null) {
            drawable = drawableRef.get();
        }
        if (drawable == null) {
            drawable = getDrawable();
            drawableRef = new WeakReference<>(drawable);
        }
        return drawable;
    }

    // 改变span中文字与图片的对齐方式，通过重新计算文字与图片的高度
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The width and height come from the drawable's bounds, so these must already be set, as
        // ScaledResourceDrawable does.
        Drawable drawable = getDrawable();
        Rect imageRect = drawable.getBounds();

        if (fm != null) {
            Paint.FontMetricsInt paintFm = paint.getFontMetricsInt();
            // 文字高度
            int textHeight = paintFm.descent - paintFm.ascent;
            // 图片高度
            int imgHeight = imageRect.bottom - imageRect.top;
            // 文字中线相对基线的位置
            int topToMiddle = paintFm.ascent + textHeight / 2;

            // Centres the image on the text middle: ascent -30 and descent 10 give textHeight 40
            // and topToMiddle -10, so a 60px image sets top/ascent to -40 and bottom/descent to
            // 20. Odd heights lose a pixel to integer division.
            fm.top = fm.ascent = topToMiddle - imgHeight / 2;
            fm.bottom = fm.descent = topToMiddle + imgHeight / 2;
        }

        // Equals the image width when the bounds start at left 0.
        return imageRect.right;
    }
}
