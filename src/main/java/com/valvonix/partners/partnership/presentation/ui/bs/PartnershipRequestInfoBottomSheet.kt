/*
 * Renders a bottom sheet describing one partnership request from state held by a view model that
 * the composable creates with its own coroutine scope. Nothing is drawn until that state carries
 * partner data. Then a header cell shows the partner id and status, followed by rows for code,
 * date and an optional comment, and then the action buttons. The partner's status decides three
 * things together: the text and sign of the change value, whether a separate status label appears,
 * and whether a cancel button is offered. Button clicks call functions on the state object, so the
 * view model decides what happens next.
 */
package com.valvonix.partners.partnership.presentation.ui.bs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.valvonix.partners.R
import com.valvonix.partners.partnership.domain.model.PartnerStatus
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.active_cell.ActiveCell
import com.valvonix.uikit.design_system.view.active_cell.state.ActiveCellUiState
import com.valvonix.uikit.design_system.view.active_cell.state.CellEndUiState
import com.valvonix.uikit.design_system.view.active_cell.state.CellStartImageUiState
import com.valvonix.uikit.design_system.view.active_cell.state.CellTextUiState
import com.valvonix.uikit.design_system.view.active_cell.state.ChangeValueUiState
import com.valvonix.uikit.design_system.view.active_cell.state.PriceValueColor
import com.valvonix.uikit.design_system.view.active_cell.state.PriceValueUiState
import com.valvonix.uikit.design_system.view.bottom_sheet.view.BottomSheetContainer
import com.valvonix.uikit.design_system.view.bottom_sheet.view.BottomSheetContainerUiState
import com.valvonix.uikit.design_system.view.button.Button
import com.valvonix.uikit.design_system.view.button.ButtonSize
import com.valvonix.uikit.design_system.view.button.ButtonState
import com.valvonix.uikit.design_system.view.button.ButtonStateUI
import com.valvonix.uikit.design_system.view.button.ButtonStyle

