// Stand-in for Netease NOS's InvalidChunkSizeException (obfuscated as the code names it; not served).
package com.netease.cloud.nos.android.c;

public class a_2 extends Exception {
    public a_2(String message) {
        super(message);
    }
}
