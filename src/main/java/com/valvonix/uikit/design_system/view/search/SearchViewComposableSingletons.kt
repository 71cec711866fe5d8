/*
 * Keeps SearchView-related composable lambdas as fields of one object, so each lambda is created
 * once and then shared. lambda3 and lambda5 place lambda2 and lambda4 inside a Material3 Surface,
 * and the only difference between the two pairs is the enabled flag.
 */
package com.valvonix.uikit.design_system.view.search

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.valvonix.uikit.R
import com.valvonix.uikit.design_system.theme.AppThemeParam

// Composable content used by SearchView: the clear icon and SearchView shown on a Surface.
internal object SearchViewComposableSingletons {
    /**
     * Clear icon at a fixed 24dp, tinted with the theme's secondary active control color, and
     * labelled for screen readers through its content description.
     */
    val lambda1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_ds_cross_circle),
            contentDescription = "Clear filter",
            modifier = Modifier.size(24.dp),
            tint = AppThemeParam.colors.controlsSecondaryActive,
        )
    }
    /**
     * Full-width SearchView with 16dp padding, enabled and a no-op search callback.
     */
    val lambda2: @Composable () -> Unit = {
        SearchView(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            enabled = true,
            onSearch = {},
            placeholder = R.string.default_text,
        )
    }
    /**
     * Passes lambda2 as the Surface content, so the enabled SearchView keeps its own 16dp padding
     * inside the Surface.
     */
    val lambda3: @Composable () -> Unit = {
        Surface(content = lambda2)
    }
    /**
     * Same as lambda2 except enabled is false.
     */
    val lambda4: @Composable () -> Unit = {
        SearchView(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            enabled = false,
            onSearch = {},
            placeholder = R.string.default_text,
        )
    }
    /**
     * Disabled counterpart of lambda3, which reuses lambda4 as the Surface content.
     */
    val lambda5: @Composable () -> Unit = {
        Surface(content = lambda4)
    }
}
