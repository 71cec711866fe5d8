/*
 * Pairs the size that sets Spinner's dimensions with the type that sets its colour.
 */
package com.valvonix.uikit.design_system.view.spinner

data class SpinnerStateUI(
    val size: SpinnerSize,
    val type: SpinnerType,
)
