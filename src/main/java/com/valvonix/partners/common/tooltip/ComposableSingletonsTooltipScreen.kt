/*
 * Provides a composable lambda that draws an empty Box filling all space its parent offers.
 */
package com.valvonix.partners.common.tooltip

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

val composableLambda: @Composable () -> Unit = {
    Box(Modifier.fillMaxSize())
}
