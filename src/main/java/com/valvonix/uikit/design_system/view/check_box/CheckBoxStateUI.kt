/*
 * Groups the inputs for one check box row; maxLine defaults to one line and padding to 16 dp
 * horizontal, 8 dp vertical.
 */
package com.valvonix.uikit.design_system.view.check_box

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

data class CheckBoxStateUI(
  val checkBoxState: CheckBoxState,
  val checkBoxType: CheckBoxType,
  val text: AnnotatedString,
  val onClick: () -> Unit,
  val maxLine: Int = 1,
  val paddingValues: PaddingValues = PaddingValues(
    horizontal = 16.dp,
    vertical = 8.dp
  )
)
