/*
 * Gives each row of a vertical list a shape that depends on its position, so that rows drawn with
 * small gaps between them read as one card with rounded outer corners. The LazyListScope extension
 * adds one lazy item per list element and wraps each in ItemContainerWithRoundedCorner, passing
 * its index and the whole list. The container picks a corner set from that index and the list
 * size, then draws the row content inside a Surface of that shape. The previews cover lists of
 * one, two and three rows.
 */
package com.valvonix.uikit.view.list.item

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.valvonix.uikit.design_system.theme.AppTheme
import com.valvonix.uikit.design_system.theme.AppThemeParam

/**
 * The items list is read only for its size and lastIndex, never for its elements.
 */
@Composable
fun <T> ItemContainerWithRoundedCorner(
    roundedCornerDp: Dp = 12.dp,
    backgroundColor: Color = Color.Unspecified,
    items: List<T>,
    index: Int,
    paddingValues: PaddingValues = PaddingValues(all = 0.dp),
    itemContent: @Composable () -> Unit
) {
    Box(modifier = Modifier.padding(paddingValues = paddingValues)) {
        // Branch order matters: a single-item list has index 0 equal to lastIndex 0, so it must be
        // caught before the first-row branch, or it would get only top corners.
        when {
            index == 0 && items.size == 1 -> {
                Surface(
                    modifier = Modifier,
                    shape = RoundedCornerShape(roundedCornerDp),
                    color = backgroundColor,
                    content = {
                        itemContent.invoke()
                    }
                )
            }

            // For size 3, index 0 gets top corners here, index 1 falls through to else and index 2
            // gets bottom corners. An empty list with index 0 also lands here.
            index == 0 -> {
                Surface(
                    modifier = Modifier,
                    shape = RoundedCornerShape(
                        topStart = roundedCornerDp,
                        topEnd = roundedCornerDp,
                    ),
                    color = backgroundColor,
                    content = {
                        itemContent.invoke()
                    }
                )
            }

            index == items.lastIndex -> {
                Surface(
                    modifier = Modifier,
                    shape = RoundedCornerShape(
                        bottomEnd = roundedCornerDp,
                        bottomStart = roundedCornerDp,
                    ),
                    color = backgroundColor,
                    content = {
                        itemContent.invoke()
                    }
                )
            }

            else -> {
                // No shape is passed, so middle rows use the Surface default shape.
                Surface(
                    modifier = Modifier,
                    color = backgroundColor,
                    content = {
                        itemContent.invoke()
                    }
                )
            }
        }
    }
}

/**
 * Each item's key is the item itself, so the list must not hold duplicate or equal elements,
 * because LazyColumn rejects duplicate keys. A null contentType puts every row in one reuse group.
 * The LazyItemScope of each lazy item is passed on as the receiver of itemContent, along with the
 * index and the element.
 */
fun <T> LazyListScope.lazyListItemContainerWithRoundedCorner(
    items: List<T>,
    roundedCornerDp: Dp = 12.dp,
    paddingValues: PaddingValues = PaddingValues(all = 0.dp),
    itemContent: @Composable LazyItemScope.(
        index: Int,
        item: T
    ) -> Unit,
) =
    items(
        count = items.size,
        key = { index -> items[index] as Any },
        contentType = { null },
    ) { index ->
        val item = items[index]
        ItemContainerWithRoundedCorner(
            roundedCornerDp = roundedCornerDp,
            backgroundColor = Color.Unspecified,
            items = items,
            index = index,
            paddingValues = paddingValues,
            itemContent = {
                itemContent
                    .invoke(
                        this,
                        index,
                        item,
                    )
            },
        )
    }

@Composable
private fun TestListBlock(
    list: List<String>
) {
    // The 1.dp spacing leaves thin gaps between rows, so only the outer corners of the group show
    // rounding.
    LazyColumn(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(1.dp),
        content = {
            lazyListItemContainerWithRoundedCorner(
                items = list,
                itemContent = { index, text ->
                    TestItem(
                        index = index,
                        text = text
                    )
                }
            )
        }
    )
}

@Composable
private fun TestItem(
    index: Int,
    text: String
) {
    // This Surface's background is clipped by the outer container Surface's shape, which is how
    // the rounded corners become visible.
    Surface(
        modifier = Modifier,
        color = AppThemeParam.colors.backgroundPrimaryElevated,
        content = {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                text = text,
                color = AppThemeParam.colors.textHeadline,
                textAlign = TextAlign.Center,
            )
        })
}

/**
 * One row exercises the all-corners branch.
 */
@Preview(
    name = "ru",
    group = "One Item",
    locale = "ru"
)
@Composable
private fun testListBlock1() {
    AppTheme {
        TestListBlock(
            list = listOf("Test 1")
        )
    }
}

/**
 * Two rows exercise the first-row and last-row branches.
 */
@Preview(
    name = "ru",
    group = "Two Item",
    locale = "ru"
)
@Composable
private fun testListBlock2() {
    AppTheme {
        TestListBlock(
            list = listOf("Test 1", "Test 2")
        )
    }
}

/**
 * Three rows add a middle row with the default shape.
 */
@Preview(
    name = "ru",
    group = "Three item",
    locale = "ru"
)
@Composable
private fun testListBlock3() {
    AppTheme {
        TestListBlock(
            list = listOf("Test 1", "Test 2", "Test 3")
        )
    }
}
