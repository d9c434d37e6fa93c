/*
 * Retrofit converter that serializes a request value to JSON with Moshi and, when the method
 * carries an enabled EncryptedApi annotation, replaces that JSON with Base64 ciphertext from
 * RsaUtil or AesUtil keyed by SignatureStore values. Plaintext is logged only for unencrypted
 * requests, and the body carries the JSON media type in both cases.
 */
package app.network.converter

import app.crypto2.AesUtil
import app.crypto2.RsaUtil
import account.signature.SignatureStore
import com.squareup.moshi.JsonAdapter
import com.sysavik.lib_common.service.cipherservice.secret.EncryptedApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Converter
import java.nio.charset.Charset
import log.Logger

class MoshiRequestBodyConverter<T>(
    private val adapter: JsonAdapter<T>,
    private val annotations: Array<Annotation>
) : Converter<T, RequestBody> {

    companion object {
        private val JSON_MEDIA_TYPE = "application/json; charset=UTF-8".toMediaType()
        private val UTF_8 = Charset.forName("UTF-8")
    }

    override fun convert(value: T): RequestBody {
        var json = adapter.toJson(value)
        var encrypted = false

        for (annotation in annotations) {
            if (annotation is EncryptedApi && annotation.enable) {
                encrypted = true
                // A requestType other than RSA or AES leaves the JSON unchanged but still counts
                // as encrypted, so it is not logged.
                when (annotation.requestType) {
                    "RSA" -> json = RsaUtil.encryptRsaBase64(SignatureStore.getInstance().skSignature, json)
                    "AES" -> json = AesUtil.encryptAesBase64(SignatureStore.getInstance().akSignature, json)
                }
                // Only the first enabled EncryptedApi annotation is used.
                break
            }
        }

        if (!encrypted) {
            Logger.info("MoshiRequestBodyConverter", "加密前：json=$json")
        }

        return json.toByteArray(UTF_8).toRequestBody(JSON_MEDIA_TYPE)
    }
}
