/*
 * Contract for decoding an image by region: decodeBounds reads a source by Context and Uri and
 * returns a Point, while decodeRegion takes only a Rect and a sample size and returns a Bitmap.
 */
package image.decode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

public interface RegionDecoder {

    Point decodeBounds(Context context, Uri source) throws Exception;

    Bitmap decodeRegion(Rect rect, int sampleSize);

    boolean isReady();

    void recycle();
}
