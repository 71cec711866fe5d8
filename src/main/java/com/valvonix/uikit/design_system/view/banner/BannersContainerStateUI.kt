/*
 * Bundles banners with an auto-scroll time defaulting to 4000, padding, and a click callback
 * taking uri and banner id that does nothing by default.
 */
package com.valvonix.uikit.design_system.view.banner

import androidx.compose.foundation.layout.PaddingValues

data class BannersContainerStateUI(
  val banners: List<BannerStateUI>,
  val autoScrollTime: Long = 4000,
  val paddingValues: PaddingValues = PaddingValues(),
  val onClick: (uri: String, bannerId: String) -> Unit = { _, _ -> },
)
