package com.valvonix.partners.home.presentation.view

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.valvonix.partners.R
import com.valvonix.uikit.design_system.theme.AppThemeParam

// Small question-mark icon shown next to partner info labels
internal val questionIcon: @Composable () -> Unit = {
    Icon(
        painterResource(id = R.drawable.ic_ds_question),
        contentDescription = "",
        modifier = Modifier
            .size(16.dp),
        tint = AppThemeParam.colors.iconsTertiary
    )
}
