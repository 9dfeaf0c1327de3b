// Stand-in for Netease NOS's upload callback (obfuscated as the code names it; not served).
package com.netease.a.d;

import com.netease.cloud.nos.android.b.c_2;

public interface a_2 {

    /** onUploadContextCreate(oldUploadContext, newUploadContext). */
    void a(String oldUploadContext, String newUploadContext);

    /** onProgress(current, total). */
    void a(long current, long total);

    /** onSuccess. */
    void a(c_2 ret);

    /** onFailure. */
    void b(c_2 ret);

    /** onCanceled. */
    void c(c_2 ret);
}
