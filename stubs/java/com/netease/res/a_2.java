// Stand-in for Netease NOS's AcceleratorConf (obfuscated as the code names it; not served): keeps the upload settings
// and checks them as the setters' exceptions say.
package com.netease.res;

/**
 * Keeps the upload settings, starting from fixed defaults. Each numeric setter throws when given
 * zero or less and otherwise stores the value: the chunk size throws its own exception type, and
 * every other numeric setter throws the shared parameter exception. The monitor-thread flag is
 * stored without any check.
 */
public class a_2 {

    private int chunkSize = 32 * 1024;
    private int chunkRetryCount = 2;
    private int connectionTimeout = 10 * 1000;
    private int soTimeout = 30 * 1000;
    private int lbsConnectionTimeout = 10 * 1000;
    private int lbsSoTimeout = 10 * 1000;
    private long refreshInterval = 2 * 60 * 60;
    private long monitorInterval = 120 * 1000;
    private boolean monitorThread = false;

    /** setChunkSize. */
    public void e(int size) throws com.netease.cloud.nos.android.c.a_2 {
        if (size <= 0) {
            throw new com.netease.cloud.nos.android.c.a_2("chunk size must be positive: " + size);
        }
        chunkSize = size;
    }

    /** setChunkRetryCount. */
    public void f(int count) throws com.netease.cloud.nos.android.c.c_2 {
        check(count > 0, "chunk retry count", count);
        chunkRetryCount = count;
    }

    /** setConnectionTimeout (ms). */
    public void a(int timeout) throws com.netease.cloud.nos.android.c.c_2 {
        check(timeout > 0, "connection timeout", timeout);
        connectionTimeout = timeout;
    }

    /** setSoTimeout (ms). */
    public void b(int timeout) throws com.netease.cloud.nos.android.c.c_2 {
        check(timeout > 0, "socket timeout", timeout);
        soTimeout = timeout;
    }

    /** setLbsConnectionTimeout (ms). */
    public void c(int timeout) throws com.netease.cloud.nos.android.c.c_2 {
        check(timeout > 0, "lbs connection timeout", timeout);
        lbsConnectionTimeout = timeout;
    }

    /** setLbsSoTimeout (ms). */
    public void d(int timeout) throws com.netease.cloud.nos.android.c.c_2 {
        check(timeout > 0, "lbs socket timeout", timeout);
        lbsSoTimeout = timeout;
    }

    /** setRefreshInterval (s). */
    public void a(long interval) throws com.netease.cloud.nos.android.c.c_2 {
        check(interval > 0, "refresh interval", interval);
        refreshInterval = interval;
    }

    /** setMonitorInterval (ms). */
    public void b(long interval) throws com.netease.cloud.nos.android.c.c_2 {
        check(interval > 0, "monitor interval", interval);
        monitorInterval = interval;
    }

    /** setMonitorThread. */
    public void a(boolean monitor) {
        monitorThread = monitor;
    }

    private static void check(boolean ok, String name, long value) throws com.netease.cloud.nos.android.c.c_2 {
        if (!ok) {
            throw new com.netease.cloud.nos.android.c.c_2(name + " must be positive: " + value);
        }
    }
}
