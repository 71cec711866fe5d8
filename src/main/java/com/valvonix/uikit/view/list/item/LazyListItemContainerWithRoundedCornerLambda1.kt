/*
 * Holds one shared composable lambda for a lazy list item scope that renders TestItem from the
 * index and string id it receives. The body matches the RoundedCorner2 counterpart; only the key
 * passed to the runtime differs.
 */
package com.valvonix.uikit.view.list.item

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

internal object LazyListItemContainerWithRoundedCornerLambda1 {
    // Composable lambda registered under a fixed group key.
    val lambda1: @Composable LazyItemScope.(Int, String) -> Unit =
        composableLambdaInstance(
            key = -1638044503,
            tracked = false,
            block =
                @Composable fun LazyItemScope.(
                    index: Int,
                    id: String,
                ) {
                    // The scope receiver is not read; both arguments are passed along as given.
                    TestItem(index, id)
                },
        ) as @Composable LazyItemScope.(Int, String) -> Unit
}
