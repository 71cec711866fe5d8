/*
 * Turns custom-menu responses into trees of CustomMenuItem, from either a JSON string supplied by
 * the caller or the ApiCustomMenu endpoint. Both public flows send each top-level data entry
 * through the same recursive mapper, so both sources give items of the same shape. The local flow
 * parses inside a flow builder. Parsing therefore runs only when that flow is collected, and it
 * runs again on each collection. The remote flow maps whatever the API flow emits, giving one list
 * per emission.
 */
package com.valvonix.partners.more.custom.domain.repository

import androidx.compose.runtime.internal.StabilityInferred
import com.valvonix.partners.common.util.JsonUtils
import com.valvonix.partners.more.custom.domain.entity.CustomMenuItem
import com.valvonix.partners.services.network.NetworkRepository
import com.valvonix.partners.services.network.api.ApiCustomMenu
import com.valvonix.partners.services.network.response.CustomMenuResponse
import com.valvonix.partners.services.network.response.CustomMenuResponseAttribute
import com.valvonix.partners.services.network.response.CustomMenuResponseData
import com.google.common.reflect.TypeToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * The api used below comes from NetworkRepository, which is built for the ApiCustomMenu interface
 * class passed to its constructor.
 */
@StabilityInferred(parameters = 0)
class CustomMenuRemoteRepository : NetworkRepository<ApiCustomMenu>(ApiCustomMenu::class.java) {

    // Recursively maps a response node and all of its children to menu items.
    private fun mapCustomMenuResponseToMenuData(
        key: String,
        attributes: CustomMenuResponseAttribute,
        children: List<CustomMenuResponseData>
    ): CustomMenuItem {
        // Children are mapped depth-first before their parent item is built. An empty children
        // list gives an item with no children, and the recursion goes as deep as the response is
        // nested.
        return CustomMenuItem(
            itemId = key,
            title = attributes.title,
            subtitle = attributes.subtitle,
            iconUrl = attributes.iconUrl,
            urlAndroid = attributes.urlAndroid,
            isNew = attributes.isNew,
            children = children.map { child ->
                mapCustomMenuResponseToMenuData(
                    key = child.key,
                    attributes = child.attributes,
                    children = child.children
                )
            }
        )
    }

    // Parses the given JSON; nothing is emitted when parsing yields null.
    fun getCustomMenuLocalConfigFlow(defaultJsonString: String): Flow<List<CustomMenuItem>> {
        return flow {
            // An anonymous TypeToken subclass captures CustomMenuResponse as a reflect Type, which
            // is then handed to the JSON parser.
            val type = object : TypeToken<CustomMenuResponse>() {}.type
            val response = JsonUtils.fromJson<CustomMenuResponse>(
                defaultJsonString, type
            )
            response?.let {
                emit(response)
            }
        }.map { response ->
            response.data.map { data ->
                mapCustomMenuResponseToMenuData(
                    key = data.key,
                    attributes = data.attributes,
                    children = data.children
                )
            }
        }
    }

    fun getCustomMenuRemoteConfigFlow(menuId: String): Flow<List<CustomMenuItem>> {
        // Each response the API flow emits becomes one list, with one item per top-level data
        // entry; menuId is passed through to the API unchanged.
        return api.getCustomMenu(menuId).map { response ->
            response.data.map { data ->
                mapCustomMenuResponseToMenuData(
                    key = data.key,
                    attributes = data.attributes,
                    children = data.children
                )
            }
        }
    }
}
