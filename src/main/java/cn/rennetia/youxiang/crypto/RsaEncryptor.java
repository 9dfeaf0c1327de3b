package cn.rennetia.youxiang.crypto;

import cn.rennetia.youxiang.baselib.utils.RsaUtils;
import cn.rennetia.youxiang.baselib.utils.StringUtils;

/**
 * 用于处理RSA密文
 */
public class RsaEncryptor {

    private static final String KEY = "YOUR_RSA_PRIVATE_KEY";

    /**
     * Decrypts priKey with the private key in KEY. Blank input returns an empty string.
     */
    public static String encrypt(String priKey) {
        String result = "";
        if (StringUtils.isNotBlank(priKey)) {
            result = RsaUtils.decryptStringByPrivateKey(priKey, RsaUtils.privateKeyFromString(KEY));
        }

        return result;
    }
}
