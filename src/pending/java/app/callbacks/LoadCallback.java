/*
 * Callback for loading an image. It receives the decoded bitmap, crop options, source URI and an
 * optional masked URI, or the failure.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import crop.CropOptions;

public interface LoadCallback {
  void onLoaded(@NonNull Bitmap bitmap, @NonNull CropOptions cropOptions, @NonNull Uri sourceUri,
      @Nullable Uri maskedUri);

  void onFailure(@NonNull Exception error);
}
