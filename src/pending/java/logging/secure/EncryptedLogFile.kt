package logging.secure

import java.io.File

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

import net.renvetro.composor.l_2
import net.renvetro.file.a_2
import net.renvetro.file.c_2

import okio.Buffer
import okio.buffer
import okio.cipherSink

class EncryptedLogFile(
    logDirectory: File,
    logFilePrefix: String = "logs_",
    logFileSuffix: String = ".log",
    fileMaxSize: Long = 1024 * 1024L,
    logFileLevel: l_2 = l_2.Debug,
    autoCleanBeforeDaysLogs: Int = 7,
    aesKey: String = LogKeys.getKeyHex()
) : c_2(
    logDirectory,
    logFilePrefix,
    logFileSuffix,
    fileMaxSize,
    logFileLevel,
    autoCleanBeforeDaysLogs
) {
    private val cipher: Cipher
    init {
        cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        val secretKey = SecretKeySpec(a_2.b(aesKey), "AES")
        cipher.init(Cipher.ENCRYPT_MODE, secretKey)
    }
    override fun m(msg: String) {
        val buffer = Buffer()
        val encryptedOutputStream = buffer.cipherSink(cipher).buffer()
        encryptedOutputStream.use {
            c_2.m.b(it, msg)
        }
        val msgLen = buffer.size.toInt() + 14
        // Record header: two marker bytes, eight zero bytes, then the encrypted length
        e().writeByte(0xf0)
        e().writeByte(8)
        for (index in 1..8) {
            e().writeByte(0)
        }
        e().J(buffer.size.toInt())
        e().write(buffer, buffer.size)
        var fileSize = h()
        fileSize += msgLen
        k(fileSize)
    }
}
