/*
 * Draws a navigation bar with a leading icon, a title and trailing content, picking one of two
 * layouts from the title state. A Texts title with centered alignment gets a stacked layout so it
 * stays centered across the full bar width. Any other title is placed in sequence between the icon
 * and the content. The isLoading flag is handed unchanged to both the icon and the title.
 */
package com.valvonix.uikit.design_system.view.nav_bar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.valvonix.uikit.design_system.theme.AppThemeParam

/**
 * @param navBarIconState Icon state
 * @param navBarTitleState Title state
 * @param content Content on the right side
 * @param backgroundColor Background color
 * @param shape Shape of navigation bar
 */
@Composable
fun NavBar(
  navBarIconState: NavBarIconState,
  navBarTitleState: NavBarTitleState,
  content: @Composable RowScope.() -> Unit = {},
  backgroundColor: Color = AppThemeParam.colors.backgroundPrimary,
  shape: RoundedCornerShape = RoundedCornerShape(0.dp),
  isLoading: Boolean = false
) {
  NavBarContainer(backgroundColor, shape) {
    // Only this exact pairing takes the stacked path; a Texts title with start or end alignment
    // falls through to the sequential layout.
    if (navBarTitleState is NavBarTitleState.Texts &&
      navBarTitleState.textAlign == TextAlign.Center
    ) {
      // Centered title: the title row is laid out under the icon/content row
      Box(Modifier.fillMaxWidth()) {
        Row(
          modifier = Modifier.fillMaxSize(),
          verticalAlignment = Alignment.CenterVertically
        ) {
          // Equal 64 dp spacers on both sides keep the title's free space symmetric, so it centers
          // on the whole bar rather than on the gap left by the icon and content.
          Spacer(Modifier.size(64.dp))
          NavBarTitle(navBarTitleState, isLoading)
          Spacer(Modifier.size(64.dp))
        }
        // Being the later child of the Box, this row is drawn over the title row.
        Row(
          modifier = Modifier.fillMaxWidth(),
          horizontalArrangement = Arrangement.SpaceBetween,
          verticalAlignment = Alignment.CenterVertically
        ) {
          NavBarIcon(navBarIconState, isLoading)
          Row(
            modifier = Modifier
              .fillMaxHeight()
              .padding(end = 4.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
          ) {
            // Calling content inside a Row supplies the RowScope receiver its type requires.
            content()
          }
        }
      }
    } else {
      NavBarIcon(navBarIconState, isLoading)
      NavBarTitle(navBarTitleState, isLoading)
      // The 4 dp end padding keeps trailing content off the bar's right edge in both layouts.
      Row(
        modifier = Modifier
          .fillMaxHeight()
          .padding(end = 4.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
      ) {
        content()
      }
    }
  }
}
