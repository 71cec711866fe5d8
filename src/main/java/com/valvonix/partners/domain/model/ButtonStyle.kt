/*
 * Enumerates the four visual variants a button can take.
 */
package com.valvonix.partners.domain.model

enum class ButtonStyle {
    FILL, OUTLINE, TRANSPARENT, GHOST
}
