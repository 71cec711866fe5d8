/*
 * Menu node whose children list reuses this type, so entries can nest.
 */
package com.valvonix.partners.services.network.response

data class CustomMenuResponseData(
    val type: String,
    val key: String,
    val attributes: CustomMenuResponseAttribute,
    val children: List<CustomMenuResponseData>
)
