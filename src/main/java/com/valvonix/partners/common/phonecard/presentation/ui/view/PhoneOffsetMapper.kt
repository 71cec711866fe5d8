/*
 * Maps cursor positions between raw digits and masked text for Compose by counting the literal
 * mask characters before a position; it keeps no state beyond the mask and placeholder.
 */
package com.valvonix.partners.common.phonecard.presentation.ui.view

import androidx.compose.ui.text.input.OffsetMapping

internal class PhoneOffsetMapper(
    val mask: String,
    val numberChar: Char
) : OffsetMapping {

    override fun originalToTransformed(offset: Int): Int {
        var maskOffset = 0
        var i = 0
        // The bound grows with every literal mask character passed
        while (i < offset + maskOffset && i < mask.length) {
            if (mask[i] != numberChar) maskOffset++
            i++
        }
        // With mask "+# (###)" and '#', offset 2 passes '+', ' ' and '(', giving 5, just after the
        // second digit in "+1 (2".
        return minOf(offset + maskOffset, mask.length)
    }

    override fun transformedToOriginal(offset: Int): Int {
        val onlyMaskChars = mask.take(offset)
        var maskOffset = 0
        onlyMaskChars.forEachIndexed { _, c ->
            if (c != numberChar) maskOffset++
        }
        // Offset 5 in the same mask covers three literals, giving 2.
        return offset - maskOffset
    }
}
