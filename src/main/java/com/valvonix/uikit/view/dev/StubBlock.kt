package com.valvonix.uikit.view.dev

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Shows the block name centered. The default modifier fills all available space, so pass one to
 * size it.
 */
@Composable
fun StubBlock(
    blockName: String,
    modifier: Modifier = Modifier.fillMaxSize()
) {
    Box(modifier = modifier) {
        Text(
            text = "TODO $blockName",
            modifier = Modifier.align(Alignment.Center)
        )
    }
}
