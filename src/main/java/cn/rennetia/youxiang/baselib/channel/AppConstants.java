/*
 * Holds app-wide integer codes and one opaque encoded key string; the class only declares
 * constants.
 */
package cn.rennetia.youxiang.baselib.channel;

/**
 * App 常量
 */
public class AppConstants {
   public static final int CODE_274 = 274;
    public static final int CODE_4 = 4;
    public static final int CODE_11 = 11;
    public static final int CODE_100 = 100;
    public static final String ENCRYPTED_KEY = "7BJE/u3MiefhpBwyPswWoQ==:H7Y7jX2i+ChEv+TTK4cNjt0l8HeCYtSAlmyIZA+i4bw=";

}
