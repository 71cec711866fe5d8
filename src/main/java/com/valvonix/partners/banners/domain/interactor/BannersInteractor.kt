/*
 * Turns banner data held by a repository into UI banner states for one screen place, and loads
 * fresh data into that repository. getBanners maps the repository's banners flow through
 * mapToBaseBannerStateUI, keeps only Base entries whose places include the requested one, and
 * orders them by priority, highest first. loadBanners collects the repository's load flow and
 * writes each response's data back to the repository, which then feeds the flow getBanners reads.
 */
package com.valvonix.partners.banners.domain.interactor

import androidx.compose.ui.graphics.Color
import com.valvonix.partners.banners.domain.model.BannerPlaces
import com.valvonix.partners.banners.domain.repository.BannersRepository
import com.valvonix.partners.services.network.response.BannersResponseData
import com.valvonix.uikit.design_system.view.banner.BannerPlace
import com.valvonix.uikit.design_system.view.banner.BannerStateUI
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform

class BannersInteractor {

    private val bannersRepository: BannersRepository = BannersRepository()

    fun getBanners(bannerPlaces: BannerPlaces): Flow<List<BannerStateUI>> {
        return bannersRepository.banners
            .map { mapToBaseBannerStateUI(it) }
            .map {
                // A banner matches when any of its place keys equals the enum constant's name; a
                // null list from the mapper ends up as an empty list through orEmpty.
                it?.filterIsInstance<BannerStateUI.Base>()
                    ?.filter { banner -> banner.bannerPlaces.any { it.key == bannerPlaces.name } }
                    ?.sortedByDescending { it.priority }
                    .orEmpty()
            }
    }

    /**
     * Suspends until the load flow completes, storing the data of each emitted response in turn.
     */
    suspend fun loadBanners() {
        bannersRepository.loadBanners()
            .transform { response -> emit(response.data) }
            // On a load failure the stored banners are cleared
            .catch { bannersRepository.updateBanners(emptyList()) }
            .collectLatest { bannersRepository.updateBanners(banners = it) }
    }

    private fun mapToBaseBannerStateUI(list: List<BannersResponseData>?): List<BannerStateUI>? {
        // A null input stays null so getBanners can turn it into an empty list.
        list ?: return null

        return list.mapNotNull { responseData ->
            try {
                // parseColor throws IllegalArgumentException on a color string it cannot parse;
                // the catch drops only that entry, so the other banners still map.
                BannerStateUI.Base(
                    title = responseData.title,
                    urlAndroid = responseData.urlAndroid,
                    subtitle = responseData.subtitle,
                    priority = responseData.priority,
                    background = Color(
                        android.graphics.Color.parseColor(
                            responseData.background
                        )
                    ),
                    titleColor = Color(
                        android.graphics.Color.parseColor(
                            responseData.titleColor
                        )
                    ),
                    imageUrl = responseData.imageUrl,
                    bannerPlaces = responseData.bannerPlaces.map { BannerPlace(key = it.key) },
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}
