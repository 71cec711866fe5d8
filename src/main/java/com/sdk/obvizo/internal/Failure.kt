package com.sdk.obvizo.internal

/**
 * Carries a reason of any type, while Result itself takes no type parameter.
 */
public data class Failure<T>(val reason: T) : Result()
