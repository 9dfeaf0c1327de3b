// Stand-in for SmartRefreshLayout 1.1.0's SpinnerStyle (not served): how a header or footer moves while pulled.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    /** Moves together with the content. */
    Translate
}
