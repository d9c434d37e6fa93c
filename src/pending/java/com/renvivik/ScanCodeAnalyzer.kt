/*
 * Decodes barcodes from CameraX analysis frames with ZXing, either one code per frame or several
 * QR codes at once. Each frame is converted to YUV bytes, optionally cropped to a scan rect scaled
 * from preview to frame size, binarized and decoded. Single results go straight to the listener;
 * multi results are reported with a bitmap of the frame, and analysis then pauses until
 * resumeScan. Without setPreviewSize the scan rect is used unscaled.
 */
package com.renvivik

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.ImageFormat
import android.graphics.Rect
import android.util.Size
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import app.video.gesture.BarcodeFormats
import callback.ScanCodeListener
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.multi.qrcode.QRCodeMultiReader
import java.util.Hashtable
import java.util.Vector
import util.FrameConverter
import util.ImageToYuv
import util.ScanFeedback
import util.YuvBitmapConverter

class ScanCodeAnalyzer(
    mActivity: Activity,
    private val scanCodeModel: ScanCodeModel,
    private val scanRect: Rect?,
    private val onScancodeListener: ScanCodeListener
) : ImageAnalysis.Analyzer {
    /**
     * Set once a multi-code result is reported and cleared by resumeScan; while true every frame
     * is closed undecoded.
     */
    @Volatile
    private var paused = false
    /**
     * Counts multi-mode frames that held exactly one QR code since the last report.
     */
    private var frameCount = 0
    private val scanFeedback = ScanFeedback(mActivity, scanCodeModel.getFeedbackConfig())
    /**
     * Single-mode reader, given both format lists and UTF-8 once; multi mode uses the separate
     * QRCodeMultiReader, which gets no hints.
     */
    private val reader = createReader()
    private val multiReader = QRCodeMultiReader()
    /**
     * Reused crop rect, reset to the full frame on every call before any scan rect is applied.
     */
    private val decodeRect = Rect()
    private var previewSize: Size? = null

    private fun createReader() = MultiFormatReader().also {
        it.setHints(
            Hashtable<DecodeHintType, Any>().also { hints ->
                val formats = Vector<BarcodeFormat>()
                formats.addAll(BarcodeFormats.primaryFormats)
                formats.addAll(BarcodeFormats.secondaryFormats)

                hints[DecodeHintType.POSSIBLE_FORMATS] = formats
                hints[DecodeHintType.CHARACTER_SET] = "UTF-8"
            }
        )
    }

    @SuppressLint("UnsafeOptInUsageError", "UnsafeExperimentalUsageError")
    override fun analyze(image: ImageProxy) //重写解码方法
    {
        if (paused) {
            image.close()
            return
        }
        // Non-YUV frames are closed before the throw so the image is not held.
        if (ImageFormat.YUV_420_888 != image.format) {
            image.close()
            throw Throwable("RenviVik expect YUV_420_888, now = " + image.format)
        }
        val bytes = ImageToYuv.convert(image.image!!)
        val frame = FrameConverter.getInstance().convert(bytes, image.width, image.height, 90)
        // frame.first holds the converted bytes, and second and third its width and height, in the
        // order the luminance source reads them.
        decodeRect.set(0, 0, frame.second, frame.third)
        if (scanRect != null && scanCodeModel.isLimitRect()) {
            // Scale the scan rect from preview size to frame size
            val rect = Rect(scanRect.left, scanRect.top, scanRect.right, scanRect.bottom)
            previewSize?.let {
                // Example: preview 1080x1920 and frame 720x1280 give rates of about 0.667, so a
                // scan rect left of 300 becomes 200.
                val rateWidth = frame.second / it.width.toFloat()
                val rateHeight = frame.third / it.height.toFloat()
                rect.set(
                    (rect.left * rateWidth).toInt(),
                    (rect.top * rateHeight).toInt(),
                    (rect.right * rateWidth).toInt(),
                    (rect.bottom * rateHeight).toInt()
                )
            }
            // A rect that does not lie inside the frame is dropped, and the whole frame is kept.
            if (rect.left >= 0 && rect.top >= 0 && rect.right <= frame.second && rect.bottom <= frame.third) {
                decodeRect[rect.left, rect.top, rect.right] = rect.bottom
            }
        }
        val planarYUVLuminanceSource =
            PlanarYUVLuminanceSource(
                frame.first,
                frame.second,
                frame.third,
                decodeRect.left,
                decodeRect.top,
                decodeRect.width(),
                decodeRect.height(),
                false
            )
        val binaryBitmap = BinaryBitmap(HybridBinarizer(planarYUVLuminanceSource))
        try {
            // decodeWithState throws when no code is found, so feedback and the callback only run
            // on a successful decode.
            if (!scanCodeModel.isMultiCode()) {
                val result = reader.decodeWithState(binaryBitmap) //解码图像
                if (scanCodeModel.isFeedbackEnabled())
                    scanFeedback.feedback()
                onScancodeListener.onResult(result) //回调解码结果
            } else {
                val result = multiReader.decodeMultiple(binaryBitmap)
                if (result.isEmpty())
                    return
                // Two or more codes are reported at once; a lone code is reported only on the
                // ninth such frame, when frameCount goes from 8 to 9 and passes the limit.
                if (result.size >= 2 || ++frameCount > 8) {
                    frameCount = 0
                    if (scanCodeModel.isFeedbackEnabled())
                        scanFeedback.feedback()
                    val preview = YuvBitmapConverter.toBitmap(
                        frame.first,
                        frame.second,
                        frame.third
                    )
                    val realSize = Size(frame.second, frame.third)
                    onScancodeListener.onMultiResult(preview, result, realSize)
                    // Frames are dropped from here on until resumeScan clears the flag.
                    paused = true
                }
            }
        } catch (re: Exception) {
            // No code found in this frame
        } finally {
            // The image is closed on every path, including the early return for an empty result
            // and any decode failure, so CameraX can deliver the next frame.
            image.close()
        }
    }

    fun resumeScan() {
        // Single mode never sets paused, so resuming only matters in multi mode.
        if (!scanCodeModel.isMultiCode())
            return
        paused = false
    }

    /**
     * Size the scan rect is given in; analyze uses it to scale that rect to frame size.
     */
    fun setPreviewSize(resolutionSize: Size) {
        this.previewSize = resolutionSize
    }

}
