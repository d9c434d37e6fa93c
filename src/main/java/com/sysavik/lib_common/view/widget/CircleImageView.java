/*
 * Clips the image to a centered circle whose diameter is the view's shorter side, then may draw a
 * ring inside that circle. The ring's width is the paint's stroke width set by setBorderWidth. Its
 * color comes from a resource default unless setBorderColor was called first.
 */
package com.sysavik.lib_common.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.sysavik.commonlib.R;

/** ImageView whose content is cut to the largest circle that fits the view (avatars). */
public class CircleImageView extends AppCompatImageView {

    private final Path clip = new Path();

    /** Ring drawn inside the circle's edge (e.g. a selected seat); 0 draws none. */
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Keeps a color given to setBorderColor from being replaced by the default when the width is
     * set afterwards.
     */
    private boolean borderColorSet;

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clip.reset();
        clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // Save and restore limit the clip to the image, so the ring is drawn without it.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
        float border = borderPaint.getStrokeWidth();
        if (border > 0) {
            // Subtracting half the stroke puts the ring's outer edge on the circle: a 100 px view
            // with border 4 draws at radius 48 and covers 46 to 50.
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f - border / 2f, borderPaint);
        }
    }

    public void setBorderWidth(int borderWidth) {
        borderPaint.setStyle(Paint.Style.STROKE);
        if (!borderColorSet) {
            borderPaint.setColor(getResources().getColor(R.color.cFD085E));
        }
        borderPaint.setStrokeWidth(borderWidth);
        invalidate();
    }

    /** Recolours the border ring (e.g. transparent for the placeholder avatar). */
    public void setBorderColor(int borderColor) {
        borderColorSet = true;
        borderPaint.setColor(borderColor);
        invalidate();
    }
}
