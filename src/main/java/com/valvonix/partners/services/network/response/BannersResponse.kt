/*
 * Wraps a list of BannersResponseData under the top-level "data" key.
 */
package com.valvonix.partners.services.network.response

data class BannersResponse(
    val data: List<BannersResponseData>
)
