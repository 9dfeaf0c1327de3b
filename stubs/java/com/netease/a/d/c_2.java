// Stand-in for Netease NOS's video-query callback and its result item (obfuscated as the code names them; not served).
package com.netease.a.d;

import java.util.List;

public interface c_2 {

    /** onSuccess(results). */
    void a(List<a_2> results);

    /** onFail(code, msg). */
    void a(int code, String msg);

    /** One queried object: its name and the video id the cloud gave it. */
    class a_2 {
        public String objectName;
        public long vid;

        public a_2(String objectName, long vid) {
            this.objectName = objectName;
            this.vid = vid;
        }

        @Override
        public String toString() {
            return "{objectName=" + objectName + ", vid=" + vid + "}";
        }
    }
}
