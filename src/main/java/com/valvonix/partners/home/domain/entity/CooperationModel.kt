/*
 * Declares the three cooperation model values as a fixed enum.
 */
package com.valvonix.partners.home.domain.entity

enum class CooperationModel{
    WEBMASTER,
    AGENT,
    NO_LISENSE
}
