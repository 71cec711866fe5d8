/*
 * Keeps two composable lambdas for onboarding step 1, an image and a points row, as object fields
 * so each is built once and reused.
 */
package com.valvonix.partners.start_screen.presentation.step1

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.valvonix.partners.R

internal object ComposableSingletonsStartScreenStep1 {
  /**
   * FillWidth scales the drawable to the available width and keeps its aspect ratio, so the height
   * follows the width.
   */
  val stepImage: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.start_onboarding_step11),
        contentDescription = "",
        modifier = Modifier,
        contentScale = ContentScale.FillWidth,
    )
  }

  val stepPoints: @Composable () -> Unit = { Points() }
}
