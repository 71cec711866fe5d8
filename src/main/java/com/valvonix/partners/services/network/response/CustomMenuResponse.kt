/*
 * Wraps the list of menu entries that Gson reads from the data key.
 */
package com.valvonix.partners.services.network.response

data class CustomMenuResponse(
    val data: List<CustomMenuResponseData>
)
