/*
 * Draws one row of a vertical timeline by hand in onDraw: a dashed vertical connector above and
 * below a status icon, with a title and an optional date to its right. Positions come from fixed
 * dimension resources measured from the top left, not from the view's measured size. The setters
 * only store values and never invalidate, so callers such as SigningTypeLayout must redraw the
 * view after changing them.
 */
package com.sysavik.lib_showme.view.widget.signing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_showme.R;

public class SigningTypeView extends View {
    private Paint bitmapPaint;
    private Paint titlePaint;
    private Paint datePaint;
    private Paint linePaint;
    private Path linePath;
    private Rect textBounds;
    private Bitmap bitmap;
    private String title;
    private String date;
    /**
     * A color resource id, not a color value; onDraw resolves it each time it draws the title.
     */
    private int titleColor = R.color.c97979C;
    /**
     * Both connector halves are drawn unless turned off; SigningTypeLayout turns off the outer
     * half on the first and last rows.
     */
    private boolean showTopLine = true;
    private boolean showBottomLine = true;
    private boolean titleBold = true;

    public SigningTypeView(Context context) {
        this(context, null);
    }

    public SigningTypeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SigningTypeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Creates all paints, the path and the rect once at construction, so onDraw allocates none of
     * them. The title paint gets its color and bold flag on each draw, while the date and line
     * colors are fixed here.
     */
    private void initPaints() {
        titlePaint = new Paint();
        titlePaint.setStyle(Paint.Style.FILL);
        titlePaint.setTextSize(ScreenUtils.getDimension(R.dimen.s_15));
        titlePaint.setAntiAlias(true);

        datePaint = new Paint();
        datePaint.setColor(getResources().getColor(R.color.c97979C));
        datePaint.setStyle(Paint.Style.FILL);
        datePaint.setTextSize(ScreenUtils.getDimension(R.dimen.s_11));
        datePaint.setAntiAlias(true);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(getResources().getColor(R.color.c56575F));
        linePaint.setStrokeWidth(ScreenUtils.dp2px(1.5f));
        // Dash pattern: a dash d_3 long followed by a gap d_2 long, starting at phase 0.
        linePaint.setPathEffect(new DashPathEffect(new float[]{ScreenUtils.getDimensionPixel(R.dimen.d_3), ScreenUtils.getDimensionPixel(R.dimen.d_2)}, 0));

        bitmapPaint = new Paint();
        bitmapPaint.setStrokeWidth(3);
        bitmapPaint.setStyle(Paint.Style.FILL);
        bitmapPaint.setAntiAlias(true);

        linePath = new Path();
        textBounds = new Rect();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showTopLine) {
            linePath.reset();
            // The top connector runs at x = d_9 from the top edge down to d_19, where the icon
            // starts.
            linePath.moveTo(ScreenUtils.getDimensionPixel(R.dimen.d_9), 0);
            linePath.lineTo(ScreenUtils.getDimensionPixel(R.dimen.d_9), ScreenUtils.getDimensionPixel(R.dimen.d_19));
            // linePath is reset before each segment, so only the current segment is drawn.
            canvas.drawPath(linePath, linePaint);
        }

        // The icon's top-left corner is at (0, d_19); with no icon set, only the lines and text
        // appear.
        if (bitmap != null)
            canvas.drawBitmap(bitmap, 0, ScreenUtils.getDimensionPixel(R.dimen.d_19), bitmapPaint);

        if (showBottomLine) {
            linePath.reset();
            // The bottom connector runs at the same x, from d_38 down to d_57.
            linePath.moveTo(ScreenUtils.getDimensionPixel(R.dimen.d_9), ScreenUtils.getDimensionPixel(R.dimen.d_38));
            linePath.lineTo(ScreenUtils.getDimensionPixel(R.dimen.d_9), ScreenUtils.getDimensionPixel(R.dimen.d_57));
            canvas.drawPath(linePath, linePaint);
        }


        // The title baseline sits at (d_30, d_32) and the date baseline below it at d_48; a null
        // or empty string skips that text.
        if (!TextUtils.isEmpty(title)) {
            titlePaint.setColor(getResources().getColor(titleColor));
            titlePaint.setFakeBoldText(titleBold);
            canvas.drawText(title, ScreenUtils.getDimensionPixel(R.dimen.d_30), ScreenUtils.getDimensionPixel(R.dimen.d_32), titlePaint);
        }

        if (!TextUtils.isEmpty(date)) {
            datePaint.getTextBounds(date, 0, date.length(), textBounds);
            canvas.drawText(date, ScreenUtils.getDimensionPixel(R.dimen.d_30), ScreenUtils.getDimensionPixel(R.dimen.d_48), datePaint);
        }
    }

    public void setDate(String date) {
        this.date = date;
    }
    public void setResBitmap(int res) {
        // Decodes a new bitmap from the drawable resource on every call.
        this.bitmap = BitmapFactory.decodeResource(getResources(), res);
    }
    public void setShowBottomLine(boolean showBottomLine) {
        this.showBottomLine = showBottomLine;
    }
    public void setShowTopLine(boolean showTopLine) {
        this.showTopLine = showTopLine;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public void setTitleBold(boolean titleBold) {
        this.titleBold = titleBold;
    }
    /**
     * Takes a color resource id, the same kind as the default value.
     */
    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }
}
