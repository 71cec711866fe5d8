/*
 * Page layout expected from a document picked from the gallery.
 */
package com.sdk.obvizo.internal

public enum class ExpectedDocumentFromGalleryComposition {
    SINGLE,
    FRONT_BACK,
    FRONT_OR_SINGLE
}
