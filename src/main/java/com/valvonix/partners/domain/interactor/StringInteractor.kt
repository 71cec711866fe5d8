package com.valvonix.partners.domain.interactor

import com.valvonix.partners.common.util.capitalized

class StringInteractor {
    /**
     * Splits on single spaces only, so repeated spaces survive the join unchanged.
     */
    fun capitalizeWords(value: String) = value.split(" ").map {
        it.lowercase().capitalized()
    }.joinToString(" ")

    // Wraps the value in left-to-right override / pop directional formatting marks
    fun transformToNoRtl(value: String) = "\u202D$value\u202C"
}
