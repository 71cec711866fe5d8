/*
 * Holds the three click callbacks the disable screen invokes, nothing else.
 */
package com.valvonix.partners.disable.presentation

data class DisableScreenUiState(
  val onClickValvonixApp: () -> Unit,
  val onClickLogOut: () -> Unit,
  val onClickTerms: () -> Unit
)
