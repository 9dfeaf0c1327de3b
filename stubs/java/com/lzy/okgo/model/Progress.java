// Stand-in for OkGo 3's model.Progress (not served): the state of one download.
package com.lzy.okgo.model;

public class Progress {
    /** Fraction done, 0..1. */
    public float fraction;
    /** Total size in bytes, or -1 when unknown. */
    public long totalSize;
    /** Bytes done so far. */
    public long currentSize;
    /** Path of the file written. */
    public String filePath;
}
