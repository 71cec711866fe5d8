/*
 * Holds three composable lambdas, each drawing three Avatar calls side by side in a Row with 16 dp
 * gaps. Each lambda passes one test avatar value per size, small to large, and they share no
 * state.
 */
package com.valvonix.uikit.design_system.view.avatar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

object ComposableSingletonsAvatarKt {

  /**
   * Top alignment lines up avatars of different sizes by their top edges rather than centering
   * them vertically.
   */
  internal val lambda1: @Composable () -> Unit = {
    Row(
      horizontalArrangement = Arrangement.spacedBy(16.dp),
      verticalAlignment = Alignment.Top,
    ) {
      Avatar(testAvatarWithLatterSmall)
      Avatar(testAvatarWithLatterMedium)
      Avatar(testAvatarWithLatterLarge)
    }
  }

  /**
   * Same layout as lambda1, using the IconDefault test values.
   */
  internal val lambda2: @Composable () -> Unit = {
    Row(
      horizontalArrangement = Arrangement.spacedBy(16.dp),
      verticalAlignment = Alignment.Top,
    ) {
      Avatar(testAvatarWithIconDefaultSmall)
      Avatar(testAvatarWithIconDefaultMedium)
      Avatar(testAvatarWithIconDefaultLarge)
    }
  }

  /**
   * Same layout again, using the Icon test values.
   */
  internal val lambda3: @Composable () -> Unit = {
    Row(
      horizontalArrangement = Arrangement.spacedBy(16.dp),
      verticalAlignment = Alignment.Top,
    ) {
      Avatar(testAvatarWithIconSmall)
      Avatar(testAvatarWithIconMedium)
      Avatar(testAvatarWithIconLarge)
    }
  }
}
