/*
 * Computes how a video frame of a given size should be scaled and shifted to draw inside a canvas,
 * following the ImageView.ScaleType modes. Callers run calculate and then read the public offsetX,
 * offsetY, scaleX, scaleY and fillWidth, which keep their values until the next successful
 * calculate. Offsets are in canvas pixels and apply to the already scaled frame, so a negative
 * offset means the frame overflows the canvas on that side.
 */
package geometry

import android.widget.ImageView

/**
 * 缩放计算
 */
class VideoScaleCalculator() {
    var offsetX: Float = 0.toFloat()
        private set  //水平方向偏移量
    var offsetY: Float = 0.toFloat()
        private set  //垂直方向偏移量
    var fillWidth: Boolean = false
        private set //全充模式是按照宽度充满还是按照高度充满
    var scaleX: Float = 1.toFloat()
        private set  //水平方向缩放比例
    var scaleY: Float = 1.toFloat()
        private set  //垂直方向缩放比例
    private var uniformScale: Float = 1.toFloat()  //等比缩放比例


    private fun reset() {
        offsetX = 0f
        offsetY = 0f
        scaleX = 1f
        scaleY = 1f
        uniformScale = 1f
        fillWidth = false
    }

    fun calculate(
        canvasWidth: Float, canvasHeight: Float, videoWidth: Float,
        videoHeight: Float, scaleType: ImageView.ScaleType
    ) {
        // Returning before reset avoids dividing by zero below, and it leaves the results of the
        // previous call in place.
        if(canvasWidth == 0F || canvasHeight == 0F || videoWidth == 0F || videoHeight == 0F){
            return
        }
        // Each branch sets only some of the fields, so this must run first; for example, CENTER
        // then keeps scale 1 on both axes.
        reset()
        // Centering offsets for the unscaled video: canvas 1080x1920 and video 720x1280 give 180
        // and 320, and they turn negative when the video is larger.
        val margin = (canvasWidth - videoWidth) * 0.5f
        val canvasHeightAdjust = (canvasHeight - videoHeight) * 0.5f
        // Comparing the video aspect with the canvas aspect picks the limiting axis: a video
        // relatively wider than the canvas is bounded by width.
        val ratio = videoWidth / videoHeight
        val ratioCanvas = canvasWidth / canvasHeight
        val ratioHeight = canvasHeight / videoHeight
        val ratioWidth = canvasWidth / videoWidth
        when (scaleType) {
            ImageView.ScaleType.FIT_XY -> {
                /* resize both axis to fit view */
                this.uniformScale = Math.max(ratioWidth, ratioHeight)
                // The axes stretch independently, so the aspect ratio is not kept; fillWidth marks
                // the axis with the larger stretch.
                this.fillWidth = ratioWidth > ratioHeight
                this.scaleX = ratioWidth
                this.scaleY = ratioHeight
            }
            ImageView.ScaleType.FIT_START -> {
                /* resize uniform scale to fit the canvas */
                if (ratio > ratioCanvas) {
                    this.uniformScale = ratioWidth
                    this.fillWidth = true
                    this.scaleX = ratioWidth
                    this.scaleY = ratioWidth
                } else {
                    this.uniformScale = ratioHeight
                    this.fillWidth = false
                    this.scaleX = ratioHeight
                    this.scaleY = ratioHeight
                }
            }
            ImageView.ScaleType.FIT_CENTER -> {
                /* resize uniform scale to fit the canvas center */
                if (ratio > ratioCanvas) {
                    // Example: canvas 1000x1000 and video 1920x1080 give ratio 1.78 > 1 and scale
                    // 0.5208, so the scaled height is 562.5 and offsetY is (1000-562.5)/2 =
                    // 218.75.
                    this.uniformScale = ratioWidth
                    this.fillWidth = true
                    this.scaleX = ratioWidth
                    this.scaleY = ratioWidth
                    this.offsetY = (canvasHeight - videoHeight * ratioWidth) * 0.5f
                } else {
                    this.uniformScale = ratioHeight
                    this.fillWidth = false
                    this.scaleX = ratioHeight
                    this.scaleY = ratioHeight
                    this.offsetX = (canvasWidth - videoWidth * ratioHeight) * 0.5f
                }
            }
            ImageView.ScaleType.FIT_END -> {
                /* resize uniform scale to fit the canvas end */
                if (ratio > ratioCanvas) {
                    this.uniformScale = ratioWidth
                    this.fillWidth = true
                    this.scaleX = ratioWidth
                    this.scaleY = ratioWidth
                    // The whole free space goes above the frame, pushing it to the bottom; the
                    // 1000x1000 canvas and 1920x1080 video from FIT_CENTER give 437.5.
                    this.offsetY = canvasHeight - videoHeight * ratioWidth
                } else {
                    this.uniformScale = ratioHeight
                    this.fillWidth = false
                    this.scaleX = ratioHeight
                    this.scaleY = ratioHeight
                    this.offsetX = canvasWidth - videoWidth * ratioHeight
                }
            }
            ImageView.ScaleType.CENTER -> {
                // No scaling happens here, so a video larger than the canvas is centered and
                // cropped on both sides.
                this.offsetX = margin
                this.offsetY = canvasHeightAdjust
            }
            ImageView.ScaleType.CENTER_INSIDE -> {
                /* resize uniform scale to fit the canvas */
                if (videoWidth < canvasWidth && videoHeight < canvasHeight) {
                    this.offsetX = margin
                    this.offsetY = canvasHeightAdjust
                } else if (ratio > ratioCanvas) {
                    this.uniformScale = ratioWidth
                    this.fillWidth = true
                    this.scaleX = ratioWidth
                    this.scaleY = ratioWidth
                    this.offsetY = (canvasHeight - videoHeight * ratioWidth) * 0.5f
                } else {
                    this.uniformScale = ratioHeight
                    this.fillWidth = false
                    this.scaleX = ratioHeight
                    this.scaleY = ratioHeight
                    this.offsetX = (canvasWidth - videoWidth * ratioHeight) * 0.5f
                }
            }
            ImageView.ScaleType.CENTER_CROP -> {
                /* resize uniform scale to fill the canvas */
                if (ratio > ratioCanvas) {
                    /* resize video to fill the height */
                    this.uniformScale = ratioHeight
                    this.fillWidth = false
                    this.scaleX = ratioHeight
                    this.scaleY = ratioHeight
                    this.offsetX = (canvasWidth - videoWidth * ratioHeight) * 0.5f
                } else {
                    /* resize video to fill the width */
                    this.uniformScale = ratioWidth
                    this.fillWidth = true
                    this.scaleX = ratioWidth
                    this.scaleY = ratioWidth
                    this.offsetY = (canvasHeight - videoHeight * ratioWidth) * 0.5f
                }
            }
            else -> {
                // Any other scale type fits the width with no offset, so the height may fall short
                // of the canvas or overflow it at the bottom.
                this.uniformScale = ratioWidth
                this.fillWidth = true
                this.scaleX = ratioWidth
                this.scaleY = ratioWidth
            }
        }
    }
}
