/*
 * Holds reusable composable lambdas for InfoSnack previews: a small tinted cross icon, an INFO
 * snack and an ERROR snack with the same multi-line text, and wrappers that place each snack
 * inside a Material 3 Surface so it picks up that container's background and content color.
 */
package com.valvonix.uikit.design_system.view.info_snack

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
import com.valvonix.uikit.design_system.view.info_snack.state.InfoSnackType
import com.valvonix.uikit.design_system.view.info_snack.state.InfoSnackUiState

object ComposableSingletonsInfoSnackKt {
    /**
     * Draws the cross drawable at 12 dp, tinted with the theme's primary icon color; the empty
     * content description gives it no accessibility label.
     */
    internal val lambda1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_ds_cross),
            contentDescription = "",
            modifier = Modifier.size(12.dp),
            tint = AppThemeParam.colors.iconsPrimary
        )
    }

    /**
     * INFO snack whose 16 dp padding travels inside the ui state's modifier; the text has one long
     * token followed by several short newline-separated segments.
     */
    internal val lambda2: @Composable () -> Unit = {
        InfoSnack(
            uiState = InfoSnackUiState(
                modifier = Modifier.padding(16.dp),
                infoSnackType = InfoSnackType.INFO,
                htmlContent = "asdadsadsdadsdadsadsasdads\nadsads\ndsaads\nsadas\nadsdsaads"
            )
        )
    }

    internal val lambda3: @Composable () -> Unit = {
        Surface {
            // Invokes the INFO lambda so both previews share one definition.
            lambda2()
        }
    }

    /**
     * Same multi-line text as lambda2, but as ERROR, for contrast.
     */
    internal val lambda4: @Composable () -> Unit = {
        InfoSnack(
            uiState = InfoSnackUiState(
                modifier = Modifier.padding(16.dp),
                infoSnackType = InfoSnackType.ERROR,
                htmlContent = "asdadsadsdadsdadsadsasdads\nadsads\ndsaads\nsadas\nadsdsaads"
            )
        )
    }

    internal val lambda5: @Composable () -> Unit = {
        Surface {
            // Same Surface wrapper as lambda3, applied to the ERROR variant.
            lambda4()
        }
    }
}
