/*
 * Displays an HTML string in Compose by hosting a platform TextView through AndroidView. The view
 * is built once by the factory, right-aligned when the default locale is right-to-left. Each
 * update then runs the caller's optional callback and sets the parsed text.
 */
package com.valvonix.uikit.view.html_text

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.viewinterop.AndroidView
import com.valvonix.uikit.R
import java.util.Locale

@Composable
fun HtmlText(
    html: String,
    modifier: Modifier = Modifier,
    update: ((TextView) -> Unit)? = null
) {
    // Computed once per composition with no keys, so a later locale change is not picked up; it
    // relies on LayoutDirection.Rtl's ordinal, 1, matching the platform RTL constant.
    val isRtl = remember {
        val locale = Locale.getDefault()
        TextUtils.getLayoutDirectionFromLocale(locale) == LayoutDirection.Rtl.ordinal
    }
    // The factory runs once to create the view, and update runs again whenever recomposition
    // passes a new html or callback.
    AndroidView(
        modifier = modifier,
        factory = { context -> createTextView(context, isRtl) },
        update = { textView -> updateText(update, html, textView) }
    )
}

private fun createTextView(
    context: Context,
    isRtl: Boolean
) = TextView(context).apply {
    if (isRtl) {
        gravity = Gravity.RIGHT
    }
    id = R.id.htmlTextId
}

private fun updateText(
    update: ((TextView) -> Unit)?,
    html: String,
    textView: TextView
) {
    update?.invoke(textView)
    // Runs after the callback, so any text the callback sets is replaced by the parsed HTML.
    textView.text = StringUtils.fromHtml(html)
}
