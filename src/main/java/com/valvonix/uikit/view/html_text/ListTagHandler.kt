/*
 * Html.TagHandler that turns custom list tags into indented bullet or numbered lines. A stack of
 * open lists tracks nesting. Opening an item appends a newline and drops a zero-length Mark span
 * at the end. Closing it swaps that mark for a TextLeadingMarginSpan, indented by the current
 * stack depth.
 */
package com.valvonix.uikit.view.html_text

import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.Spanned
import org.xml.sax.XMLReader
import java.util.Stack

class ListTagHandler : Html.TagHandler {

    override fun handleTag(
        opening: Boolean,
        tag: String,
        output: Editable,
        xmlReader: XMLReader
    ) {
        // A "listitem" tag must sit inside an ordered or unordered tag, since peek on an empty
        // Stack throws; the depth is size minus 1, so a top-level item gets 0 and one nested once
        // gets 1.
        when (tag) {
            "ordered" -> if (opening) lists.push(Ol()) else lists.pop()
            "unordered" -> if (opening) lists.push(Ul()) else lists.pop()
            "listitem" -> if (opening) lists.peek().openItem(output) else lists.peek()
                .closeItem(output, lists.size - 1)
        }
    }

    private val lists = Stack<ListTag>()

    companion object {
        private const val GAP_WIDTH = 50

        private fun appendNewLine(text: Editable) {
            // An item never begins mid-line, and empty text gets no leading blank line.
            if (text.isNotEmpty() && text.last() != '\n') {
                text.append("\n")
            }
        }

        // Each close removes its mark, so the last remaining mark of the type should belong to the
        // item now closing.
        private inline fun <reified T : Mark> Spanned.getLast() =
            getSpans(0, length, T::class.java).lastOrNull()

        // Zero-length marker at the current end, remembering where the list item starts
        private fun start(text: Spannable, mark: Mark) {
            text.setSpan(mark, text.length, text.length, Spanned.SPAN_MARK_MARK)
        }

        private fun setSpanFromMark(text: Spannable, mark: Mark, styleSpan: Any) {
            val where = text.getSpanStart(mark)
            text.removeSpan(mark)
            // An empty item, with start equal to length, gets no span, but its mark is still
            // removed.
            if (where != text.length) {
                text.setSpan(styleSpan, where, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    interface ListTag {
        fun openItem(text: Editable)
        fun closeItem(text: Editable, indentation: Int)
    }

    class Ul : ListTag {
        override fun openItem(text: Editable) {
            appendNewLine(text)
            start(text, BulletListItem())
        }

        override fun closeItem(text: Editable, indentation: Int) {
            appendNewLine(text)
            text.getLast<BulletListItem>()?.let {
                setSpanFromMark(
                    text,
                    it,
                    TextLeadingMarginSpan(GAP_WIDTH, indentation, "\u2022")
                )
            }
        }
    }

    class Ol : ListTag {
        /**
         * Each ordered tag pushes a fresh Ol, so numbering restarts at 1 per list; the first item
         * takes 1, and index becomes 2.
         */
        private var index = 1

        override fun openItem(text: Editable) {
            appendNewLine(text)
            start(text, NumberListItem(index))
            index++
        }

        override fun closeItem(text: Editable, indentation: Int) {
            appendNewLine(text)
            text.getLast<NumberListItem>()?.let {
                setSpanFromMark(
                    text,
                    it,
                    TextLeadingMarginSpan(GAP_WIDTH, indentation, "${it.number}.")
                )
            }
        }
    }
}
