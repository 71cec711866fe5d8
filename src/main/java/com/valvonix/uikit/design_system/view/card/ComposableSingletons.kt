/*
 * Holds three composable lambdas as shared single instances that nest into one sample layout.
 * lambda_3 puts lambda_2 in a Surface. lambda_2 lays out a padded column holding one Card, and
 * that Card's content is lambda_1, an empty full-width box.
 */
package com.valvonix.uikit.design_system.view.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsCardKt {
  /**
   * The fixed 100dp height gives the otherwise empty box a visible size inside the card.
   */
  internal val lambda_1:
      @Composable
      (() -> Unit) = { ->
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(100.dp)
    )
  }

  internal val lambda_2:
      @Composable
      (() -> Unit) = { ->
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
      // Passes lambda_1 through the object instead of building a new lambda, so every call hands
      // Card the same content instance.
      Card(
          CardUiState(
              content = ComposableSingletonsCardKt.lambda_1
          )
      )
    }
  }

  internal val lambda_3:
      @Composable
      (() -> Unit) = { ->
    Surface(content = ComposableSingletonsCardKt.lambda_2)
  }
}
