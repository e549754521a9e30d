// Stand-in for the app's fork of Android-PickerView (com.bigkoo.pickerview.listener.OnTimeSelectListener):
// told the picked date when the user confirms. Java, so Kotlin callers may override with or without nullable types.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /**
     * @param date the picked date (always a solar date)
     * @param v the same pick
     * @param view the confirm button
     * @param clickString the calendar the user picked in: "阳历" (solar) or "农历" (lunar)
     */
    void onTimeSelect(Date date, Date v, View view, String clickString);
}
