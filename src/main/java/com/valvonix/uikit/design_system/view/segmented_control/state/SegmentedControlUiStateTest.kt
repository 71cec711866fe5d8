/*
 * Builds sample segmented-control states whose tabs show fixed-height placeholder composables.
 * Each placeholder is a full-width box of 50, 80 or 100 dp: the text variants centre a label, and
 * the colour variants fill the box with a theme accent colour. The two states wrap these
 * placeholders in TabUiState entries, each with a title and a test tag. The first state has three
 * tabs and the second has five, and both use 8 dp horizontal tab padding. Tab heights differ
 * within each state, and one title in each state is much longer than the others.
 */
package com.valvonix.uikit.design_system.view.segmented_control.state

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.valvonix.uikit.design_system.theme.AppThemeParam
import androidx.compose.foundation.layout.PaddingValues

/**
 * The three text placeholders have heights of 50, 80 and 100 dp, so switching between tabs changes
 * the height of the content area.
 */
internal val tabContent1 = @Composable {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Modifier.align inside the Box scope overrides the TopStart contentAlignment for this
        // child, so the label is centred.
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = "Tab content1",
        )
    }
}
internal val tabContent2 = @Composable {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(80.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            modifier = Modifier
                .align(Alignment.Center),
            text = "Tab content2",
        )
    }
}
internal val tabContent3 = @Composable {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(100.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            modifier = Modifier
                .align(Alignment.Center),
            text = "Tab content3",
        )
    }
}

/**
 * AppThemeParam.colors is read only when the lambda is invoked, so the theme value that applies is
 * the one in effect where the tab content is composed.
 */
internal val linkColorContent = @Composable {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .background(color = AppThemeParam.colors.accentLink)
    )
}
internal val brandedColorContent = @Composable {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(80.dp)
            .background(color = AppThemeParam.colors.accentBranded)
    )
}
internal val positiveColorContent1 = @Composable {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(100.dp)
            .background(color = AppThemeParam.colors.accentPositive)
    )
}
/**
 * This lambda is identical to positiveColorContent1 and positiveColorContent3, but each is a
 * separate value, so tabs 3 to 5 each get their own content.
 */
internal val positiveColorContent2 = @Composable {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(100.dp)
            .background(color = AppThemeParam.colors.accentPositive)
    )
}
internal val positiveColorContent3 = @Composable {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(100.dp)
            .background(color = AppThemeParam.colors.accentPositive)
    )
}

/**
 * The test tags title1 to title3 are unique within this state, but testSegmentedControlUiState2
 * reuses the same tags.
 */
val testSegmentedControlUiState = SegmentedControlUiState(
    tabs = listOf(
        TabUiState(title = "Title1", testTag = "title1") { tabContent1() },
        TabUiState(title = "Title2", testTag = "title2") { tabContent2() },
        TabUiState(title = "Title3 dfdf dfdf", testTag = "title3") { tabContent3() }
    ),
    paddingForTabs = PaddingValues(horizontal = 8.dp)
)

/**
 * Five tabs with one very long first title give this state more title text than the first one.
 */
val testSegmentedControlUiState2 = SegmentedControlUiState(
    tabs = listOf(
        TabUiState(title = "Title1 dfdf dfdfd dfdf dfdf", testTag = "title1") { linkColorContent() },
        TabUiState(title = "Title2", testTag = "title2") { brandedColorContent() },
        TabUiState(title = "Title3", testTag = "title3") { positiveColorContent1() },
        TabUiState(title = "Title4", testTag = "title4") { positiveColorContent2() },
        TabUiState(title = "Title5", testTag = "title5") { positiveColorContent3() },
    ),
    paddingForTabs = PaddingValues(horizontal = 8.dp)
)
