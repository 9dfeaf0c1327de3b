// Stand-in for Netease NOS's CallRet (obfuscated as the code names it; not served): the outcome of one upload.
package com.netease.cloud.nos.android.b;

public class c_2 {

    private final String objectName;
    private final int httpCode;
    private final String message;

    public c_2(String objectName, int httpCode, String message) {
        this.objectName = objectName;
        this.httpCode = httpCode;
        this.message = message;
    }

    @Override
    public String toString() {
        return "{objectName=" + objectName + ", code=" + httpCode + ", msg=" + message + "}";
    }
}
