/*
 * A Glide bitmap transformation that blurs each image through BlurUtils with a stored radius and
 * down-sampling factor. Its cache key, equals and hashCode make Glide treat two instances with the
 * same pair of values as one transformation.
 */
package app.transform;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.sysavik.lib_common.util.BlurUtils;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

import activity.AppContext;

public class BlurTransform extends BitmapTransformation {
    private static final byte[] ID_BYTES = "BlurTransform1".getBytes(Charset.forName("UTF-8"));
    private float blurRadius;
    private float downSampling;

    public BlurTransform(float blurRadius, float downSampling) {
        this.blurRadius = blurRadius;
        this.downSampling = downSampling;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The fixed id, the radius and the down-sampling values all go into the disk cache key.
        messageDigest.update(ID_BYTES);
        // The buffer holds two 4-byte floats, radius first, so 8 bytes are enough.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(blurRadius).putFloat(downSampling).array());
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap bitmap, int outWidth, int outHeight) {
        // The pool and the target size are ignored; blurring uses the application context.
        return BlurUtils.blurBitmap(AppContext.getContext(), bitmap, this.blurRadius, this.downSampling);
    }

    public float getBlurRadius() {
        return this.blurRadius;
    }

    public float getDownSampling() {
        return this.downSampling;
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof BlurTransform) && ((BlurTransform) obj).getBlurRadius() == getBlurRadius() && ((BlurTransform) obj).getDownSampling() == getDownSampling();
    }

    @Override
    public int hashCode() {
        // Every instance shares one hash, which stays consistent with equals because equal
        // instances hash alike.
        return -1134705108;
    }
}
