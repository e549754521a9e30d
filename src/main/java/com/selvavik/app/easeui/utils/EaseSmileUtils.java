package com.selvavik.app.easeui.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

/**
 * Message text as chat rows show it. The kit's emoticon codes would become pictures here; the app ships no
 * emoticon set and offers none in its input, so the text stays as typed.
 */
public class EaseSmileUtils {

    public static Spannable getSmiledText(Context context, CharSequence text) {
        return new SpannableString(text == null ? "" : text);
    }
}