@Composable
internal fun PartnershipRequestInfoBottomSheet() {
    // The scope lives as long as this composable stays in the composition, so coroutines the view
    // model launches through it are cancelled when the sheet leaves.
    val scope = rememberCoroutineScope()
    // Without keys, remember keeps one view model across recompositions. Without it, every
    // recomposition would build a new view model with fresh state and a new subscription.
    val viewModel = remember {
        PartnershipRequestInfoBottomSheetVM(scope)
    }
    // collectAsState triggers a recomposition whenever uiState emits. Reading value here lets the
    // whole body work from one snapshot of the state per composition.
    val state = viewModel.uiState.collectAsState().value
    // While partnerData is null, nothing is emitted at all, not even the container, so the sheet
    // appears only once partner data is present.
    state.partnerData?.let { partner ->
        BottomSheetContainer(BottomSheetContainerUiState()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .navigationBarsPadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The header cell is drawn as loaded content, since partnerData is already
                // present here.
                ActiveCell(
                    ActiveCellUiState(
                        startImage = CellStartImageUiState.Icon(
                            true,
                            false,
                            R.drawable.ic_ds_affiliate_group,
                            AppThemeParam.colors.iconsTertiary
                        ),
                        cellText = CellTextUiState(
                            label = partner.id
                        ),
                        cellEnd = CellEndUiState.PriceOperationStatus(
                            isSkeleton = false,
                            priceValue = PriceValueUiState(
                                valueUi = stringResource(R.string.partner_status_header),
                                valueColor = PriceValueColor.BLACK
                            ),
                            changeValue = when (partner.attributes.status) {
                                // INITIAL gets no change value because its text goes to the status
                                // slot below. For every status, exactly one of changeValue and
                                // status is set.
                                PartnerStatus.INITIAL -> null
                                // ACCEPTED is the only status drawn as positive. Any other status
                                // except INITIAL falls to the else branch and is drawn with
                                // isPositive false, using its own text resource.
                                PartnerStatus.ACCEPTED -> ChangeValueUiState(
                                    changeUi = stringResource(partner.attributes.status.text),
                                    isPositive = true
                                )

                                else -> ChangeValueUiState(
                                    changeUi = stringResource(partner.attributes.status.text),
                                    isPositive = false
                                )
                            },
                            status = when (partner.attributes.status) {
                                // Mirrors the branch above: only INITIAL fills the status slot, so
                                // its text appears as a plain status instead of a coloured change
                                // value.
                                PartnerStatus.INITIAL -> stringResource(partner.attributes.status.text)
                                else -> null
                            }
                        )
                    )
                )
                // A half-dp divider inset 16 dp from the start, so it lines up with the padded
                // detail column below rather than with the sheet's edge.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp)
                        .height(0.5.dp)
                        .background(color = AppThemeParam.colors.strokePrimary)
                )
                // This column supplies the 16 dp side padding shared by the detail rows and both
                // buttons.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Adds 8 dp under the divider before the first row. The rows below are
                    // separated by 12 dp spacers plus their own 5 dp vertical padding.
                    Spacer(modifier = Modifier.size(8.dp))
                    // Each detail row puts a secondary-coloured label at the start and the
                    // primary-coloured value at the end.
                    Row(
                        modifier = Modifier.padding(vertical = 5.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = stringResource(R.string.partner_code_hint),
                            color = AppThemeParam.colors.textSecondary,
                            style = AppThemeParam.typography.callout,
                        )
                        // The weighted spacer takes all width left after both texts are measured,
                        // which pushes the value to the end edge. When the texts fill the row, the
                        // spacer gets no width.
                        Spacer(modifier = Modifier.weight(1f))
                        Text(
                            text = partner.attributes.code,
                            color = AppThemeParam.colors.textPrimary,
                            style = AppThemeParam.typography.callout,
                        )
                    }
                    Spacer(modifier = Modifier.size(12.dp))
                    Row(
                        modifier = Modifier.padding(vertical = 5.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = stringResource(R.string.date),
                            color = AppThemeParam.colors.textSecondary,
                            style = AppThemeParam.typography.callout,
                        )
                        Spacer(modifier = Modifier.weight(1f))
                        // The date string is shown exactly as stored in the attributes, with no
                        // formatting here.
                        Text(
                            text = partner.attributes.date,
                            color = AppThemeParam.colors.textPrimary,
                            style = AppThemeParam.typography.callout,
                        )
                    }
                    // The comment row appears only for a non-null comment. An empty string still
                    // produces the row, with a label and no visible text.
                    partner.attributes.comment?.let {
                        Spacer(modifier = Modifier.size(12.dp))
                        // Unlike the other rows, this one centres its children vertically and has
                        // no weighted spacer. The comment sits 12 dp after the label and gets the
                        // remaining width, so a long comment wraps onto several lines that align
                        // to the end.
                        Row(
                            modifier = Modifier.padding(vertical = 5.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = stringResource(R.string.partner_comment_header),
                                color = AppThemeParam.colors.textSecondary,
                                style = AppThemeParam.typography.callout,
                            )
                            Text(
                                text = it,
                                modifier = Modifier.padding(start = 12.dp),
                                color = AppThemeParam.colors.textPrimary,
                                style = AppThemeParam.typography.callout,
                                textAlign = TextAlign.End
                            )
                        }
                    }
                    // A fixed 20 dp gap separates the details from the buttons, whether or not the
                    // comment row was drawn.
                    Spacer(modifier = Modifier.size(20.dp))
                    // Cancel is offered only while the request is INITIAL, the same case that
                    // shows the status label in the header. Its appearance comes from
                    // state.buttonState rather than a fixed value.
                    if (partner.attributes.status == PartnerStatus.INITIAL) {
                        // remember(state) rebuilds the click lambda only when a new state object
                        // arrives, so each click calls the callback of the latest state.
                        Button(
                            state = ButtonStateUI(
                                text = stringResource(R.string.cancel),
                                modifier = Modifier.fillMaxWidth(),
                                size = ButtonSize.L,
                                style = ButtonStyle.GHOST,
                                state = state.buttonState,
                                onClick = remember(state) {
                                    { state.onClickCancelRequest() }
                                }
                            )
                        )
                        // This gap exists only when cancel is shown, so the close button keeps its
                        // 20 dp offset when it stands alone.
                        Spacer(modifier = Modifier.size(12.dp))
                    }
                    // Close is always shown, in a fixed DEFAULT state, and passes the click to
                    // state.onClickClose.
                    Button(
                        state = ButtonStateUI(
                            text = stringResource(R.string.close),
                            modifier = Modifier.fillMaxWidth(),
                            size = ButtonSize.L,
                            style = ButtonStyle.OUTLINE,
                            state = ButtonState.DEFAULT,
                            onClick = remember(state) {
                                { state.onClickClose() }
                            }
                        )
                    )
                }
            }
        }
    }
}
