/*
 * Holds three public static string constants for service keys.
 */
package cn.rennetia.youxiang.videolib.config;

public class ApiKeys {

    public final static String keyPrimary = "YOUR_API_KEY";
    public final static String keySecondary = "YOUR_API_KEY";
    public final static String keyTertiary = "YOUR_API_KEY";

}
