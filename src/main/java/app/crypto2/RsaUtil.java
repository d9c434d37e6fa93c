/*
 * RSA helpers that encrypt a UTF-8 string with a Base64 public key and decrypt it with a Base64
 * private key. Input is cut into chunks so text longer than one RSA block still fits.
 * generateKeyPair returns both keys in a map under the names RSAPublicKey and RSAPrivateKey.
 * encodePublicKey and encodePrivateKey turn them into the Base64 strings that parsePublicKey and
 * parsePrivateKey read back. The chunk sizes come from the static keySize, so the chunking is
 * sized for 2048-bit keys.
 */
package app.crypto2;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * RSA公钥/私钥工具包
 */
public class RsaUtil {

  private static String  transformation = "RSA/ECB/PKCS1Padding";
  private static int keySize = 2048;
  /**
   * PKCS#1 v1.5 padding takes 11 bytes of each block, so one plaintext chunk holds at most 256 −
   * 11 = 245 bytes.
   */
  private static int encryptBlockSize = keySize/8 - 11;
  /**
   * Each RSA ciphertext block is exactly the modulus size, 256 bytes for a 2048-bit key.
   */
  private static int decryptBlockSize = keySize/8;

  public static String decryptRsaBase64(String key, String encryptedString) throws Exception {
    final byte[] encryptedBytes = Base64.decode(encryptedString.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    // This only sets the stream's starting capacity; ByteArrayOutputStream grows as needed.
    int bufferSize = encryptedBytes.length/ encryptBlockSize  + (encryptedBytes.length%encryptBlockSize!=0 ? 1:0);
    final ByteArrayOutputStream baos = new ByteArrayOutputStream(bufferSize* encryptBlockSize);
    try {
      final Cipher cipher = Cipher.getInstance(transformation);
      final PrivateKey kk = parsePrivateKey(key);
      cipher.init(Cipher.DECRYPT_MODE,kk );
      // Ciphertext is decrypted one 256-byte block at a time, because encryptRsaBase64 encrypted
      // each chunk on its own. For example, 512 bytes give two blocks whose plaintexts are joined
      // in order and only then decoded as UTF-8.
      for (int i = 0; i < encryptedBytes.length; i += decryptBlockSize) {
        baos.write(cipher.doFinal(encryptedBytes, i, encryptedBytes.length - i>decryptBlockSize ? decryptBlockSize: encryptedBytes.length - i ) );
      }
      return new String(baos.toByteArray(), Charset.forName("UTF-8"));
    } finally {
      try {
        baos.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  public static String encryptRsaBase64(String key, String decryptedString)
      throws Exception {
    final byte[] bytes = decryptedString.getBytes(Charset.forName("UTF-8"));
    // This counts 245-byte chunks, rounding up. For example, 600 bytes give 2 full chunks plus 1
    // partial chunk, so the buffer holds 3 × 256 = 768 output bytes.
    int bufferSize = bytes.length/ encryptBlockSize  + (bytes.length%encryptBlockSize!=0 ? 1:0);
    final ByteArrayOutputStream baos = new ByteArrayOutputStream(bufferSize* decryptBlockSize);
    try {
      final Cipher cipher = Cipher.getInstance(transformation);
      final PublicKey kk = parsePublicKey(key);
      cipher.init(Cipher.ENCRYPT_MODE,kk );
      // Each doFinal encrypts one chunk as an independent RSA block. For example, 600 bytes are
      // split into chunks of 245, 245 and 110 bytes.
      for (int i = 0; i < bytes.length; i += encryptBlockSize) {
        baos.write(cipher.doFinal(bytes, i, bytes.length - i > encryptBlockSize? encryptBlockSize : bytes.length - i ) );
      }
      // The joined blocks are Base64-encoded without line breaks, which is the form
      // decryptRsaBase64 decodes.
      return Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
    } finally {
      try {
        baos.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * 取得私钥
   *
   * @param keyMap
   * @return
   */
  public static String encodePrivateKey(Map<String, Object> keyMap)
      {
    // The map must hold the key under "RSAPrivateKey", as generateKeyPair stores it; otherwise
    // getEncoded is called on null. An RSA private key encodes as PKCS#8, the format
    // parsePrivateKey expects.
    Key key = (Key) keyMap.get("RSAPrivateKey");
    return Base64.encodeToString(key.getEncoded(), Base64.NO_WRAP);
  }

  private static PrivateKey parsePrivateKey(String key) throws Exception {


    // The string must be Base64 of PKCS#8 bytes, as encodePrivateKey produces.
    byte[] encodedKey =Base64.decode(key, Base64.NO_WRAP);
    PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(encodedKey);
    KeyFactory keyFactory = KeyFactory.getInstance("RSA");
    Key privateK = keyFactory.generatePrivate(pkcs8KeySpec);
    return (PrivateKey)privateK;

  }

  /**
   * 取得公钥
   *
   * @param keyMap
   * @return
   */
  public static String encodePublicKey(Map<String, Object> keyMap)
     {
    // An RSA public key encodes as X.509 SubjectPublicKeyInfo, the format parsePublicKey reads.
    Key key = (Key) keyMap.get("RSAPublicKey");
    return Base64.encodeToString(key.getEncoded(), Base64.NO_WRAP);
  }

  private static PublicKey parsePublicKey(String key)
      throws Exception {
    // The string must be Base64 of X.509 bytes, as encodePublicKey produces.
    byte[] encodedKey =Base64.decode(key, Base64.NO_WRAP);
    X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(encodedKey);
    KeyFactory keyFactory = KeyFactory.getInstance("RSA");
    Key publicK = keyFactory.generatePublic(x509KeySpec);
    return (PublicKey)publicK;
  }

  /**
   * 初始化密钥
   *
   * @return
   */
  public static Map<String, Object> generateKeyPair(){
    // Capacity 2 matches the two entries stored below.
    Map<String, Object> keyMap = new HashMap<String, Object>(2);

    try {
      KeyPairGenerator keyPairGen = KeyPairGenerator.getInstance("RSA");
      // 密钥位数
      keyPairGen.initialize(keySize);
      // 密钥对
      KeyPair keyPair = keyPairGen.generateKeyPair();

      // 公钥
      RSAPublicKey publicKey = (RSAPublicKey) keyPair.getPublic();

      // 私钥
      RSAPrivateKey privateKey = (RSAPrivateKey) keyPair.getPrivate();

      // These key names are the ones encodePublicKey and encodePrivateKey look up.
      keyMap.put("RSAPublicKey", publicKey);
      keyMap.put("RSAPrivateKey", privateKey);

      return keyMap;
    } catch (NoSuchAlgorithmException e) {
      // NoSuchAlgorithmException is wrapped in an unchecked exception, so callers declare nothing.
      throw new RuntimeException("生成一对密钥出错:" + e);
    }

  }
}
