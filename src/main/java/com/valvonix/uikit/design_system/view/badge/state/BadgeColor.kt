/*
 * Enumerates the six color variants a badge state can carry.
 */
package com.valvonix.uikit.design_system.view.badge.state

public enum class BadgeColor {
    PRIMARY,
    POSITIVE,
    NEGATIVE,
    WARNING,
    LINK,
    BRAND
}
