/*
 * Paints a level tag badge: a stretched background bitmap or rounded colour rectangle, then an
 * optional square icon, then the text centred in a fixed-width slot. measureWidth computes
 * totalWidth and applies textColor and textSize to textPaint, and draw relies on both, so
 * measuring has to happen before drawing. The setters only store values; changes to widths show up
 * after the next measure.
 */
package app.span;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

import androidx.annotation.NonNull;

import activity.ActivityStack;
import log.Logger;

/**
 * 等级标签Span
 */
public class LevelTagSpan extends BadgeSpan {

    /**
     * Height of the background, centred on the line middle; corner radius is half of it.
     */
    private float height;
    private Bitmap background;
    private Bitmap icon;

    /**
     * Used as both width and height of the icon, and reserved before the text even when no icon is
     * set.
     */
    private float iconWidth;

    private float leftPadding;  //图标左边的间距
    private float rightPadding; //图标右边的间距
    private int textColor;
    private float textSize;
    private String text;

    /**
     * Text is centred in this slot; wider text spills evenly past both ends.
     */
    private float contentWidth; //文字固定宽度，为了视觉效果的稳定好看，保证文字会占满固定宽度，
    /**
     * Computed only in measureWidth and read by drawBackground.
     */
    private float totalWidth;   //标签总宽度

    private Paint backgroundPaint, textPaint;

    /**
     * Passing true always uses the default bold face; false tries the asset font with a bold
     * fallback. The flag must not be null, since it is unboxed here.
     */
    public LevelTagSpan(String text,Boolean useDefaultTypeface) {
        this.text = text;
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);

        textPaint = new Paint();
        if (!useDefaultTypeface){
            Activity activity = ActivityStack.getInstance().getTopActivity();
            if (activity != null) {
                try {
                    textPaint.setTypeface(Typeface.createFromAsset(activity.getAssets(), "font/bebas_neue_num_eng.ttf"));
                } catch (Exception e) {
                    Logger.e("LevelTag", "加载字体失败");
                    textPaint.setTypeface(Typeface.DEFAULT_BOLD);
                }
            } else {
                textPaint.setTypeface(Typeface.DEFAULT_BOLD);
            }
        }else {
            textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        }

        textPaint.setAntiAlias(true);
    }

    /**
     * Same setup as passing false to the other constructor.
     */
    public LevelTagSpan(String text) {
        this.text = text;
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        textPaint = new Paint();
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            try {
                textPaint.setTypeface(Typeface.createFromAsset(activity.getAssets(), "font/bebas_neue_num_eng.ttf"));
            } catch (Exception e) {
                Logger.e("LevelTag", "加载字体失败");
                textPaint.setTypeface(Typeface.DEFAULT_BOLD);
            }
        } else {
            textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        }
        textPaint.setAntiAlias(true);

    }

    /**
     * Fills x..x+totalWidth horizontally and middle±height/2 vertically; radii of height/2 give
     * fully rounded ends, e.g. height 40 gives radius 20.
     */
    private void drawBackground(@NonNull Canvas canvas, float x, float middle) {
        float r1 = height / 2f;
        float r2 = height / 2f;
        RectF rectF = new RectF(x, middle - r1, x + totalWidth, middle + r2);
        if (background != null) {
            int setFlags = Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG;
            // Sets anti-aliasing and bitmap filtering on the canvas itself, smoothing the
            // stretched bitmap.
            PaintFlagsDrawFilter paintFlagsDrawfilter = new PaintFlagsDrawFilter(0, setFlags);
            canvas.setDrawFilter(paintFlagsDrawfilter);
            canvas.drawBitmap(background, null, rectF, backgroundPaint);
        } else if (backgroundColor != 0) {
            backgroundPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            backgroundPaint.setColor(backgroundColor);
            canvas.drawRoundRect(rectF, r1, r2, backgroundPaint);
        }
    }

    private void drawIcon(@NonNull Canvas canvas, float x, float middle) {
        if (icon != null) {
            // Square of side iconWidth, starting leftPadding from x and centred on the middle.
            RectF rectF = new RectF(x + leftPadding, middle - iconWidth / 2f,
                    x + iconWidth + leftPadding, middle + iconWidth / 2f);
            canvas.drawBitmap(icon, null, rectF, backgroundPaint);
        }
    }

    private void drawText(@NonNull Canvas canvas, float x, float middle) {

        float textWidth = textPaint.measureText(text);
        // Centres the text in the slot after the icon, e.g. iconWidth 20, contentWidth 60 and text
        // width 30 give left = x + 35.
        float left = x + iconWidth + (contentWidth - textWidth) / 2;

        /*这里需要把文字画在bitmap的宽度范围中*/
        Rect rect = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), rect);
        // Centres the actual glyph ink rather than the font box: bounds top -20 and bottom 0 put
        // the baseline at middle + 10.
        float textStart = middle - (rect.top + rect.bottom) / 2;

        canvas.drawText(text, (int) left, (int) textStart, textPaint);
    }


    /**
     * Fill colour for the rounded rectangle, used only when no background bitmap is set.
     */
    private int backgroundColor;

    @Override
    public int measureWidth(Paint paint, CharSequence text, int start, int end) {
        // Sets textPaint's colour and size here rather than in drawText, so draw uses whatever was
        // applied at the last measure.
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);

        // E.g. paddings 4 and 4, icon 20 and content 60 give 88, which the int cast then
        // truncates.
        totalWidth = leftPadding + rightPadding + iconWidth + contentWidth;

        return (int) totalWidth;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        float middle = (top + bottom) / 2f;

        // Drawn in order background, icon, text, so each layer paints over the previous one.
        drawBackground(canvas, x, middle);

        drawIcon(canvas, x, middle);

        drawText(canvas, x, middle);
    }

    public LevelTagSpan setBackground(Bitmap background) {
        this.background = background;
        return this;
    }

    public LevelTagSpan setHeight(float height) {
        this.height = height;
        return this;
    }

    public LevelTagSpan setIcon(Bitmap icon) {
        this.icon = icon;
        return this;
    }

    public LevelTagSpan setIconWidth(float iconWidth) {
        this.iconWidth = iconWidth;
        return this;
    }

    public LevelTagSpan setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public LevelTagSpan setTextSize(float textSize) {
        this.textSize = textSize;
        return this;
    }

    public LevelTagSpan setContentWidth(float contentWidth) {
        this.contentWidth = contentWidth;
        return this;
    }

    public LevelTagSpan setRightPadding(float rightPadding) {
        this.rightPadding = rightPadding;
        return this;
    }
}
