// Stand-in for Netease NOS's upload-init callback (obfuscated as the code names it; not served).
package com.netease.a.d;

public interface b_2 {

    /** onSuccess(accid, bucket, object). */
    void a(String accid, String bucket, String object);

    /** onFail(code, msg). */
    void a(int code, String msg);
}
