package com.valvonix.partners.common.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valvonix.partners.R

@Composable
fun SupportCard(
    onClick: () -> Unit,
) {
    // Fills the full overload with the support texts; the icon ignores both values passed to
    // iconContent.
    SupportCard(
        onClick = onClick,
        title = stringResource(R.string.we_ready_to_help_you),
        buttonText = stringResource(R.string.contact_support),
        imageUrl = "",
        iconContent = { _, _ ->
            Box(modifier = Modifier, contentAlignment = Alignment.Center) {
                // Color.Unspecified keeps the drawable's own colours instead of tinting it.
                Icon(
                    modifier = Modifier.align(Alignment.Center).size(44.dp),
                    painter = painterResource(R.drawable.ic_ds_message),
                    contentDescription = "",
                    tint = Color.Unspecified
                )
            }
        }
    )
}
