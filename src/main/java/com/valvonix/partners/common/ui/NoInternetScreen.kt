package com.valvonix.partners.common.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valvonix.partners.R

/**
 * Zero content insets keep Scaffold from adding system bar space, so the message sits at the top
 * with only 16dp side padding.
 */
@Composable
internal fun NoInternetScreen() =
    Scaffold(contentWindowInsets = WindowInsets(0, 0, 0, 0)) { padding ->
        Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        ErrorBlock(
            title = stringResource(R.string.no_internet_connection),
            description = stringResource(R.string.error_no_internet_message)
        )
    }
    }
