/*
 * Draws a 32 dp high row with a secondary-colored footnote label. When a drawable id is given, a
 * small tinted icon button follows the label. The label takes up all the leftover width, so the
 * icon stays at the row's right end.
 */
package com.valvonix.partners.common.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valvonix.uikit.design_system.theme.AppThemeParam

@Composable
fun LabelWithIcon(
    @StringRes text: Int,
    @DrawableRes icon: Int? = null,
    onIconClick: (() -> Unit)? = null,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(32.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a weight of 1f, the text fills whatever width the spacer and the 32 dp button
        // leave, so a long label cannot push the icon off the row.
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(text),
            color = AppThemeParam.colors.textSecondary,
            style = AppThemeParam.typography.footnote
        )
        // Without an icon, neither the spacer nor the button is drawn, and onIconClick is never
        // called even if it is set.
        icon?.let {
            Spacer(modifier = Modifier.size(8.dp))
            // If onIconClick is null, the button is still drawn and clickable, but tapping it does
            // nothing.
            IconButton(
                onClick = { onIconClick?.invoke() },
                modifier = Modifier.size(32.dp)
            ) {
                // The 16 dp glyph sits inside the 32 dp button, so the tap area is as tall as the
                // row.
                Icon(
                    modifier = Modifier.size(16.dp),
                    painter = painterResource(icon),
                    contentDescription = "",
                    tint = AppThemeParam.colors.iconsSecondary,
                )
            }
        }
    }
}
