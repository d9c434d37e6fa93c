/*
 * Plugs into Retrofit as a Gson-based converter factory that can encrypt request bodies and
 * decrypt response bodies for service methods carrying an enabled EncryptedApi annotation. For
 * each converted type it looks up a Gson TypeAdapter and wraps it. Requests go object, then JSON,
 * then optional RSA or AES Base64 encryption, then a UTF-8 body. Responses go body text, then
 * optional decryption, then adapter parsing. The cipher is picked from the annotation's
 * requestType or responseType string, and keys are read from the SignatureStore singleton on each
 * conversion, not at construction.
 */
package app.crypto

import account.signature.SignatureStore
import app.crypto2.AesUtil
import app.crypto2.RsaUtil
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.sysavik.lib_common.service.cipherservice.secret.EncryptedApi
import com.sysavik.lib_common.service.cipherservice.secret.JsonSecretTypeAdapterFactory
import java.io.IOException
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * The constructor is private, so instances come only from createDefault or createWithGson.
 */
class EncryptedGsonConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {

    companion object {

        /**
         * Registers JsonSecretTypeAdapterFactory on a fresh Gson, so that factory is consulted
         * whenever this converter looks up an adapter.
         */
        fun createDefault(): EncryptedGsonConverterFactory {
            val gson = GsonBuilder()
                    .registerTypeAdapterFactory(JsonSecretTypeAdapterFactory())
                    .create()
            return createWithGson(gson)
        }

        /**
         * Wraps a caller-supplied Gson as is, so the caller decides which type adapter factories
         * it holds.
         */
        fun createWithGson(gson: Gson) = EncryptedGsonConverterFactory(gson)
    }

    /**
     * Retrofit passes the service method's annotations here, so an EncryptedApi annotation on the
     * method decides whether the response is decrypted.
     */
    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> {
        val adapter = gson.getAdapter(TypeToken.get(type)) as TypeAdapter<*>
        return ResponseBodyConverter(gson, adapter, annotations)
    }

    /**
     * Only methodAnnotations are forwarded, so only an EncryptedApi on the method is seen, not one
     * on the body parameter.
     */
    override fun requestBodyConverter(type: Type, parameterAnnotations: Array<Annotation>, methodAnnotations: Array<Annotation>, retrofit: Retrofit): Converter<*, RequestBody> {
        val adapter = gson.getAdapter(TypeToken.get(type)) as TypeAdapter<*>

        // The cast to TypeAdapter<Any> lets the adapter fit the generic RequestBodyConverter,
        // since convert receives values of the declared body type.
        @Suppress("UNCHECKED_CAST")
        return RequestBodyConverter(gson, adapter as TypeAdapter<Any>, methodAnnotations)
    }

    private class RequestBodyConverter<T>(private val gson: Gson, private val typeAdapter: TypeAdapter<T>, private val methodAnnotations: Array<Annotation>) : Converter<T, RequestBody> {

        /**
         * Returns the JSON unchanged unless an annotation asks for encryption. Because of the
         * break, only the first EncryptedApi that is enabled with a non-empty requestType is
         * applied.
         */
        private fun encryptJson(json: String, annotations: Array<Annotation>): String {
            var encryptedJson = json
            // Loop the annotations to see if needs to encrypted.
            for (annotation in annotations) {
                if (annotation is EncryptedApi && annotation.enable && annotation.requestType.isNotEmpty()) {
                    // RSA uses skSignature and AES uses akSignature, each giving Base64 text. Any
                    // other requestType throws IOException, which fails the call instead of
                    // sending the JSON unencrypted.
                    encryptedJson = when (annotation.requestType) {
                        "RSA" -> RsaUtil.encryptRsaBase64(SignatureStore.getInstance().skSignature, json)
                        "AES" -> AesUtil.encryptAesBase64(SignatureStore.getInstance().akSignature, json)
                        else -> throw IOException("Unknown requestType ${annotation.requestType}")
                    }
                    break
                }
            }

            // The comparison skips logging when nothing was encrypted.
            if (logger.isDebugEnabled() && json != encryptedJson) {
                logger.debug("Request source: $json encrypted json: $encryptedJson")
            }

            return encryptedJson
        }


        /**
         * The body keeps the JSON media type even when it holds Base64 ciphertext.
         */
        override fun convert(value: T): RequestBody {
            val json = typeAdapter.toJson(value)
            val encryptedJson = encryptJson(json, methodAnnotations)
            val bytes = encryptedJson.toByteArray(utf8Charset)
            return bytes.toRequestBody(jsonMediaType)
        }


    }

    private class ResponseBodyConverter<T>(private val gson: Gson, private val typeAdapter: TypeAdapter<T>, private val annotations: Array<Annotation>) : Converter<ResponseBody, T> {


        /**
         * Reads the whole body once and returns the text plus a flag telling whether it was
         * decrypted. Only the first enabled EncryptedApi with a non-empty responseType is
         * considered.
         */
        private fun decryptBody(value: ResponseBody): Pair<String, Boolean> {
            val body = value.string()
            // Loop the annotations to see if needs to decrypted.
            for (annotation in annotations) {
                if (annotation is EncryptedApi && annotation.enable && annotation.responseType.isNotEmpty()) {
                    // If we have the information that the server returns the unencrypted JSON, We will not decrypt it.
                    if (body.contains("{")) {
                        break
                    }

                    // RSA decryption uses pkSignature and AES uses akSignature; an unknown
                    // responseType throws IOException.
                    return when (annotation.responseType) {
                        "RSA" -> Pair(RsaUtil.decryptRsaBase64(SignatureStore.getInstance().pkSignature, body), true)
                        "AES" -> Pair(AesUtil.decryptAesBase64(SignatureStore.getInstance().akSignature, body), true)
                        else -> throw IOException("Unknown responseType ${annotation.responseType}")
                    }
                }
            }

            return Pair(body, false)
        }

        override fun convert(value: ResponseBody): T {
            val (json, decrypted) = decryptBody(value)
            if (logger.isDebugEnabled()) {
                logger.debug("Response decrypted $decrypted json: $json")
            }

            // On a parse failure the original throwable is rethrown after a logging attempt.
            // Anything thrown while logging is swallowed, so it cannot replace the parse error.
            try {
                return typeAdapter.fromJson(json)
            }catch (t: Throwable) {
                try {
                    logger.error("Convert error : value is ${value.string()}, length is ${value.contentLength()}",t)
                }catch (t: Throwable) {

                }
                throw t
            }
        }
    }

}
