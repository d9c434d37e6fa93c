/*
 * Builds the Retrofit converter factory. One shared Moshi with reflection-based Kotlin adapters
 * serves every request and response type, and each converter receives the annotations Retrofit
 * passes for that call.
 */
package app.network.converter

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/** Retrofit converters of the coroutine services: Moshi JSON, encrypted where the method carries EncryptedApi. */
object ConverterFactories {
    /**
     * Built once and reused, so the adapters it creates are cached across calls.
     */
    private val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    @JvmStatic
    fun create(): Converter.Factory = object : Converter.Factory() {
        // Request bodies are given the method's annotations, not the parameter's.
        override fun requestBodyConverter(
            type: Type, parameterAnnotations: Array<Annotation>, methodAnnotations: Array<Annotation>, retrofit: Retrofit
        ): Converter<*, RequestBody> = MoshiRequestBodyConverter(moshi.adapter<Any>(type), methodAnnotations)

        override fun responseBodyConverter(
            type: Type, annotations: Array<Annotation>, retrofit: Retrofit
        ): Converter<ResponseBody, *> = MoshiResponseBodyConverter(moshi.adapter<Any>(type), annotations)
    }
}
