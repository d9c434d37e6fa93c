/*
 * Log file dispatcher that AES-encrypts each message and writes it as a framed record. The cipher
 * is set up once from the hex key and reused for each write.
 */
package logging.secure

import java.io.File

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

import net.renvetro.composor.LogLevel
import net.renvetro.file.OkLogFileDispatcher
import net.renvetro.file.decodeHex

import okio.Buffer
import okio.buffer
import okio.cipherSink

class EncryptedLogFile(
    logDirectory: File,
    logFilePrefix: String = "logs_",
    logFileSuffix: String = ".log",
    fileMaxSize: Long = 1024 * 1024L,
    logFileLevel: LogLevel = LogLevel.Debug,
    autoCleanBeforeDaysLogs: Int = 7,
    aesKey: String = LogKeys.getKeyHex()
) : OkLogFileDispatcher(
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
        val secretKey = SecretKeySpec(aesKey.decodeHex(), "AES")
        cipher.init(Cipher.ENCRYPT_MODE, secretKey)
    }
    override fun write(msg: String) {
        val buffer = Buffer()
        val encryptedOutputStream = buffer.cipherSink(cipher).buffer()
        // Closing the cipher sink finishes encryption and writes the padded last block, so the
        // buffer size is final only after this.
        encryptedOutputStream.use {
            OkLogFileDispatcher.writeLine(it, msg)
        }
        // The 14 covers the header of 1+1+8+4 bytes, so a 32-byte ciphertext adds 46 to fileSize.
        val msgLen = buffer.size.toInt() + 14
        // Record header: two marker bytes, eight zero bytes, then the encrypted length
        sink.writeByte(0xf0)
        sink.writeByte(8)
        for (index in 1..8) {
            sink.writeByte(0)
        }
        sink.writeInt(buffer.size.toInt())
        sink.write(buffer, buffer.size)
        var fileSize = this.fileSize
        fileSize += msgLen
        this.fileSize = fileSize
    }
}
