/*
 * Holds one step: its number as text, a description, and a progress value annotated to lie between
 * 0 and 1.
 */
package com.valvonix.partners.start_screen.domain.entity

import androidx.annotation.FloatRange

data class HowItWorkItem(
    val number: String,
    @FloatRange(from = 0.0, to = 1.0)
    val progress: Float,
    val description: String
)
