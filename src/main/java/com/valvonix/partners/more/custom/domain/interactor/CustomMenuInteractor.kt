/*
 * Loads the partner "More" menu tree into a shared repository under one fixed id and serves it to
 * readers, with a parallel repository holding that id's error flag. Data comes from a remote
 * config when the feature flag allows it, and otherwise, or after a remote failure, from a bundled
 * raw resource. Readers can take a one-off snapshot or observe a flow, and they find items
 * depth-first by id or by Android URL. An empty search text yields a synthetic root that wraps the
 * top-level list. Snapshot lookups return null until updateMoreCustomMenu has stored data.
 */
package com.valvonix.partners.more.custom.domain.interactor

import android.net.Uri
import com.valvonix.partners.R
import com.valvonix.partners.coordinator.ComposeScreen
import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.coordinator.IAction
import com.valvonix.partners.domain.allowed_features.interactor.AllowedFeaturesInteractor
import com.valvonix.partners.domain.allowed_features.model.AllowedFeatures
import com.valvonix.partners.domain.repository.ResourceRepository
import com.valvonix.partners.more.custom.domain.entity.CustomMenuItem
import com.valvonix.partners.more.custom.domain.repository.CustomMenuErrorRepository
import com.valvonix.partners.more.custom.domain.repository.CustomMenuRemoteRepository
import com.valvonix.partners.more.custom.domain.repository.CustomMenuRepository
import com.valvonix.partners.services.local_store.interactor.AppDataStoreInteractor
import com.valvonix.partners.update_app.domain.interactor.CheckUpdateInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

class CustomMenuInteractor {

    val rootItemId = "ROOT_ITEM_ID"

    val languageItemId = "LANGUAGE"
    val updateItemId = "UPDATES"

    private val moreCustomMenuId = "App_More_Partner"

    private val coordinatorInteractor = CoordinatorInteractor()
    private val checkUpdateInteractor = CheckUpdateInteractor
    private val customMenuRepository = CustomMenuRepository
    private val customMenuErrorRepository = CustomMenuErrorRepository
    private val customMenuRemoteRepository = CustomMenuRemoteRepository()
    private val allowedFeaturesInteractor = AllowedFeaturesInteractor()
    private val resourceRepository = ResourceRepository()
    private val appDataStoreInteractor = AppDataStoreInteractor()

    /**
     * Searches depth-first and pre-order, so an item matching by itemId or urlAndroid wins over
     * its own descendants, and an earlier sibling's whole subtree is searched before later
     * siblings. For example, given [A(children B), C], a search for "C" checks A, then B, then C.
     * Returns null for an empty list or when nothing matches.
     */
    fun findItem(items: List<CustomMenuItem>, itemSearchText: String): CustomMenuItem? {
        return items.firstNotNullOfOrNull {
            when {
                it.itemId == itemSearchText || it.urlAndroid == itemSearchText -> it
                else -> findItem(it.children, itemSearchText)
            }
        }
    }

    /**
     * Uses the same traversal order as findItem and returns the first item flagged isNew, without
     * descending into that item.
     */
    private fun findNew(items: List<CustomMenuItem>): CustomMenuItem? {
        return items.firstNotNullOfOrNull {
            when {
                it.isNew -> it
                else -> findNew(it.children)
            }
        }
    }

    /**
     * The language is read at call time, so the fallback menu is parsed in whatever language is
     * stored when this runs.
     */
    private fun getCustomMenuLocalConfig(): Flow<List<CustomMenuItem>> {
        val language = appDataStoreInteractor.getLanguageOrDefault()
        val resource = resourceRepository.getStringRaw(R.raw.default_menu, language)
        return customMenuRemoteRepository.getCustomMenuLocalConfigFlow(resource)
    }

    /**
     * The root is never stored. A fresh one is built on every call, with blank fields and the
     * given list as its children.
     */
    fun getRootItem(items: List<CustomMenuItem>) = CustomMenuItem(
        itemId = rootItemId,
        title = "",
        subtitle = "",
        urlAndroid = "",
        iconUrl = "",
        isNew = false,
        children = items
    )

    fun cleanAll() {
        customMenuRepository.cleanAll()
        customMenuErrorRepository.cleanAll()
    }

    /**
     * Unlike getMoreCustomMenuFlow, a search text that matches nothing returns null here rather
     * than the root.
     */
    fun getMoreCustomMenu(itemSearchText: String): CustomMenuItem? {
        return customMenuRepository.getDataFlow(moreCustomMenuId).value?.let { items ->
            if (itemSearchText.isEmpty()) {
                getRootItem(items)
            } else {
                findItem(items, itemSearchText)
            }
        }
    }

    fun getMoreCustomMenuErrorFlow(): StateFlow<Boolean?> {
        return customMenuErrorRepository.getDataFlow(moreCustomMenuId)
    }

    fun getMoreCustomMenuFlow(itemSearchText: String): Flow<CustomMenuItem?> {
        return customMenuRepository.getDataFlow(moreCustomMenuId).map {
            it?.let { items ->
                if (itemSearchText.isEmpty()) {
                    getRootItem(items)
                } else {
                    // An item that cannot be found falls back to the root item
                    findItem(items, itemSearchText) ?: getRootItem(items)
                }
            }
        }
    }

    /**
     * Suspends until the menu load has finished, then emits true whenever any item below the root
     * is new or an app update is available.
     */
    suspend fun isShowMoreInformerFlow(): Flow<Boolean> {
        updateMoreCustomMenu()
        return getMoreCustomMenuFlow("").combine(checkUpdateInteractor.isAvailableUpdate()) { data, isAvailableUpdate ->
            val newItem = data?.let { findNew(it.children) }
            newItem != null || isAvailableUpdate
        }
    }

    /**
     * A key whose item has children opens a nested screen for that same key. A leaf with a
     * non-empty URL dispatches a URI action. Unknown keys and leaves without a URL do nothing.
     */
    fun navigateMoreItemDestination(itemKey: String) {
        getMoreCustomMenu(itemKey)?.let { item ->
            if (item.children.isNotEmpty()) {
                coordinatorInteractor.add(ComposeScreen.MoreCustomScreen(itemKey))
            } else {
                if (item.urlAndroid.isNotEmpty()) {
                    coordinatorInteractor.doAction(IAction.Uri(Uri.parse(item.urlAndroid)))
                }
            }
        }
    }

    suspend fun updateMoreCustomMenu(isCheckExistData: Boolean = true) {
        // Passing false forces a reload even when menu data is already stored.
        if (isCheckExistData && customMenuRepository.getDataFlow(moreCustomMenuId).value != null) {
            return
        }
        // Clears any earlier error before loading starts.
        customMenuErrorRepository.addData(moreCustomMenuId, false)
        val flow = if (allowedFeaturesInteractor.isAllowedFeature(AllowedFeatures.MORE_ADMIN_PARTNER)) {
            // On a remote failure the bundled local menu is used instead
            customMenuRemoteRepository.getCustomMenuRemoteConfigFlow(moreCustomMenuId).catch {
                emitAll(getCustomMenuLocalConfig())
            }
        } else {
            getCustomMenuLocalConfig()
        }
        // A failure here, including a failure of the local fallback after a remote error, sets the
        // error flag and leaves previously stored data untouched. Each emitted list clears the
        // flag and replaces the stored menu.
        flow.catch {
            customMenuErrorRepository.addData(moreCustomMenuId, true)
        }.collect {
            customMenuErrorRepository.addData(moreCustomMenuId, false)
            customMenuRepository.addData(moreCustomMenuId, it)
        }
    }
}
