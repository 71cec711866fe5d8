/*
 * Turns the interactor's banner flow for a place into UI states and gives each a click handler
 * that forwards the banner's link and title to the coordinator as a URI action.
 */
package com.valvonix.partners.banners.presentation

import android.net.Uri
import com.valvonix.partners.banners.domain.interactor.BannersInteractor
import com.valvonix.partners.banners.domain.model.BannerPlaces
import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.coordinator.IAction
import com.valvonix.uikit.design_system.view.banner.BannersContainerStateUI
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class BannerCarouselVM {

    private val bannersInteractor = BannersInteractor()
    private val coordinatorInteractor = CoordinatorInteractor()

    /**
     * The link string is parsed into a Uri before it goes to the coordinator as an IAction.Uri.
     */
    private fun onClick(uri: String, title: String) {
        coordinatorInteractor.doAction(
            IAction.Uri(
                uri = Uri.parse(
                    uri
                ),
                title = title
            )
        )
    }

    fun getBanners(bannerPlaces: BannerPlaces): Flow<BannersContainerStateUI> {
        return bannersInteractor.getBanners(bannerPlaces).map {
            // Every state mapped from the interactor gets this view model's onClick, so clicks on
            // any emitted state reach the coordinator here.
            BannersContainerStateUI(it).copy(
                onClick = this::onClick
            )
        }
    }
}
