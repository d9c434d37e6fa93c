/*
 * Retrofit converter that reads the response body as text and decrypts it with RsaUtil or AesUtil
 * when the method has an enabled EncryptedApi annotation and the text does not already start with
 * '{'. The result is then parsed with Moshi. Plaintext is logged only when no decryption ran, and
 * any parse failure is logged and returned as null.
 */
package app.network.converter

import app.crypto2.AesUtil
import app.crypto2.RsaUtil
import account.signature.SignatureStore
import com.squareup.moshi.JsonAdapter
import com.sysavik.lib_common.service.cipherservice.secret.EncryptedApi
import okhttp3.ResponseBody
import retrofit2.Converter
import log.Logger

class MoshiResponseBodyConverter<T>(
    private val adapter: JsonAdapter<T>,
    private val annotations: Array<Annotation>
) : Converter<ResponseBody, T> {

    override fun convert(value: ResponseBody): T? {
        var json = value.string()
        var decrypted = false

        for (annotation in annotations) {
            // The '{' check lets an endpoint marked encrypted still accept a plain JSON object
            // reply.
            if (annotation is EncryptedApi && annotation.enable && !json.startsWith("{")) {
                decrypted = true
                when (annotation.responseType) {
                    "RSA" -> json = RsaUtil.decryptRsaBase64(SignatureStore.getInstance().pkSignature, json)
                    "AES" -> json = AesUtil.decryptAesBase64(SignatureStore.getInstance().akSignature, json)
                }
                break
            }
        }

        if (!decrypted) {
            Logger.info("MoshiResponseBodyConverter","解析前json$json")
        }
        return try {
            // use closes the body once parsing returns or throws.
            value.use {
                adapter.fromJson(json)
            } // 关闭 ResponseBody, 防止资源泄露
        } catch (e: Exception) {
            // Decrypted text is left out of the error log.
            Logger.error("MoshiResponseBodyConverter", if (decrypted) "error $adapter" else "error json=$json $adapter", e)
            null
        }
    }
}
