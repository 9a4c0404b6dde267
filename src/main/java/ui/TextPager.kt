/*
 * Pages long text for a sized TextView. It lays the whole text out once with the view's paint,
 * inner width and line spacing. It then groups consecutive lines into pages whose height is no
 * more than the view's inner height.
 */
package ui

import android.text.StaticLayout
import android.widget.TextView

object TextPager {
    /** Splits a text into pages that each fit the given text view's inner area. */
    object ContentSplitter {
        fun split(content: String, textView: TextView): List<String> {
            val width = textView.width - textView.compoundPaddingLeft - textView.compoundPaddingRight
            val height = textView.height - textView.compoundPaddingTop - textView.compoundPaddingBottom
            // Before the view is measured, or when the text is empty, the whole content comes back
            // as one page.
            if (width <= 0 || height <= 0 || content.isEmpty()) return listOf(content)
            val layout = StaticLayout.Builder.obtain(content, 0, content.length, textView.paint, width)
                .setLineSpacing(textView.lineSpacingExtra, textView.lineSpacingMultiplier)
                .setIncludePad(textView.includeFontPadding)
                .build()
            val pages = ArrayList<String>()
            var first = 0
            while (first < layout.lineCount) {
                val top = layout.getLineTop(first)
                var last = first
                // A line taller than the page still gets a page of its own.
                while (last + 1 < layout.lineCount && layout.getLineBottom(last + 1) - top <= height) last++
                val page = content.substring(layout.getLineStart(first), layout.getLineEnd(last)).trim()
                if (page.isNotEmpty()) pages.add(page)
                first = last + 1
            }
            // Pages that trim to blank are dropped. If every page is dropped, the content comes
            // back as a single page.
            return pages.ifEmpty { listOf(content) }
        }
    }
}
