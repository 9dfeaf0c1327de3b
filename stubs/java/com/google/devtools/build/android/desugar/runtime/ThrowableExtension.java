// Stand-in for the desugar runtime's ThrowableExtension (added by Android's desugaring, not served): on the JVM the throwable prints itself.
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {

    private ThrowableExtension() {
    }

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
