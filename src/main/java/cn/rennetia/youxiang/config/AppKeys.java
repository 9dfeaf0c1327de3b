/*
 * Holds the signing key strings and the status code strings. Success is "1", failure and the
 * default are both "0", and expired is "-100".
 */
package cn.rennetia.youxiang.config;

/**
 * app签名相关秘钥
 */
public class AppKeys {

    /**
     * 签名key
     */
    public static final String signKey = "YOUR_SIGN_KEY";
    /**
     * The key text is joined from several literals. Each piece except the last ends in a space,
     * and those spaces stay in the resulting string.
     */
    public static final String publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDQLpSnsR3GQ4mw3RoQ9vXi "
            + "k3+/cJdI33nVaeSStyWwCBwp0JrE++O5y1l97HQUfSspIvJAIgpiRuF7mGWf "
            + "d0LokuKWz8b1W8JEsAvnK1VfkVS9eJJlcxraDwN3G9Vi2iM6BMPyHblfDsic "
            + "EIH8NOAJHPp1LXMVHHTA96jww7vdpQIDAQAB";
    public static final String privateKey = "YOUR_RSA_PRIVATE_KEY";

    /**
     * 状态码---成功
     */
    public static final String codeSuccess = "1";
    /**
     * 状态码---失败
     */
    public static final String codeFailure = "0";
    /**
     * Equal to codeFailure, so a comparison against either constant gives the same result.
     */
    public static final String codeDefault = "0";
    /**
     * 状态码---过期
     */
    public static final String codeExpired = "-100";
}
