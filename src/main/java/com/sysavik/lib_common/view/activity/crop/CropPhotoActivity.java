/*
 * onCreate reads a PictureConfig from the intent, decodes the input photo and builds the whole UI
 * in code, as a full-screen CropView with a bottom bar holding the two buttons. CropView keeps one
 * Matrix that maps bitmap pixels to view coordinates. onSizeChanged first sets it so the photo
 * covers the frame. Pinch and drag then post-concatenate onto it, each followed by
 * keepFrameCovered. crop() maps the frame back through the inverse matrix, and save() writes that
 * part as JPEG.
 */
package com.sysavik.lib_common.view.activity.crop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.io.FileOutputStream;
import java.io.IOException;

import media.config.PictureConfig;

/**
 * Crops a picked photo: the photo is moved and zoomed under a fixed frame (square, or
 * height = width * ratio; widthRatio narrows the frame to that part of the screen width). OK writes
 * the framed part to the output path and returns the params as "CropPhotoResult"; cancel returns
 * RESULT_CANCELED.
 */
public class CropPhotoActivity extends Activity {

    private PictureConfig params;
    private CropView cropView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives null and ends the activity as cancelled below.
        params = (PictureConfig) getIntent().getSerializableExtra("CROP_PARAMS");
        // decodeFile returns null for an unreadable path, which also takes the cancel path.
        Bitmap bitmap = params == null ? null : decode(params.getInputPath(), params.getExifOrientation());
        if (bitmap == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        cropView = new CropView(this, bitmap, params.getWidthRatio(), params.getRatio());
        LinearLayout bar = new LinearLayout(this);
        Button cancel = new Button(this);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> save());
        // A width of 0 with weight 1 on each button splits the bar into two equal halves.
        bar.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(ok, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        root.addView(cropView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        root.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(root);
    }

    /** Samples large photos down to about 2048 px and turns them upright (degrees). */
    private static Bitmap decode(String path, int rotation) {
        // The first pass reads only the image size and allocates no pixels.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // inSampleSize doubles until the longer side fits. For example, 4000 px gives 4000 and
        // then 2000, so a 4000x3000 photo decodes at 2000x1500. The division is integer division.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 2048) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // The modulo covers 0, 360 and -360 alike, so those decoded bitmaps are returned without a
        // copy.
        if (bitmap == null || rotation % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        // This makes a rotated copy with filtering. For 90 or 270 degrees the width and height are
        // swapped.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private void save() {
        // The crop comes from the decoded bitmap, so a sampled-down photo also gives a
        // sampled-down crop.
        Bitmap cropped = cropView.crop();
        try (FileOutputStream out = new FileOutputStream(params.getOutputPath())) {
            // Quality 95. A false return from compress is turned into an exception so that it
            // takes the same cancel path as a failed open or write.
            if (!cropped.compress(Bitmap.CompressFormat.JPEG, 95, out)) {
                throw new IOException("JPEG compression failed");
            }
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // The result carries the same params object that came in. The cropped image itself is at
        // its output path.
        setResult(RESULT_OK, new Intent().putExtra("CropPhotoResult", params));
        finish();
    }

    static class CropView extends View {
        private final Bitmap bitmap;
        private final float widthRatio;
        private final float ratio;
        /**
         * This matrix maps bitmap pixels to view coordinates. Drawing, the clamp and the crop all
         * read it.
         */
        private final Matrix matrix = new Matrix();
        /**
         * The frame is in view coordinates and is fixed once onSizeChanged has set it.
         */
        private final RectF frame = new RectF();
        private final Paint maskPaint = new Paint();
        private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final ScaleGestureDetector scaleDetector;
        /**
         * lastX and lastY hold the last position of the pointer that drives dragging. They are
         * updated on every event that moves or hands over that pointer.
         */
        private float lastX;
        private float lastY;

        CropView(Context context, Bitmap bitmap, float widthRatio, float ratio) {
            super(context);
            this.bitmap = bitmap;
            this.widthRatio = widthRatio;
            this.ratio = ratio;
            // Semi-transparent black, which onDraw uses to dim everything outside the frame.
            maskPaint.setColor(0x99000000);
            framePaint.setColor(Color.WHITE);
            framePaint.setStyle(Paint.Style.STROKE);
            // The stroke is 2 dp, converted to pixels with the screen density.
            framePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
            scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    // The scale is applied about the pinch focus and then clamped. Zooming out
                    // therefore stops when the photo just covers the frame.
                    matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                    keepFrameCovered();
                    return true;
                }
            });
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            // A widthRatio outside (0, 1] means full width. For example, with w 1080 and
            // widthRatio 0.8 the frame is 864 wide, and a ratio of 1.5 makes it 1296 tall, capped
            // at h.
            float frameWidth = w * (widthRatio > 0 && widthRatio <= 1 ? widthRatio : 1f);
            float frameHeight = Math.min(frameWidth * (ratio > 0 ? ratio : 1f), h);
            frame.set((w - frameWidth) / 2, (h - frameHeight) / 2, (w + frameWidth) / 2, (h + frameHeight) / 2);
            // Taking the larger factor makes the photo cover the frame in both directions. For
            // example, a 2000x1500 photo under an 864x864 frame gives max(0.432, 0.576) = 0.576,
            // so the photo is shown at 1152x864.
            float scale = Math.max(frame.width() / bitmap.getWidth(), frame.height() / bitmap.getHeight());
            matrix.setScale(scale, scale);
            // This centers the scaled photo on the center of the frame.
            matrix.postTranslate(frame.centerX() - bitmap.getWidth() * scale / 2, frame.centerY() - bitmap.getHeight() * scale / 2);
        }

        /** The photo may not be zoomed or moved so far that the frame shows anything outside it. */
        private void keepFrameCovered() {
            // These are the photo's current bounds in view coordinates.
            RectF shown = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            matrix.mapRect(shown);
            if (shown.width() < frame.width() || shown.height() < frame.height()) {
                // The grow factor is the smallest that makes both sides reach the frame. It is
                // applied about the frame center, and the bounds are then mapped again.
                float grow = Math.max(frame.width() / shown.width(), frame.height() / shown.height());
                matrix.postScale(grow, grow, frame.centerX(), frame.centerY());
                shown.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
                matrix.mapRect(shown);
            }
            // If the photo's left edge has moved inside the frame, the photo shifts left onto the
            // frame edge. For example, shown.left 150 with frame.left 108 gives -42. Otherwise a
            // gap on the right is closed by a positive shift. The vertical shift below works the
            // same way.
            float dx = shown.left > frame.left ? frame.left - shown.left : Math.max(0, frame.right - shown.right);
            float dy = shown.top > frame.top ? frame.top - shown.top : Math.max(0, frame.bottom - shown.bottom);
            matrix.postTranslate(dx, dy);
            invalidate();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            scaleDetector.onTouchEvent(event);
            // When a finger lifts during a pinch, the position of a finger that stays down is
            // taken. Without it the next move would jump by the distance between the two fingers.
            if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
                int keep = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(keep);
                lastY = event.getY(keep);
            } else if (event.getActionMasked() == MotionEvent.ACTION_DOWN || event.getPointerCount() > 1) {
                lastX = event.getX();
                lastY = event.getY();
            } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !scaleDetector.isInProgress()) {
                matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                lastX = event.getX();
                lastY = event.getY();
                keepFrameCovered();
            }
            // Returning true keeps the following events of the gesture coming to this view.
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawBitmap(bitmap, matrix, null);
            Path mask = new Path();
            // With EVEN_ODD, the area inside both rectangles stays unfilled, so only the part
            // outside the frame is darkened.
            mask.setFillType(Path.FillType.EVEN_ODD);
            mask.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            mask.addRect(frame, Path.Direction.CW);
            canvas.drawPath(mask, maskPaint);
            canvas.drawRect(frame, framePaint);
        }

        /** The part of the photo under the frame, at the photo's own resolution. */
        Bitmap crop() {
            Matrix inverse = new Matrix();
            // The inverse maps view coordinates back to bitmap pixels.
            matrix.invert(inverse);
            RectF area = new RectF(frame);
            inverse.mapRect(area);
            // Rounding can reach just past the bitmap, so each edge is clamped. For example, an
            // area from 300.4 that is 1499.6 wide becomes left 300 and width min(1700, 1500).
            int left = Math.max(0, Math.round(area.left));
            int top = Math.max(0, Math.round(area.top));
            int width = Math.min(bitmap.getWidth() - left, Math.round(area.width()));
            int height = Math.min(bitmap.getHeight() - top, Math.round(area.height()));
            // Math.max(1, ...) keeps createBitmap from receiving a size of 0, which it rejects
            // with an exception.
            return Bitmap.createBitmap(bitmap, left, top, Math.max(1, width), Math.max(1, height));
        }
    }
}
