/*
 * Renders raw phone digits through the mask for a Compose text field, putting the literal mask
 * characters before each digit. Rendering stops at the last digit, so trailing literals appear
 * only once more digits arrive. Input beyond the mask's digit count is not shown, and cursor
 * mapping is passed to PhoneOffsetMapper.
 */
package com.valvonix.partners.common.phonecard.presentation.ui.view

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class PhoneVisualTransformation(
    val mask: String,
    val maskNumber: Char
) : VisualTransformation {

    private val maxLength = mask.count { it == maskNumber }

    override fun filter(text: AnnotatedString): TransformedText {
        val trimmed =
            if (text.length > maxLength) text.take(maxLength) else text
        val annotatedString = buildAnnotatedString {
            // Empty input yields empty text, with no leading literals.
            if (text.isEmpty()) return@buildAnnotatedString
            var maskIndex = 0
            var textIndex = 0
            while (textIndex < trimmed.length && maskIndex < mask.length) {
                if (mask[maskIndex] != maskNumber) {
                    // Trimmed never holds more characters than the mask has placeholders, and each
                    // loop pass uses one, so a placeholder always remains and indexOf cannot
                    // return -1 here.
                    val nextDigitIndex = mask.indexOf(maskNumber, maskIndex)
                    append(mask.substring(startIndex = maskIndex, endIndex = nextDigitIndex))
                    maskIndex = nextDigitIndex
                }
                // Example: mask "+# (###)" and "1234" give "+1 (234", with no closing ')' until
                // the field is full.
                append(trimmed[textIndex++])
                maskIndex++
            }
        }

        return TransformedText(annotatedString, PhoneOffsetMapper(mask, maskNumber))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhoneVisualTransformation) return false

        if (mask != other.mask) return false
        if (maskNumber != other.maskNumber) return false

        return true
    }

    /**
     * Hashing only the mask stays consistent with equals, since equal instances always share a
     * mask.
     */
    override fun hashCode(): Int {
        return mask.hashCode()
    }
}
