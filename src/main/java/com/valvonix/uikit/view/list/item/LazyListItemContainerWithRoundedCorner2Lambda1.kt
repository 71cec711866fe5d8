/*
 * Holds one reusable composable lambda that takes a lazy list item scope, an index and a string
 * id, and renders TestItem with that index and id; because it lives in an object, every caller
 * shares the same instance.
 */
package com.valvonix.uikit.view.list.item

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

internal object LazyListItemContainerWithRoundedCorner2Lambda1 {
    // Composable lambda registered under a fixed group key.
    val lambda1: @Composable LazyItemScope.(Int, String) -> Unit =
        composableLambdaInstance(
            key = -2077508443,
            tracked = false,
            block =
                @Composable fun LazyItemScope.(
                    index: Int,
                    id: String,
                ) {
                    // The receiver scope goes unused; index and id are passed through unchanged,
                    // in the same order.
                    TestItem(index, id)
                },
        ) as @Composable LazyItemScope.(Int, String) -> Unit
}
