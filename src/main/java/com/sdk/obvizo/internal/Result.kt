/*
 * Sealed base for outcomes that carry either a success value or a non-null failure type.
 */
package com.sdk.obvizo.internal

internal sealed class Result <
    out Success,
    out Failure: Any
>
