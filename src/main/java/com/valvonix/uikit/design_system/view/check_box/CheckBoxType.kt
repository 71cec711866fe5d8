/*
 * Gives each check mark variant an optional drawable, an optional border width and a background
 * flag.
 */
package com.valvonix.uikit.design_system.view.check_box

import androidx.annotation.DrawableRes
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.valvonix.uikit.R

enum class CheckBoxType(
  @DrawableRes val iconRes: Int?,
  val borderStrokeWidth: Dp?,
  val isBackground: Boolean
) {
  /**
   * Only this type has a border, 1 dp wide, and no icon or background fill.
   */
  UNCHECKED(null, 1.dp, false),
  CHECKED(R.drawable.ic_check_box_checked,  null, true),
  INDETERMINATE(R.drawable.ic_check_box_indeterminate, null, true),
}
