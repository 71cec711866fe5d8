/*
 * Renders the share bottom sheet from the state of a SharePartnerCodeLinkBottomSheetVM. The state
 * supplies the preview image, the language code and the list of share actions. Every click is
 * handed back to a lambda held in that state, so this composable keeps no state of its own. Any
 * change to the view model's flow recomposes the whole sheet.
 */
package com.valvonix.partners.home.presentation.view.partner_code.share_bottom_sheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.valvonix.partners.R
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.action_button.ActionButton
import com.valvonix.uikit.design_system.view.action_button.ActionButtonStateUI
import com.valvonix.uikit.design_system.view.button.Button
import com.valvonix.uikit.design_system.view.button.ButtonSize
import com.valvonix.uikit.design_system.view.button.ButtonStateUI
import com.valvonix.uikit.design_system.view.button.ButtonStyle

@Composable
fun SharePartnerCodeLinkBottomSheet() {
	// viewModel() returns the instance held by the nearest ViewModelStoreOwner, so recompositions
	// reuse the same view model.
	val viewModel: SharePartnerCodeLinkBottomSheetVM = viewModel()
	// Reading .value subscribes this composition to the flow, so each new state emission redraws
	// the sheet.
	val state = viewModel.uiState.collectAsState().value

	Column(
		modifier = Modifier
			.fillMaxWidth()
			.padding(horizontal = 16.dp)
			.navigationBarsPadding(),
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		Text(
			text = stringResource(R.string.share),
			style = AppThemeParam.typography.title2SemiBold,
			color = AppThemeParam.colors.textHeadline,
			modifier = Modifier.fillMaxWidth(),
			textAlign = TextAlign.Start
		)
		Spacer(Modifier.size(16.dp))
		// TopEnd puts the padded language button over the top-right corner of the image, and the
		// image is drawn beneath because it comes first.
		Box(
			contentAlignment = Alignment.TopEnd
		) {
			// FillWidth scales the image to the available width and keeps its aspect ratio for the
			// height. The clip rounds its corners by 16dp.
			Image(
				painter = painterResource(id = state.resId),
				contentDescription = "",
				contentScale = ContentScale.FillWidth,
				modifier = Modifier.clip(RoundedCornerShape(16.dp))
			)
			// The 16dp padding insets the language button from the image's top and right edges.
			Box(modifier = Modifier.padding(16.dp), contentAlignment = Alignment.TopStart) {
				ActionButton(
					actionButtonStateUI = ActionButtonStateUI(iconRes = R.drawable.ic_ds_language, text = state.isoCode, onClick = {
						state.onChangeLanguage()
					})
				)
			}
		}
		Spacer(Modifier.height(24.dp))
		// The row has no scrolling, so n actions need 78n + 24(n−1) dp. For example, 4 actions
		// need 312 + 72 = 384dp.
		Row(
			modifier = Modifier.fillMaxWidth(),
			horizontalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterHorizontally),
			verticalAlignment = Alignment.Top
		) {
			state.buttonActions.forEach {
				// The fixed 78dp width keeps each caption centred under its icon and makes long
				// captions wrap at the same width.
				Column(modifier = Modifier.width(78.dp), horizontalAlignment = Alignment.CenterHorizontally) {
					Button(
						state = ButtonStateUI(
							size = ButtonSize.L,
							style = ButtonStyle.TRANSPARENT,
							icon = it.iconResId,
							state = it.buttonState,
							onClick = {
								it.onAction()
							}
						)
					)
					Spacer(Modifier.height(8.dp))
					Text(
						text = it.buttonText,
						modifier = Modifier.fillMaxWidth(),
						color = AppThemeParam.colors.textPrimary,
						style = AppThemeParam.typography.caption1,
						textAlign = TextAlign.Center
					)
				}
			}
		}
		// This bottom gap adds to the navigation bar inset from the column's modifier.
		Spacer(Modifier.size(16.dp))
	}
}
