package net.renvetro.oss

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest

internal class ProgressListener<T>(
    private val onProgress: ((uploadKey: String, current: Long, total: Long, percent: Int) -> Unit)?
) : OSSProgressCallback<PutObjectRequest> {
    override fun onProgress(request: PutObjectRequest, currentSize: Long, totalSize: Long) {
        // Multiply before dividing so the integer result keeps precision: 50 of 200 gives 25. A
        // totalSize of 0 means an empty body, reported as 100.
        val percentage = if (totalSize > 0) (100 * currentSize / totalSize).toInt() else 100
        ossLogger.debug("[innerUpload] - $currentSize/$totalSize $percentage%")
        onProgress?.invoke(request.objectKey, currentSize, totalSize, percentage)
    }
}
