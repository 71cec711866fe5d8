/*
 * Draws the banner carousel for one place from the view model's flow, showing nothing until a
 * state with at least one banner arrives.
 */
package com.valvonix.partners.banners.presentation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import com.valvonix.partners.banners.domain.model.BannerPlaces
import com.valvonix.uikit.design_system.view.banner.Banner

@Composable
fun BannerCarousel(bannerPlace: BannerPlaces, values: PaddingValues = PaddingValues(horizontal = 0.dp, vertical = 0.dp) ) {
    // remember keeps one view model across recompositions instead of building a new one each time.
    val viewModel = remember { BannerCarouselVM() }

    val data by viewModel.getBanners(bannerPlace).collectAsState(initial = null)

    if (data != null && data!!.banners.isNotEmpty()) {
        // The state is copied so the caller's padding replaces whatever padding it carried.
        Banner(data!!.copy(paddingValues = values))
    }
}
