package cn.rennetia.youxiang.crypto;

import cn.rennetia.youxiang.baselib.utils.RsaUtils;
import cn.rennetia.youxiang.baselib.utils.StringUtils;

/**
 * 用于处理RSA密文
 */
public class RsaEncryptor {

    private static final String KEY = "YOUR_RSA_PRIVATE_KEY";

    /**
     * Decrypts cipherText with the private key in KEY. Blank input returns an empty string.
     */
    public static String decrypt(String cipherText) {
        String result = "";
        if (StringUtils.isNotBlank(cipherText)) {
            result = RsaUtils.decryptStringByPrivateKey(cipherText, RsaUtils.privateKeyFromString(KEY));
        }

        return result;
    }
}
