/*
 * Wraps each response body in a ProgressResponseBody fed by the emitter, so progress is reported
 * while the body is read; bodiless responses pass unchanged.
 */
package progress

import io.reactivex.ObservableEmitter
import okhttp3.Interceptor
import okhttp3.Response

/** Reports download progress of each response body to [emitter]. */
class ProgressInterceptor(private val emitter: ObservableEmitter<ProgressInfo>) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val body = response.body ?: return response
        return response.newBuilder().body(ProgressResponseBody(body, emitter)).build()
    }
}
