/*
 * Listener that receives the crop rectangle, as a RectF, when it changes.
 */
package app.callbacks;

import android.graphics.RectF;

public interface CropRectListener {
  void onRectChanged(RectF bitmapRect);
}
