/*
 * Image span built from a bitmap that sizes the text line to the image's height and draws the
 * image centered on the text's vertical middle instead of resting on the baseline.
 */
package com.selvavik.app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;

public class VerticalImageSpan extends ImageSpan {

    public VerticalImageSpan(Bitmap b) {
        super(Utils.getApp(), b);
    }

    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        // The line gets the drawable's full height split around the baseline: with a 40px image
        // and a 32px font, ascent and top become -28 and descent and bottom become 12.
        if (fm != null) {
            Paint.FontMetricsInt paintFm = paint.getFontMetricsInt();
            int fontHeight = paintFm.bottom - paintFm.top;
            int drHeight = rect.bottom - rect.top;
            int halfDrHeight = drHeight / 2;
            int quarterFontHeight = fontHeight / 4;
            int y = halfDrHeight - quarterFontHeight;
            fm.ascent = -(halfDrHeight + quarterFontHeight);//控制上半部的起始位置 (会影响中心位置)
            fm.top = -(halfDrHeight + quarterFontHeight);
            fm.bottom = y;//顶部的起始位置 (不会影响中心位置)
            fm.descent = y;//控制底部的起始位置 (不会影响中心位置)
        }
        // The right edge of the bounds is used as the width, which equals the width when the
        // bounds start at zero.
        return rect.right;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // The text center is the midpoint between y + ascent and y + descent; the image is then
        // moved up from that center by half its height.
        int firstY = y + fm.descent + y + fm.ascent;
        int centerY = firstY / 2;
        int b_hh = b.getBounds().bottom / 2;
        int iDrawHeight = centerY - b_hh;
        canvas.save();
        canvas.translate(x, iDrawHeight);
        b.draw(canvas);
        canvas.restore();
    }

}
