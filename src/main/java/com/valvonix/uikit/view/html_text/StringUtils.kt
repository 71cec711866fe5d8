package com.valvonix.uikit.view.html_text

import android.text.Spanned
import androidx.core.text.HtmlCompat

/**
 * Html knows no nested lists, so list tags are renamed to the ones ListTagHandler draws.
 */
object StringUtils {
    fun fromHtml(html: String): Spanned = HtmlCompat.fromHtml(
        html.replace("<ul", "<unordered").replace("</ul>", "</unordered>")
            .replace("<ol", "<ordered").replace("</ol>", "</ordered>")
            .replace("<li", "<listitem").replace("</li>", "</listitem>"),
        HtmlCompat.FROM_HTML_MODE_LEGACY,
        null,
        ListTagHandler(),
    )
}
