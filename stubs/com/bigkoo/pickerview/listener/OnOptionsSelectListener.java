// Stand-in for the app's fork of Android-PickerView (com.bigkoo.pickerview.listener.OnOptionsSelectListener):
// told the picked index of each wheel when the user confirms. Java, so Kotlin callers may override with
// View or View?.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** @param v the confirm button */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
