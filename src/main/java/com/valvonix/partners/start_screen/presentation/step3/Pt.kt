/*
 * Holds a point as two Float coordinates, with equality and copying by value.
 */
package com.valvonix.partners.start_screen.presentation.step3

data class Pt(
    val x: Float,
    val y: Float
)
