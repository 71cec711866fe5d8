/*
 * Draws a dropdown-style select field from one SelectUiState: an optional title row, a clickable
 * rounded box with a trailing arrow, and an optional error line beneath. The selectState supplies
 * colours and enablement, selectSize supplies dimensions, and selectType decides which texts the
 * box shows. A Disable state fades the whole column to half opacity and turns off both the title
 * icon button and the box click. The leading icon can come from a bitmap, from a URL loaded with
 * SVG decoding, or from a tinted placeholder when the URL is empty.
 */
package com.valvonix.uikit.design_system.view.select

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.valvonix.uikit.R
import com.valvonix.uikit.design_system.theme.AppThemeParam

@Composable
public fun Select(state: SelectUiState): Unit {
  // The alpha goes on the outer column, so the title, box and error text all fade together rather
  // than each part handling it.
  val alpha = if (state.selectState is SelectState.Disable)
      0.5f
  else
      1f
  val inputModifier = Modifier.fillMaxWidth()
      .alpha(alpha)
  Column(
    modifier = inputModifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    val selectTitle: SelectTitle? = state.selectTitle
    if (selectTitle != null) {
      Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
      ) {
        Text(
          text = selectTitle.titleText,
          modifier = Modifier.weight(1f),
          color = state.selectState.titleColor(),
          maxLines = 1,
          style = AppThemeParam.typography.footnote
        )
        Spacer(modifier = Modifier.size(8.dp))
        // Without an icon, a 32dp spacer holds the slot the button would fill, so the title width
        // and row height match both ways.
        val icon: Int? = selectTitle.icon
        if (icon != null) {
          IconButton(onClick =
              {
                selectTitle.onClickIcon()
              }, modifier = Modifier.size(32.dp),
              enabled = state.selectState !is SelectState.Disable, content =
              {
                Icon(painter = painterResource(icon), contentDescription = "",
                    modifier = Modifier.size(16.dp), tint = state.selectState.titleIconColor())
              })
        } else {
          Spacer(modifier = Modifier.size(32.dp))
        }
      }
      // This 2dp gap sits inside the title branch, so a select without a title starts directly
      // with the box.
      Spacer(modifier = Modifier.size(2.dp))
    }
    // Clipping before clickable keeps the press ripple inside the rounded corners.
    val clickModifier = Modifier.fillMaxWidth()
        .clip(RoundedCornerShape(state.selectSize.borderRadius))
    // In this modifier order, the 0.5dp padding runs before height, so the outer box is height
    // plus 1dp (e.g. 48dp becomes 49dp). The background is painted inside that inset, which leaves
    // a thin ring where the border shows uncovered.
    Row(
      modifier = clickModifier.clickable(enabled = state.selectState !is SelectState.Disable,
          onClick = { state.onClick() })
          .border(state.selectSize.borderWidth, state.selectState.borderColor(),
              RoundedCornerShape(state.selectSize.borderRadius))
          .padding(0.5.dp)
          .height(state.selectSize.height)
          .background(state.selectState.backgroundColor())
          .padding(horizontal = state.selectSize.innerHorizontalPadding),
      verticalAlignment = Alignment.CenterVertically
    ) {
      // The bitmap and URL icons are checked separately, so if both are set both are drawn, each
      // with its own 8dp gap.
      val iconBitmap: Bitmap? = state.iconStart
      if (iconBitmap != null) {
        Image(bitmap = iconBitmap.asImageBitmap(), contentDescription = null,
            modifier = Modifier.size(state.selectSize.leftIconSize))
        Spacer(modifier = Modifier.size(8.dp))
      }
      val urlImageStart: String? = state.iconStartUrl
      if (urlImageStart != null) {
        // An empty URL skips loading and shows the question icon tinted with the secondary control
        // colour. A non-empty URL goes through Coil.
        if (urlImageStart.isEmpty()) {
          Image(painter = painterResource(R.drawable.ic_ds_question),
              contentDescription = "Default icon", modifier = Modifier.size(state.selectSize.leftIconSize),
              colorFilter = ColorFilter.tint(AppThemeParam.colors.controlsSecondaryActive))
        } else {
          val context = LocalContext.current
          // If loading fails, the same question drawable appears untinted, unlike the empty-URL
          // branch. ContentScale.Crop fills the square and trims overflow.
          AsyncImage(
            model = ImageRequest.Builder(context).data(urlImageStart)
                .decoderFactory(SvgDecoder.Factory()).build(),
            contentDescription = "Icon", modifier =
              Modifier.size(state.selectSize.leftIconSize),
              error = painterResource(R.drawable.ic_ds_question), fallback =
              painterResource(R.drawable.ic_ds_question), contentScale = ContentScale.Crop)
        }
        Spacer(modifier = Modifier.size(8.dp))
      }
      // Weight 1f gives the texts all width left after the icons, which pins the arrow to the end.
      // Each text is cut to one line with an ellipsis.
      Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
      ) {
        val t = state.selectType
        // Default shows only the label, Filled only the body, and FilledLabel stacks the label
        // above the body, so that type makes a taller inner column.
        when (t) {
          is SelectType.Default -> {
            Text(text = t.labelText, color = t.labelTextColor(), overflow =
                TextOverflow.Ellipsis, maxLines = 1, style = t.labelTextStyle())
          }

          is SelectType.FilledLabel -> {
            Text(text = t.labelText, color = t.labelTextColor(), overflow =
                TextOverflow.Ellipsis, maxLines = 1, style = t.labelTextStyle())
            Text(text = t.bodyText, color = t.bodyTextColor(), overflow =
                TextOverflow.Ellipsis, maxLines = 1, style = t.bodyTextStyle())
          }

          is SelectType.Filled -> {
            Text(text = t.bodyText, color = t.bodyTextColor(), overflow =
                TextOverflow.Ellipsis, maxLines = 1, style = t.bodyTextStyle())
          }
        }
      }
      Spacer(modifier = Modifier.size(8.dp))
      // The arrow is drawn for every state with no state-based tint, and only the 0.5 alpha
      // changes it when disabled.
      Image(painter = painterResource(R.drawable.ic_ds_arrow_down),
          contentDescription = null, modifier = Modifier.size(state.selectSize.rightIconSize))
    }
    val sType = state.selectState
    // Only the ErrorWithSupportText state adds this line, indented 16dp, and its text is not
    // limited in lines.
    if (sType is SelectState.ErrorWithSupportText) {
      Row(
        verticalAlignment = Alignment.Top
      ) {
        Spacer(modifier = Modifier.size(16.dp))
        Text(text = sType.errorText, color = sType.errorTextColor(), style = sType.errorTextStyle())
      }
    }
  }
}
