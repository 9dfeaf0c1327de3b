/*
 * Performs RSA encryption and decryption on byte arrays and Base64 strings, loads keys from Base64
 * X.509 (public) and PKCS#8 (private) text, and generates key pairs. Encryption splits input into
 * 117-byte pieces and decryption into 128-byte pieces. Each piece goes through one doFinal on a
 * single Cipher, and the outputs are concatenated. The cipher transformation and Base64 flags are
 * shared static state, and configure replaces them for every later call. Failures are printed and
 * reported as null or an empty string rather than thrown, and which of the two depends on the
 * method.
 */
package cn.rennetia.youxiang.baselib.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RsaUtils {
    /**
     * RSA算法.
     */
    public static final String ALGORITHM = "RSA";
    public static final String SIGN_ALGORITHM = "MD5withRSA";
    private static final String PUBLIC_KEY_TYPE = "RSAPublicKey";
    private static final String PRIVATE_KEY_TYPE = "RSAPrivateKey";
    /**
     * 117 is 128 minus the 11 bytes PKCS#1 v1.5 padding reserves, the largest plaintext a 1024-bit
     * key's block accepts.
     */
    private static final int MAX_ENCRYPT_BLOCK = 117;
    /**
     * Equals one ciphertext block of a 1024-bit key, so decryption input is cut at multiples of
     * 128 bytes.
     */
    private static final int MAX_DECRYPT_BLOCK = 128;
    /**
     * Read at every Cipher.getInstance call, so a change made through configure applies to all
     * later operations.
     */
    private static String transformation = "RSA/ECB/PKCS1Padding";
    private static int base64Flags = Base64.DEFAULT;
    /**
     * 配置加密参数
     */
    public static void configure(String transformation, int base64Flags) {
        RsaUtils.transformation = transformation;
        RsaUtils.base64Flags = base64Flags;
    }
    public static KeyPair generateKeyPair(int keysize) {
        KeyPair keyPair = null;
        try {
            // Returns null only when no RSA provider exists; an invalid keysize throws
            // InvalidParameterException, which is not caught here.
            KeyPairGenerator kpg = KeyPairGenerator.getInstance(ALGORITHM);
            kpg.initialize(keysize);
            keyPair = kpg.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return keyPair;
    }
    /**
     * Runs the whole input through one doFinal with no splitting into blocks, and returns null on
     * any caught cipher error.
     */
    private static byte[] doCipher(byte[] input, Key key, int opmode) {
        byte[] output = null;
        try {
            Cipher ci = Cipher.getInstance(transformation);
            ci.init(opmode, key);
            output = ci.doFinal(input);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        return output;
    }
    /**
     * 公钥加密
     */
    public static String encryptByPublicKey(byte[] data, PublicKey publicKey) {
        try {
            // 对数据加密
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            int inputLen = data.length;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int offSet = 0;
            byte[] cache;
            int i = 0;
            // 对数据分段加密
            while (inputLen - offSet > 0) {
                // With the default sizes, 300 bytes are encrypted as pieces of 117, 117 and 66
                // bytes, giving three 128-byte blocks (384 bytes) for a 1024-bit key.
                if (inputLen - offSet > MAX_ENCRYPT_BLOCK) {
                    cache = cipher.doFinal(data, offSet, MAX_ENCRYPT_BLOCK);
                } else {
                    cache = cipher.doFinal(data, offSet, inputLen - offSet);
                }
                out.write(cache, 0, cache.length);
                i++;
                // The offset is recomputed from the piece count, giving 0, 117, 234 and so on.
                offSet = i * MAX_ENCRYPT_BLOCK;
            }
            byte[] encryptedData = out.toByteArray();
            out.close();
            // 加密内容进行Base64编码, 并去除换行
            if (null != encryptedData) {
                String str = Base64.encodeToString(encryptedData, base64Flags);
                // Base64.DEFAULT inserts a line break every 76 characters; removing them yields a
                // single-line string.
                return str.replaceAll("\n", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception, including a null data array, ends here with an empty string.
        return "";
    }
    /**
     * 私钥解密
     */
    public static byte[] decryptByPrivateKey(String encryptedData, PrivateKey privateKey) {
        String data = encryptedData;
        byte[] decryptedData = null;
        // Null or blank input skips decryption, and the method returns null.
        if (StringUtils.isNotBlank(data)) {
            byte[] bytesData = Base64.decode(data, base64Flags);
            if (null != bytesData) {
                try {
                    // 对数据解密
                    Cipher cipher = Cipher.getInstance(transformation);
                    cipher.init(Cipher.DECRYPT_MODE, privateKey);
                    int inputLen = bytesData.length;
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    int offSet = 0;
                    byte[] cache;
                    int i = 0;
                    // 对数据分段解密
                    while (inputLen - offSet > 0) {
                        if (inputLen - offSet > MAX_DECRYPT_BLOCK) {
                            // A 384-byte input is decrypted as three 128-byte pieces, each giving
                            // back its plaintext piece (117, 117 and 66 bytes in the encryption
                            // example).
                            cache = cipher.doFinal(bytesData, offSet, MAX_DECRYPT_BLOCK);
                        } else {
                            cache = cipher.doFinal(bytesData, offSet, inputLen - offSet);
                        }
                        out.write(cache, 0, cache.length);
                        i++;
                        offSet = i * MAX_DECRYPT_BLOCK;
                    }
                    decryptedData = out.toByteArray();
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return decryptedData;
    }
    /**
     * 用私钥对信息解密得到字符串
     */
    public static String decryptStringByPrivateKey(String encryptedData, PrivateKey privateKey) {
        // 返回字符串
        return decryptByPrivateKey(encryptedData, privateKey) != null ? new String(decryptByPrivateKey(encryptedData, privateKey)) : "";
    }
    /**
     * 用私钥对信息解密得到字符串(指定字符编码集)
     */
    public static String decryptByPrivateKey(String encryptedData, PrivateKey privateKey, String encoding) {
        try {
            // Returns an empty string when decryption yields null, and returns null only when the
            // encoding name is unsupported.
            return decryptByPrivateKey(encryptedData, privateKey) != null ? new String(decryptByPrivateKey(encryptedData, privateKey), encoding) : "";
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * 私钥加密
     */
    public static String encryptByPrivateKey(byte[] data, PrivateKey privateKey) {
        try {
            // 对数据加密
            Cipher cipher = Cipher.getInstance(transformation);
            // Uses the same chunking as encryptByPublicKey, but the Base64 result keeps any line
            // breaks the flags produce.
            cipher.init(Cipher.ENCRYPT_MODE, privateKey);
            int inputLen = data.length;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int offSet = 0;
            byte[] cache;
            int i = 0;
            // 对数据分段加密
            while (inputLen - offSet > 0) {
                if (inputLen - offSet > MAX_ENCRYPT_BLOCK) {
                    cache = cipher.doFinal(data, offSet, MAX_ENCRYPT_BLOCK);
                } else {
                    cache = cipher.doFinal(data, offSet, inputLen - offSet);
                }
                out.write(cache, 0, cache.length);
                i++;
                offSet = i * MAX_ENCRYPT_BLOCK;
            }
            byte[] encryptedData = out.toByteArray();
            out.close();
            // 加密内容进行Base64编码
            return Base64.encodeToString(encryptedData, base64Flags);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
    /**
     * 公钥解密
     */
    public static byte[] decryptByPublicKey(String encryptedData, PublicKey publicKey) {
        // Decoding happens outside the try, so malformed Base64 throws IllegalArgumentException to
        // the caller.
        byte[] bytesData = Base64.decode(encryptedData, base64Flags);
        // 对数据解密
        byte[] decryptedData = null;
        try {
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.DECRYPT_MODE, publicKey);
            int inputLen = bytesData.length;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int offSet = 0;
            byte[] cache;
            int i = 0;
            // 对数据分段解密
            while (inputLen - offSet > 0) {
                if (inputLen - offSet > MAX_DECRYPT_BLOCK) {
                    cache = cipher.doFinal(bytesData, offSet, MAX_DECRYPT_BLOCK);
                } else {
                    cache = cipher.doFinal(bytesData, offSet, inputLen - offSet);
                }
                out.write(cache, 0, cache.length);
                i++;
                offSet = i * MAX_DECRYPT_BLOCK;
            }
            decryptedData = out.toByteArray();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decryptedData;
    }
    /**
     * 用公钥对字符串进行解密
     */
    public static String decryptStringByPublicKey(String data, PublicKey publicKey) {
        // 公钥解密
        return decryptByPublicKey(data, publicKey) != null ? new String(decryptByPublicKey(data, publicKey)) : "";
    }
    /**
     * 用公钥对字符串进行解密(指定编码)
     */
    public static String decryptByPublicKey(String data, PublicKey publicKey, String encoding) {
        try {
            // A null decryption result gives null here, not the empty string the private-key
            // variant returns.
            return decryptByPublicKey(data, publicKey) != null ? new String(decryptByPublicKey(data, publicKey), encoding) : null;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * 从字符串中加载公钥
     */
    public static PublicKey publicKeyFromString(String publicKeyStr) {
        PublicKey publicKey = null;
        // Expects Base64 of an X.509 SubjectPublicKeyInfo encoding, decoded with the current
        // base64Flags.
        byte[] buffer = Base64.decode(publicKeyStr, base64Flags);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(buffer);
        KeyFactory keyFactory = null;
        try {
            // Uses the platform's default RSA provider; on any caught failure null is returned.
            keyFactory = KeyFactory.getInstance(ALGORITHM);
            publicKey = keyFactory.generatePublic(keySpec);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        }
        return publicKey;
    }
    /**
     * 从字符串中加载私钥
     */
    public static PrivateKey privateKeyFromString(String privateKeyStr) {
        PrivateKey privateKey = null;
        // Decoded with the shared base64Flags, so the key text must use the encoding that
        // configure set.
        byte[] buffer = Base64.decode(privateKeyStr, base64Flags);
        // Expects Base64 of a PKCS#8-encoded private key; returns null on any caught failure.
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(buffer);
        KeyFactory keyFactory = null;
        try {
            keyFactory = KeyFactory.getInstance(ALGORITHM);
            privateKey = keyFactory.generatePrivate(keySpec);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        }
        return privateKey;
    }
}
