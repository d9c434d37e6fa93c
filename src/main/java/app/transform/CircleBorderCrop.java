/*
 * A Glide bitmap transformation that crops images to a circle and, when a border is configured,
 * strokes a ring on top. A border exists only while paint is non-null, and both constructors and
 * setBorder keep paint, width and color in step. The cache key, equals and hashCode cover width
 * and color, so calling setBorder changes how the instance is identified.
 */
package app.transform;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.sysavik.lib_common.util.ScreenUtils;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

import activity.AppContext;

public class CircleBorderCrop extends BitmapTransformation {
    private static final byte[] ID_BYTES = "CircleBorderCrop1".getBytes(Charset.forName("UTF-8"));
    private int borderWidth;
    private int borderColor;
    /**
     * Null means no border is drawn.
     */
    private Paint paint;

    public CircleBorderCrop() {
        this.borderWidth = 0;
        this.borderColor = 0;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Two 4-byte ints, width then color, fill the 8-byte buffer.
        messageDigest.update(ByteBuffer.allocate(8).putInt(this.borderWidth).putInt(this.borderColor).array());
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap bitmap, int outWidth, int outHeight) {
        Paint paint = this.paint;
        // Without a border, the plain circle crop is the whole result.
        if (paint == null) {
            return TransformationUtils.circleCrop(pool, bitmap, outWidth, outHeight);
        }
        Bitmap cropped = TransformationUtils.circleCrop(pool, bitmap, outWidth, outHeight);
        Canvas canvas = new Canvas(cropped);
        // Half the cropped width serves as both centre coordinate and radius; for a 200-pixel
        // bitmap and a 4-pixel border, the ring is drawn at radius 98.
        float width = (cropped.getWidth() * 1.0f) / 2.0f;
        // Inset by half the stroke so the border stays inside the bitmap
        canvas.drawCircle(width, width, width - ((this.borderWidth * 1.0f) / 2.0f), paint);
        return cropped;
    }

    public int getBorderWidth() {
        return this.borderWidth;
    }

    public int getBorderColor() {
        return this.borderColor;
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof CircleBorderCrop) && ((CircleBorderCrop) obj).getBorderWidth() == getBorderWidth() && ((CircleBorderCrop) obj).getBorderColor() == getBorderColor();
    }

    /**
     * A zero color or zero width clears both fields and drops any paint already created.
     */
    public void setBorder(int color, int width) {
        // This reset nulls the paint, so transform falls back to a plain crop.
        if (color == 0 || width == 0) {
            this.borderWidth = 0;
            this.borderColor = 0;
            this.paint = null;
            return;
        }
        this.borderWidth = width;
        this.borderColor = color;
        // A fresh paint is built on each call, stroking the given width and color with
        // antialiasing.
        Paint paint = new Paint();
        this.paint = paint;
        paint.setAntiAlias(true);
        this.paint.setColor(this.borderColor);
        this.paint.setStrokeWidth(this.borderWidth);
        this.paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public int hashCode() {
        // A constant hash shared by all instances stays consistent with equals.
        return 882964421;
    }

    /**
     * A zero resource id on either side leaves paint null, so no border is drawn.
     */
    public CircleBorderCrop(@ColorRes int colorRes, @DimenRes int dimenRes) {
        if (colorRes == 0 || dimenRes == 0) {
            this.borderWidth = 0;
            this.borderColor = 0;
            return;
        }
        // The resource ids are resolved once here, so the key and equals compare the resolved
        // width and color rather than the ids.
        this.borderWidth = ScreenUtils.getDimen(dimenRes);
        this.borderColor = AppContext.getContext().getResources().getColor(colorRes);
        Paint paint = new Paint();
        this.paint = paint;
        paint.setAntiAlias(true);
        this.paint.setColor(this.borderColor);
        this.paint.setStrokeWidth(this.borderWidth);
        this.paint.setStyle(Paint.Style.STROKE);
    }
}
