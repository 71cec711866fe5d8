/*
 * Fetches the items of one custom menu; the menu id is URL-encoded into the path.
 */
package com.valvonix.partners.services.network.api

import com.valvonix.partners.services.network.response.CustomMenuResponse
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface ApiCustomMenu {

    @GET("v1/usedator/custom-menu/{menu_id}/items")
    @Headers("api_url: api_custom_menu")
    fun getCustomMenu(@Path("menu_id") menuId: String): Flow<CustomMenuResponse>
}
