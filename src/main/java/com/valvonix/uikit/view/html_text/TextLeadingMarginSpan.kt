/*
 * Leading margin span that reserves a fixed width per line and draws a marker string. Nested spans
 * each add their own width.
 */
package com.valvonix.uikit.view.html_text

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

internal class TextLeadingMarginSpan(
    private val marginWidth: Int,
    private val indentation: Int,
    private val string: String
) : LeadingMarginSpan {

    override fun getLeadingMargin(first: Boolean) = marginWidth
    override fun drawLeadingMargin(
        c: Canvas,
        p: Paint,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        first: Boolean,
        l: Layout
    ) {
        // Called for every line the span covers; only the line where the span starts gets the
        // marker.
        if ((text as Spanned).getSpanStart(this) == start) {
            // X comes from the nesting depth, not from the x argument: an item at depth 1 with
            // width 50 sits inside 100 pixels of margin, and its marker is drawn at 50.
            c.drawText(
                string,
                (marginWidth * indentation).toFloat(),
                baseline.toFloat(),
                p
            )
        }
    }
}
