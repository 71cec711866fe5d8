/*
 * Adds a trailing loading row to a lazy list while a paging source fetches its next page. The
 * receiver is a LazyListScope, so the row is appended after any items the caller has already
 * declared.
 */
package com.valvonix.partners.articles.presentation.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import com.valvonix.uikit.design_system.view.spinner.Spinner
import com.valvonix.uikit.design_system.view.spinner.SpinnerSize
import com.valvonix.uikit.design_system.view.spinner.SpinnerStateUI
import com.valvonix.uikit.design_system.view.spinner.SpinnerType

/**
 * The star projection lets this accept paged items of any type, because only their load state is
 * read.
 */
fun LazyListScope.pagingScene(ideas: LazyPagingItems<*>) {
    // Only append loading counts, so initial refresh and prepend loading never show this row. When
    // append leaves the Loading state, recomposition drops the item.
    if (ideas.loadState.append is LoadState.Loading) {
        item {
            // A full-width box centres the spinner, with extra bottom padding below it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp, bottom = 24.dp),
                contentAlignment = Alignment.Center
            ) {
                Spinner(
                    spinnerStateUI = SpinnerStateUI(
                        size = SpinnerSize.XL,
                        type = SpinnerType.BUTTON_TRANSLUCENT_GHOST
                    )
                )
            }
        }
    }
}
