package com.valvonix.uikit.view.list.item

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.valvonix.uikit.design_system.theme.AppTheme
import com.valvonix.uikit.design_system.theme.AppThemeParam

/**
 * Lazy column item container with rounded corner just like item background
 *
 * @param items collection items
 * @param roundedCornerDp item rounded corner
 * @param paddingValues item padding value. example: outer padding, lazy column padding, etc.
 * @param itemContent items composable representation
 * */
fun <T> LazyListScope.lazyListItemContainerWithRoundedCorner2(
    items: List<T>,
    roundedCornerDp: Dp = 12.dp,
    paddingValues: PaddingValues = PaddingValues(0.dp),
    itemContent: @Composable LazyItemScope.(index: Int, item: T) -> Unit,
) {
    // Keys must be unique among the list's items, so the item position is used as the key.
    itemsIndexed(
        items,
        key = { index, _ -> index },
    ) { index, item ->
        ItemContainerWithRoundedCorner2(
            cornerRadius = roundedCornerDp,
            items = items,
            position = index,
            contentPadding = paddingValues,
        ) {
            itemContent(index, item)
        }
    }
}

/**
 * Draws an item with a border whose corners are rounded depending on the item position in the list.
 *
 * @param items source collection with list of items
 * @param cornerRadius rounded corner
 * @param backgroundColor item background color
 * @param position item position in collection
 * @param contentPadding item padding value. example: outer padding
 * @param content item content (without any background colors)
 * */
@Composable
fun <T> ItemContainerWithRoundedCorner2(
    cornerRadius: Dp = 12.dp,
    backgroundColor: Color = Color.Unspecified,
    items: List<T>,
    position: Int,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    content: @Composable () -> Unit,
) {
    // contentPadding wraps the outline, so it offsets the whole bordered box rather than the
    // content inside it.
    Box(
        modifier = Modifier.padding(paddingValues = contentPadding),
        contentAlignment = Alignment.TopStart,
    ) {
        // The single-item check must come before the plain position == 0 check, or a lone item
        // would get only its top corners rounded.
        if (position == 0 && items.size == 1) {
            // The outer surface is filled with the stroke color and the inner one is inset by
            // 0.5.dp, so the visible 0.5.dp ring acts as the border.
            Surface(
                shape = RoundedCornerShape(cornerRadius), // Rounded corners
                color = AppThemeParam.colors.strokePrimary // Border color
            ) {
                // The inner shape reuses the outer radius, so the ring follows the same rounded
                // outline.
                Surface(
                    modifier = Modifier.padding(0.5.dp),
                    shape = RoundedCornerShape(cornerRadius),
                    color = backgroundColor, // Background color
                ) {
                    // default item content
                    content()
                }
            }
        } else if (position == 0) {
            Surface(
                shape = RoundedCornerShape(
                    topStart = cornerRadius,
                    topEnd = cornerRadius
                ), // Rounded corners
                color = AppThemeParam.colors.strokePrimary // Border color
            ) {
                // No bottom inset here and no top inset on the following items, so adjacent items
                // join without a divider and read as one outlined card.
                Surface(
                    modifier = Modifier.padding(start = 0.5.dp, top = 0.5.dp, end = 0.5.dp),
                    shape = RoundedCornerShape(
                        topStart = cornerRadius,
                        topEnd = cornerRadius
                    ),
                    color = backgroundColor, // Background color
                ) {
                    // default item content
                    content()
                }
            }
        } else if (position == items.lastIndex) {
            Surface(
                shape = RoundedCornerShape(
                    bottomStart = cornerRadius,
                    bottomEnd = cornerRadius
                ), // Rounded corners
                color = AppThemeParam.colors.strokePrimary // Border color
            ) {
                // Only the last item closes the outline at the bottom with rounded corners.
                Surface(
                    modifier = Modifier.padding(start = 0.5.dp, end = 0.5.dp, bottom = 0.5.dp),
                    shape = RoundedCornerShape(
                        bottomStart = cornerRadius,
                        bottomEnd = cornerRadius
                    ),
                    color = backgroundColor, // Background color
                ) {
                    // default item content
                    content()
                }
            }
        } else {
            // Middle items keep Surface's default square shape and draw only the side strokes.
            Surface(
                color = AppThemeParam.colors.strokePrimary // Border color
            ) {
                Surface(
                    modifier = Modifier.padding(start = 0.5.dp, end = 0.5.dp),
                    color = backgroundColor, // Background color
                ) {
                    // default item content
                    content()
                }
            }
        }
    }
}

////////////////////// Preview //////////////////////

@Composable
private fun TestListBlock(
    list: List<String>,
) {
    LazyColumn(
        modifier = Modifier.padding(horizontal = 16.dp)
    ) {
        // use lazyListItemContainerWithRoundedCorner2
        lazyListItemContainerWithRoundedCorner2(
            items = list,
            itemContent = { index, item ->
                TestItem(caseIndex = index, text = item)
            },
        )
    }
}

@Composable
private fun TestItem(
    caseIndex: Int,
    text: String,
) {
    Surface(
        color = AppThemeParam.colors.backgroundPrimaryElevated,
    ) {
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            color = AppThemeParam.colors.textHeadline,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
@Preview(
    group = "One Item",
    name = "ru",
    locale = "ru",
)
/**
 * One item exercises the fully rounded branch.
 */
private fun testListBlock1() {
    AppTheme {
        TestListBlock(list = listOf("a"))
    }
}

@Composable
@Preview(
    group = "Two Item",
    name = "ru",
    locale = "ru",
)
/**
 * Two items exercise the first and last branches.
 */
private fun testListBlock2() {
    AppTheme {
        TestListBlock(list = listOf("a", "b"))
    }
}

@Composable
@Preview(
    group = "Three item",
    name = "ru",
    locale = "ru",
)
/**
 * Three items also exercise the middle branch.
 */
private fun testListBlock3() {
    AppTheme {
        TestListBlock(list = listOf("a", "b", "c"))
    }
}
