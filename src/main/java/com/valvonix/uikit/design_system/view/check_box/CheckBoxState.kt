/*
 * Maps each check box state to border and background colors, an opacity and an enabled flag. The
 * colors are composable lambdas, so they are read from AppThemeParam only when called during
 * composition and follow the current theme.
 */
package com.valvonix.uikit.design_system.view.check_box

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.valvonix.uikit.design_system.theme.AppThemeParam

enum class CheckBoxState(
  val borderColor: @Composable () -> Color,
  val backgroundColor: @Composable () -> Color,
  val alpha: Float,
  val enabled: Boolean
) {

  DEFAULT(
    borderColor = { AppThemeParam.colors.controlsTertiaryActive },
    backgroundColor = { AppThemeParam.colors.controlsPrimaryActive },
    alpha = 1f,
    enabled = true
  ),
  DEFAULT_ERROR(
    borderColor = { AppThemeParam.colors.accentNegative },
    backgroundColor = { AppThemeParam.colors.accentNegative },
    alpha = 1f,
    enabled = true
  ),
  /**
   * Disabled states keep the colors of their enabled counterparts and differ only in half opacity
   * and enabled set to false.
   */
  DISABLED(
    borderColor = { AppThemeParam.colors.controlsTertiaryActive },
    backgroundColor = { AppThemeParam.colors.controlsPrimaryActive },
    alpha = .5f,
    enabled = false
  ),
  DISABLED_ERROR(
    borderColor = { AppThemeParam.colors.accentNegative },
    backgroundColor = { AppThemeParam.colors.accentNegative },
    alpha = .5f,
    enabled = false
  )
}
