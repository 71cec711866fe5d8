/*
 * Kinds of animated capture guide: document front, back, single side, selfie.
 */
package com.sdk.obvizo.internal

enum class AnimatedGuideType {
    FRONT, BACK, SINGLE, SELFIE
}
