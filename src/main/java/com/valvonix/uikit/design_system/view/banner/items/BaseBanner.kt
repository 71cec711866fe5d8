/*
 * Draws one rounded, clickable banner card from a BannerStateUI.Base. A Box painted with the
 * banner's background colour holds an image loaded asynchronously through Coil, pinned to the end
 * edge. A column with the title and subtitle is drawn over it from the start edge. The text's 104
 * dp end padding keeps the lines away from the image side. A preview renders a sample banner at
 * 300 by 120 dp.
 */
package com.valvonix.uikit.design_system.view.banner.items

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.banner.BannerPlace
import com.valvonix.uikit.design_system.view.banner.BannerStateUI
import com.valvonix.uikit.utils.testTagAndId

@Composable
fun BaseBanner(
  modifier: Modifier = Modifier,
  banner: BannerStateUI.Base,
  onClick: () -> Unit
) {

  // The order of the modifiers matters. The 16 dp horizontal padding comes before clip, so the
  // rounded card is inset inside the given bounds. Clip comes before clickable, so the press
  // ripple stays inside the rounded corners instead of spilling into the padding. CenterEnd aligns
  // children to the end edge, so the image sits there.
  Box(
    modifier = modifier
      .fillMaxSize()
      .padding(horizontal = 16.dp)
      .clip(RoundedCornerShape(16.dp))
      .background(
        color = banner.background,
        shape = RoundedCornerShape(16.dp)
      )
      .testTagAndId("BaseBanner")
      .clickable(onClick = onClick),
    contentAlignment = Alignment.CenterEnd
  ) {
    // The image fills the card's height, and FillHeight scales its width to match. Only the end
    // corners are rounded because the image sits against the end edge, while the start side lies
    // under the text.
    AsyncImage(
      modifier = Modifier
        .fillMaxHeight()
        .clip(
          shape = RoundedCornerShape(
            topEnd = 16.dp,
            bottomEnd = 16.dp
          )
        ),
      model = banner.imageUrl,
      contentDescription = "",
      contentScale = ContentScale.FillHeight,
    )
    // The column is declared after the image, so it is drawn on top of it, with its text
    // vertically centred across the full card.
    Column(
      modifier = Modifier.fillMaxSize(),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.Start,
    ) {
      // A blank title emits nothing at all, so it takes up no space. Long titles are cut to two
      // lines with an ellipsis.
      if (banner.title.isNotBlank()) {
        Text(
          modifier = Modifier.padding(
            start = 12.dp,
            end = 104.dp,
          ),
          text = banner.title,
          style = AppThemeParam.typography.subheadSemiBold,
          color = banner.titleColor,
          overflow = TextOverflow.Ellipsis,
          maxLines = 2,
        )
      }
      // The 4 dp spacer lives inside this check, so it appears only with a subtitle, whether or
      // not a title is shown.
      if (banner.subtitle.isNotBlank()) {
        Spacer(modifier = Modifier.height(4.dp))
        Text(
          modifier = Modifier.padding(
            start = 12.dp,
            end = 104.dp,
          ),
          text = banner.subtitle,
          style = AppThemeParam.typography.caption1,
          color = banner.titleColor,
          overflow = TextOverflow.Ellipsis,
          maxLines = 2,
        )
      }
    }
  }
}

@Composable
@Preview
fun BaseBannerPreview() {
  // The unnamed 0 fills the fourth constructor parameter by position.
  val banner = BannerStateUI.Base(
    title = "title",
    urlAndroid = "urlAndroid",
    subtitle = "subtitle",
    0,
    background = Color(0xFFF3F5F6),
    titleColor = Color(0xFF868686),
    imageUrl = "imageUrl",
    bannerPlaces = listOf(BannerPlace(key = "1"))
  )
  // The trailing empty lambda is the onClick, so taps in the preview do nothing.
  BaseBanner(
    modifier = Modifier.size(
      width = 300.dp,
      height = 120.dp
    ),
    banner = banner,
  ) { }
}
