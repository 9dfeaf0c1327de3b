// Stand-in for OkGo 3's model.Progress under its obfuscated name com.d.a.j.e (not served): the state of one download.
package com.d.a.j;

public class e {
    /** Fraction done, 0..1. */
    public float A;
    /** Total size in bytes, or -1 when unknown. */
    public long B;
    /** Bytes done so far. */
    public long C;
    /** Path of the file written. */
    public String y;
}
