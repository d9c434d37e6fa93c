// Part of the app server's stand-in (see StubServer.kt): the keys that a sign-in reply hands the app (sk: the
// public half of this server's RSA-2048 key pair; ak: a 16-character AES key per account) and the decryption of the
// request bodies that the app encrypts with them (app.crypto2.RsaUtil / AesUtil).
package server

import java.io.ByteArrayOutputStream
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object Crypto {
    private val keyPair: KeyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()

    /** sk as the app stores it: the X.509 public key, Base64 without line breaks. */
    val sk: String = Base64.getEncoder().encodeToString(keyPair.public.encoded)

    private val chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"

    fun newAk(): String = (1..16).map { chars[Store.random.nextInt(chars.length)] }.joinToString("")

    /** Decrypts a Base64 body: RSA (blocks of 256 bytes) with this server's private key, else AES with [account]'s ak. */
    fun decrypt(base64: String, account: Account?): String {
        val bytes = Base64.getDecoder().decode(base64)
        return try {
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, keyPair.private) }
            val out = ByteArrayOutputStream()
            var i = 0
            while (i < bytes.size) {
                out.write(cipher.doFinal(bytes, i, minOf(256, bytes.size - i)))
                i += 256
            }
            String(out.toByteArray(), Charsets.UTF_8)
        } catch (e: Exception) {
            val ak = account?.ak ?: throw Refused(Reply.v2Error(1009, "The request can't be decrypted"))
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding").apply { init(Cipher.DECRYPT_MODE, SecretKeySpec(ak.toByteArray(), "AES")) }
            String(cipher.doFinal(bytes), Charsets.UTF_8)
        }
    }
}
