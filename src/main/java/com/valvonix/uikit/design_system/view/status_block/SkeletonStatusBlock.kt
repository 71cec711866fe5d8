/*
 * Draws a loading skeleton when the Skeleton state is visible. It is a column that fills the
 * available space, inset by the state's padding, holding three full-width placeholder bars.
 * Heights come from weights rather than fixed sizes, so the skeleton stretches to any container.
 * Previews show it visible across locales and widths.
 */
package com.valvonix.uikit.design_system.view.status_block

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.valvonix.uikit.design_system.modifier.placeholder
import com.valvonix.uikit.design_system.theme.AppTheme

@Composable
fun SkeletonStatusBlock(uiState: StatusBlockUiState.Skeleton) {
    if (uiState.isVisibility) {
        // fillMaxSize comes before padding, so the bars sit inside the inset and the padding is
        // not added outside.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(uiState.paddingValue),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The weights 1:2:2 split the height left after two 8dp gaps. For example, 516dp of
            // height leaves 500dp, which gives bars of 100dp, 200dp and 200dp.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .placeholder(visible = true)
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(2f)
                    .placeholder(visible = true)
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(2f)
                    .placeholder(visible = true)
            )
        }
    }
}

@Preview(
    group = "SkeletonStatusBlock",
    locale = "ru",
    name = "ru"
)
@Preview(
    group = "SkeletonStatusBlock",
    locale = "fa",
    name = "fa"
)
@Preview(
    group = "SkeletonStatusBlock",
    locale = "ru",
    name = "small ru",
    widthDp = 360,
)
@Preview(
    group = "SkeletonStatusBlock",
    locale = "ru",
    name = "large ru",
    widthDp = 600,
)
@Composable
private fun testSkeletonStatusBlock() {
    AppTheme() {
        // The preview uses the default paddingValue of Skeleton.
        SkeletonStatusBlock(StatusBlockUiState.Skeleton(isVisibility = true))
    }
}
