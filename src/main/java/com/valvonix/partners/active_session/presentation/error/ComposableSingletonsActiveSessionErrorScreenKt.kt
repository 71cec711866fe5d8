/*
 * Holds a composable lambda that draws the Telegram icon. It is kept as a val in an object, so
 * every use shares one lambda instance.
 */
package com.valvonix.partners.active_session.presentation.error

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.valvonix.partners.R

object ComposableSingletonsActiveSessionErrorScreenKt {
  // Telegram icon centered in a full-height box; both boolean arguments are ignored
  internal val telegramIcon: @Composable (Boolean, Boolean) -> Unit = { _, _ ->
    Box(Modifier.fillMaxHeight(), Alignment.Center) {
      // The icon is fixed at 24 dp while the surrounding box fills the available height, so the
      // icon stays vertically centred.
      Image(
        painterResource(R.drawable.ic_ds_telegram),
        "",
        Modifier.size(24.dp)
      )
    }
  }
}
