package net.renvetro.oss

import y.m_2

internal class ProgressListener<T>(
    private val onProgress: ((uploadKey: String, current: Long, total: Long, percent: Int) -> Unit)?
) : s.b_2<m_2> {
    override fun a(request: m_2, currentSize: Long, totalSize: Long) {
        // Multiply before dividing so the integer result keeps precision: 50 of 200 gives 25. A
        // totalSize of 0 throws ArithmeticException.
        val percentage = (100 * currentSize / totalSize).toInt()
        ossLogger.debug("[innerUpload] - $currentSize/$totalSize $percentage%")
        onProgress?.invoke(request.h(), currentSize, totalSize, percentage)
    }
}
