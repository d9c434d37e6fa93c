/*
 * Contract for decoding a whole Bitmap from a Uri with a Context; implementations may throw any
 * exception.
 */
package image.decode;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public interface BitmapDecoder {

    Bitmap decodeBitmap(Context context, Uri bitmapUri) throws Exception;

}
