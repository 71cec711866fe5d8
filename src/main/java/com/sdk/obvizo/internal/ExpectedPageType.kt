/*
 * The page of a document a capture is expected to show.
 */
package com.sdk.obvizo.internal

public enum class ExpectedPageType {
    FRONT,
    BACK,
    SINGLE,
    FRONT_OR_SINGLE;
}
