/*
 * Turns a client search response into a display state for a bottom sheet. Each value from the
 * repository's flow is mapped one to one. Whether the registration date is null decides the status
 * icon, its colour and the message text together.
 */
package com.valvonix.partners.common.bottom_sheet.search_client.domain.interactor

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.valvonix.partners.R
import com.valvonix.partners.common.bottom_sheet.search_client.domain.entity.FoundedClientUiState
import com.valvonix.partners.common.bottom_sheet.search_client.domain.repository.SearchClientRepository
import com.valvonix.partners.common.util.Utils
import com.valvonix.partners.domain.interactor.ResourceInteractor
import com.valvonix.uikit.design_system.theme.AppThemeParam
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SearchClientInteractor {

    private val searchClientRepository = SearchClientRepository()
    private val resourceInteractor = ResourceInteractor()

    /**
     * Both arguments may be null and are passed to the repository unchanged, so the map runs once
     * for each emitted response.
     */
    fun searchClient(walletId: String?, email: String?): Flow<FoundedClientUiState> =
        searchClientRepository.searchClient(walletId, email)
            .map {
                val registrationDate = it.data.attributes.registrationDate
                // Only a present date is reformatted, from dash-separated to dot-separated year,
                // month and day; a null date stays null.
                val date = registrationDate
                    ?.let { value -> Utils.changeDateFormat(value, "yyyy-MM-dd", "yyyy.MM.dd") }

                // A null registration date is read as a client that was not found, so it gets the
                // cross icon.
                val statusIcon =
                    if (it.data.attributes.registrationDate == null) R.drawable.ic_ds_cross_circle
                    else R.drawable.ic_ds_tick_circle

                // Despite its name, this also holds the positive message when the date is present.
                val error =
                    if (it.data.attributes.registrationDate == null) {
                        resourceInteractor.getStringResource(R.string.client_not_found)
                    } else {
                        resourceInteractor.getStringResource(R.string.client_assigned_to_your_partner)
                    }

                // The colour is kept as a composable lambda, so the theme colour is read when the
                // UI invokes it rather than inside the flow.
                val statusIconColor: @Composable () -> Color =
                    if (it.data.attributes.registrationDate == null) {
                        { AppThemeParam.colors.iconsSecondary }
                    } else {
                        { AppThemeParam.colors.accentPositive }
                    }

                FoundedClientUiState(
                    walletId = it.data.attributes.walletId,
                    email = it.data.attributes.email,
                    registrationDate = date,
                    iconRes = statusIcon,
                    iconColor = statusIconColor,
                    textState = error
                )
            }
}
