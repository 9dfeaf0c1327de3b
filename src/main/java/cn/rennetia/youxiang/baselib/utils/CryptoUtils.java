package cn.rennetia.youxiang.baselib.utils;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;

public class CryptoUtils {
    /**
     * 由内容和密钥生成结果并转为字符串
     *
     * @param content 需要加密的字段
     * @param securityKey 安全密钥
     * @return 结果字符串, 失败时为 null
     */
    public static String encryptAes(String content, String securityKey) {
        try {
            // The key string is turned into keys the same way as in the three-argument overloads
            // before the content is encrypted with "utf-8".
            com.tozny.crypto.android.AesCbcWithIntegrity.SecretKeys password = com.tozny.crypto.android.AesCbcWithIntegrity.keys(securityKey);
            if (password != null) {
                return com.tozny.crypto.android.AesCbcWithIntegrity.encrypt(content, password, "utf-8").toString();
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        // Reached when the result is null or an exception was caught, so callers
        // must handle null.
        return null;
    }
    /**
     * 加密
     *
     * @param content 需要加密的字段
     * @param encoding 编码格式
     */
    public static String encryptAes(String content, String securityKey, String encoding) {
        try {
            com.tozny.crypto.android.AesCbcWithIntegrity.SecretKeys sKey = com.tozny.crypto.android.AesCbcWithIntegrity.keys(securityKey);
            return com.tozny.crypto.android.AesCbcWithIntegrity.encrypt(content, sKey, encoding).toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        // Null means the encoding name was unsupported or a security exception was caught.
        return null;
    }
    /**
     * 加密(encoding 为 "utf-8")
     *
     * @param content 需要加密的字段
     * @param securityKey 安全密钥
     * @return 加密后的字符串
     */
    public static String encryptAesUtf8(String content, String securityKey) {
        return encryptAes(content, securityKey, "utf-8");
    }
    /**
     * 解密
     *
     * @param content 需要解密的字段
     * @param encoding 编码格式
     */
    public static String decryptAes(String content, String securityKey, String encoding) {
        try {
            com.tozny.crypto.android.AesCbcWithIntegrity.SecretKeys sKey = com.tozny.crypto.android.AesCbcWithIntegrity.keys(securityKey);
            // The input string is wrapped in a CipherTextIvMac before being passed on with the
            // derived key and encoding.
            return com.tozny.crypto.android.AesCbcWithIntegrity.decryptString(new com.tozny.crypto.android.AesCbcWithIntegrity.CipherTextIvMac(content), sKey, encoding);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        // Null on an unsupported encoding or a security exception, never an exception to the
        // caller.
        return null;
    }
    /**
     * 解密(encoding 默认 "utf-8")
     *
     * @param content 需要解密的字段
     * @param securityKey 安全密钥
     * @return 解密后的字符串
     */
    public static String decryptAes(String content, String securityKey) {
        return decryptAes(content, securityKey, "utf-8");
    }
}
