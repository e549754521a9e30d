// Stand-in for the app's fork of Android-PickerView (com.bigkoo.pickerview.listener.OnTimeSelectChangeListener):
// told the date each time the wheels or the calendar choice change.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    /** @param v the same date */
    void onTimeSelectChanged(Date date, Date v);
}
