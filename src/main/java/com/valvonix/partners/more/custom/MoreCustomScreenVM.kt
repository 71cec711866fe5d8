/*
 * Backs a customizable "More" menu screen. It starts with skeleton placeholder rows, then turns
 * the menu item found for itemSearchText into a screen title and a list of row states. Three
 * coroutines, started in init on the IO dispatcher, write into one MutableStateFlow. One reloads
 * the menu when a stored language appears or changes, one rebuilds the rows when the menu, update
 * availability or language title changes, and one copies the error flag. Row captions and "new"
 * badges are computed per row from the language and update flows.
 */
package com.valvonix.partners.more.custom

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvonix.partners.R
import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.domain.interactor.ResourceInteractor
import com.valvonix.partners.more.custom.domain.entity.CustomMenuItem
import com.valvonix.partners.more.custom.domain.interactor.CustomMenuInteractor
import com.valvonix.partners.services.local_store.interactor.AppDataStoreInteractor
import com.valvonix.partners.update_app.domain.interactor.CheckUpdateInteractor
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

class MoreCustomScreenVM(
    val itemSearchText: String,
) : ViewModel() {

    private val coordinatorInteractor: CoordinatorInteractor = CoordinatorInteractor()
    internal val resourceInteractor: ResourceInteractor = ResourceInteractor()
    internal val customMenuInteractor: CustomMenuInteractor = CustomMenuInteractor()
    private val checkUpdateInteractor: CheckUpdateInteractor = CheckUpdateInteractor
    private val appDataStoreInteractor: AppDataStoreInteractor = AppDataStoreInteractor()
    /**
     * initUiState reads resourceInteractor, so that property must stay declared above this one to
     * be initialized first.
     */
    private val _uiState = MutableStateFlow(initUiState())
    val uiState: StateFlow<MoreCustomScreenUiState> = _uiState.asStateFlow()

    /**
     * Runs after every property above is assigned, so the subscriptions can safely touch _uiState
     * and the interactors.
     */
    init {
        subscribeUpdateData()
        subscribeRelatedData()
        subscribeErrorData()
    }

    /**
     * Maps a stored language code to its name in that same language, with the first letter
     * capitalized; for example "fr" gives "français", then "Français". A null code maps to an
     * empty string.
     */
    private fun getSelectedLanguageTitleFlow(): Flow<String> =
        appDataStoreInteractor.getLanguageFlow()
            .map {
                if (it == null) return@map ""
                val locale = Locale(it)
                locale
                    .getDisplayLanguage(locale)
                    .replaceFirstChar { char -> if (char.isLowerCase()) char.titlecase(Locale.ROOT) else char.toString() }
            }

    private suspend fun getCurrentAppLanguage(): String {
        // Takes the first value; empty when no language is stored or the flow completes
        // without one.
        return getSelectedLanguageTitleFlow().firstOrNull().orEmpty()
    }

    /**
     * Builds 11 placeholder rows: ids "1" to "10" with a divider below, plus id "100" without one,
     * so the last row has no trailing divider.
     */
    private fun initUiState(): MoreCustomScreenUiState {
        // Skeleton placeholders shown until the menu is loaded
        val skeletonItems = (1..10).map { id ->
            skeletonMoreUniversalItemUiState.copy(itemId = "$id")
        }.plus(skeletonMoreUniversalItemUiState.copy(itemId = "100", isNeedDownDivider = false))
        return MoreCustomScreenUiState(
            isSkeleton = true,
            isError = false,
            enabled = true,
            isRootItem = true,
            screenTitle = resourceInteractor.getStringResource(R.string.more),
            items = skeletonItems,
            onBack = ::onBack,
            onClickReload = ::onClickReload,
        )
    }

    internal fun onBack() {
        coordinatorInteractor.onBack()
    }

    internal fun onClickReload() {
        // Fire-and-forget: the reloaded menu reaches the screen only through the flow collected in
        // subscribeRelatedData.
        viewModelScope.launch(Dispatchers.IO) {
            updateData()
        }
    }

    /**
     * Only the language row gets a custom caption, such as "<current_language text> Français".
     * Every other row, and the language row when no language is stored, keeps its subtitle.
     */
    private suspend fun overrideCaption(item: CustomMenuItem): String? {
        if (item.itemId != customMenuInteractor.languageItemId) return item.subtitle
        val currentLanguage = getCurrentAppLanguage().takeIf { it.isNotEmpty() } ?: return item.subtitle
        return "${resourceInteractor.getStringResource(R.string.current_language)} $currentLanguage"
    }

    /**
     * An item flagged new always shows the badge. Otherwise only the update row can show it, using
     * the first update-availability value, and false if that flow ends without emitting.
     */
    private suspend fun overrideIsNew(item: CustomMenuItem): Boolean {
        if (item.isNew) return true
        if (item.itemId != customMenuInteractor.updateItemId) return false
        return checkUpdateInteractor
            .isAvailableUpdate()
            .firstOrNull()
            ?: false
    }

    internal suspend fun mapToMoreUniversalItemUiState(
        item: CustomMenuItem,
        isLastIndex: Boolean,
    ): MoreUniversalItemUiState {
        // isNeedDownDivider is false only for the last child, which matches the skeleton list's
        // final row.
        return MoreUniversalItemUiState(
            itemId = item.itemId,
            isSkeleton = false,
            label = item.title,
            caption = overrideCaption(item),
            iconUrl = item.iconUrl,
            isSupportedDarkLightIcon = false,
            enabled = true,
            isNeedDownDivider = !isLastIndex,
            isShowNewBadge = overrideIsNew(item),
            testTag = "MoreUniversalItem.${item.itemId}",
            onClick = {
                viewModelScope.launch(Dispatchers.IO) {
                    customMenuInteractor.navigateMoreItemDestination(item.itemId)
                }
            }
        )
    }

    private fun subscribeRelatedData() {
        viewModelScope.launch(Dispatchers.IO) {
            // combine emits only after all three flows have produced a value. The update and
            // language values are dropped; they serve only to re-run the row mapping so captions
            // and badges are recomputed. collectLatest cancels a mapping still in progress when a
            // newer value arrives.
            combine(
                customMenuInteractor.getMoreCustomMenuFlow(itemSearchText),
                checkUpdateInteractor.isAvailableUpdate(),
                getSelectedLanguageTitleFlow(),
                transform = { item, _, _ -> item }
            ).collectLatest { item: CustomMenuItem? ->
                if (item == null) {
                    // A null menu keeps the current rows but turns them back into skeletons, so
                    // the list length does not jump while loading.
                    _uiState.update { state ->
                        state.copy(
                            isSkeleton = true,
                            items = state.items.map { item ->
                                item.copy(isSkeleton = true)
                            },
                        )
                    }
                    return@collectLatest
                }

                // update may call this lambda again if _uiState changes concurrently, which
                // repeats the suspend row mapping.
                _uiState.update { state ->
                    val isRootItem = item.itemId == customMenuInteractor.rootItemId
                    // The root item uses the localized "more" string as its title; nested items
                    // use their own title.
                    val title = if (isRootItem) resourceInteractor.getStringResource(R.string.more) else item.title
                    state.copy(
                        isSkeleton = false,
                        enabled = true,
                        isRootItem = isRootItem,
                        screenTitle = title,
                        items = item.children.mapIndexed { index, child ->
                            mapToMoreUniversalItemUiState(
                                item = child,
                                isLastIndex = index == item.children.lastIndex,
                            )
                        },
                    )
                }
            }
        }
    }

    /**
     * Nothing reloads while no language is stored. Each non-null language value, including the
     * first, triggers a reload.
     */
    private fun subscribeUpdateData() {
        viewModelScope.launch(Dispatchers.IO) {
            appDataStoreInteractor.getLanguageFlow().filterNotNull().collectLatest {
                updateData()
            }
        }
    }

    internal suspend fun updateData() {
        customMenuInteractor.updateMoreCustomMenu(false)
    }

    private fun subscribeErrorData() {
        viewModelScope.launch(Dispatchers.IO) {
            // Null values are skipped, so they leave the last isError value on screen.
            customMenuInteractor.getMoreCustomMenuErrorFlow().filterNotNull().collectLatest { isError ->
                _uiState.update { state ->
                    state.copy(isError = isError)
                }
            }
        }
    }
}
