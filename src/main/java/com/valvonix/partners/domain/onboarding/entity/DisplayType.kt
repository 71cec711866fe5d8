/*
 * Two-value enum telling a first-time display apart from subsequent ones.
 */
package com.valvonix.partners.domain.onboarding.entity

enum class DisplayType {
    FIRST_TIME,
    SUBSEQUENT
}
