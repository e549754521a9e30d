package com.selvavik.app.view

import android.graphics.Color
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.selvavik.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProtocolTextViewTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun layoutAttributesColourTheirSpan() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.protocolText, "read the user terms")
            .addAttribute(R.attr.startIndex, "9")
            .addAttribute(R.attr.endIndex, "19")
            .addAttribute(R.attr.linkColor, "#FF0000")
            .build()
        val view = ProtocolTextView(context, attrs)
        val text = view.text as Spanned
        val span = text.getSpans(0, text.length, ForegroundColorSpan::class.java).single()
        assertEquals("read the user terms", text.toString())
        assertEquals(9, text.getSpanStart(span))
        assertEquals(19, text.getSpanEnd(span))
        assertEquals(Color.RED, span.foregroundColor)
    }

    @Test
    fun protocolContentWithoutStartKeepsTheText() {
        val view = ProtocolTextView(context)
        view.text = "before"
        view.setProtocolContent("after", Color.BLUE, -1)
        assertEquals("before", view.text.toString())
        view.setProtocolContent("after", Color.BLUE, 2)
        val text = view.text as Spanned
        assertEquals(2, text.getSpanStart(text.getSpans(0, 5, ForegroundColorSpan::class.java).single()))
        assertEquals(5, text.getSpanEnd(text.getSpans(0, 5, ForegroundColorSpan::class.java).single()))
    }
}
