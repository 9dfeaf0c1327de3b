// Stand-in for Netease NOS's InvalidParameterException (obfuscated as the code names it; not served).
package com.netease.cloud.nos.android.c;

public class c_2 extends Exception {
    public c_2(String message) {
        super(message);
    }
}
