/*
 * A Glide bitmap transformation that centre-crops each image to the target size and then rounds
 * its corners with a fixed radius. It uses the name of Glide's RoundedCorners as its id string and
 * mixes the radius into its cache key and hash.
 */
package app.transform;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;

public class RoundedCornersTransform extends BitmapTransformation {
    private static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.RoundedCorners".getBytes(com.bumptech.glide.load.Key.CHARSET);
    private final int roundingRadius;

    public RoundedCornersTransform(int roundingRadius) {
        // A zero or negative radius fails here with an IllegalArgumentException.
        Preconditions.checkArgument(roundingRadius > 0, "roundingRadius must be greater than 0.");
        this.roundingRadius = roundingRadius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.roundingRadius).array());
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap bitmap, int outWidth, int outHeight) {
        // Cropping first means the corners are rounded on the final output size.
        return TransformationUtils.roundedCorners(pool, TransformationUtils.centerCrop(pool, bitmap, outWidth, outHeight), this.roundingRadius);
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof RoundedCornersTransform) && this.roundingRadius == ((RoundedCornersTransform) obj).roundingRadius;
    }

    @Override
    public int hashCode() {
        // Combines a fixed seed with the radius hash, so equal radii give equal hashes.
        return Util.hashCode(-569625254, Util.hashCode(this.roundingRadius));
    }
}
