/*
 * Callback that receives a cropped image's URI with its crop edges, or the error.
 */
package app.callbacks;

import android.net.Uri;

import androidx.annotation.NonNull;

public interface CropCallback {
  void onCropped(@NonNull Uri imageUri, int left, int top, int right, int bottom);
  void onError(@NonNull Throwable error);
}
