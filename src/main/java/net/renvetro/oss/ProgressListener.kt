package net.renvetro.oss

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest

internal class ProgressListener<T>(
    private val onProgress: ((uploadKey: String, current: Long, total: Long, percent: Int) -> Unit)?
) : OSSProgressCallback<PutObjectRequest> {
    override fun onProgress(request: PutObjectRequest, currentSize: Long, totalSize: Long) {
        // Multiply before dividing so the integer result keeps precision: 50 of 200 gives 25. A
        // totalSize of 0 throws ArithmeticException.
        val percentage = (100 * currentSize / totalSize).toInt()
        ossLogger.debug("[innerUpload] - $currentSize/$totalSize $percentage%")
        onProgress?.invoke(request.objectKey, currentSize, totalSize, percentage)
    }
}
