// Stand-in for Android-PickerView 3.x's CustomListener (not served): hears the picker's custom layout once it is inflated.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    /** v is the inflated custom layout, e.g. to wire its own confirm and cancel buttons. */
    void customLayout(View v);
}
