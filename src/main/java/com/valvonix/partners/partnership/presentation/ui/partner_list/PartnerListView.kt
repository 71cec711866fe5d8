/*
 * Shows the partner application list from the state of a PartnerListVM: a centred spinner before
 * or during loading, a 32dp gap on error or on an empty list, and otherwise a titled card with one
 * cell per application. PartnerListView creates the view model in a store it remembers and
 * collects the view model's state. On success it passes the view model and the list to ShowData.
 * ShowData turns each PartnerData status into the cell's end content and makes each cell's click
 * call showBottomSheetInfo.
 */
package com.valvonix.partners.partnership.presentation.ui.partner_list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.valvonix.partners.R
import com.valvonix.partners.partnership.domain.model.PartnerData
import com.valvonix.partners.partnership.domain.model.PartnerStatus
import com.valvonix.partners.partnership.domain.repository.Result
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.active_cell.ActiveCell
import com.valvonix.uikit.design_system.view.active_cell.state.ActiveCellUiState
import com.valvonix.uikit.design_system.view.active_cell.state.CellEndUiState
import com.valvonix.uikit.design_system.view.active_cell.state.CellStartImageUiState
import com.valvonix.uikit.design_system.view.active_cell.state.CellTextUiState
import com.valvonix.uikit.design_system.view.active_cell.state.ChangeValueUiState
import com.valvonix.uikit.design_system.view.active_cell.state.PriceValueColor
import com.valvonix.uikit.design_system.view.active_cell.state.PriceValueUiState
import com.valvonix.uikit.design_system.view.card.Card
import com.valvonix.uikit.design_system.view.card.CardUiState
import com.valvonix.uikit.design_system.view.spinner.Spinner
import com.valvonix.uikit.design_system.view.spinner.SpinnerSize
import com.valvonix.uikit.design_system.view.spinner.SpinnerStateUI
import com.valvonix.uikit.design_system.view.spinner.SpinnerType

/**
 * Fills the width and centres an XXL spinner; PartnerListView shows it for both Start and Loading.
 */
@Composable
fun Loading() {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Spinner(SpinnerStateUI(SpinnerSize.XXL, SpinnerType.BUTTON_FILL))
    }
}

@Composable
fun PartnerListView() {
    // The remembered ViewModelStore keeps this VM only while PartnerListView stays in the
    // composition and is cleared when it leaves. If the host is recreated, a new PartnerListVM is
    // built and its state starts over.
    val store = remember { ViewModelStore() }
    // Clearing the store clears the view model it holds, which cancels any work still running in
    // that view model's viewModelScope once the view leaves the composition.
    DisposableEffect(store) { onDispose { store.clear() } }
    // Keyed on the store, so the view model is built once per store. NewInstanceFactory builds it
    // through reflection, so PartnerListVM must keep a public no-argument constructor.
    val vm = remember(store) {
        ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[PartnerListVM::class.java]
    }
    // Reading value here subscribes this composable, so each new state emitted by the view model
    // recomposes the when below.
    val data = vm.state.collectAsState().value

    // Start is matched as an object and the other cases by type, so this when has to cover every
    // Result subtype.
    when (data) {
        is Result.Loading,
        Result.Start -> {
            Loading()
        }

        is Result.Error -> {
            // An error has no message and shows the same 32dp gap as an empty success, so the two
            // cases look the same on screen.
            Spacer(modifier = Modifier.height(32.dp))
        }

        is Result.Success -> {
            // The title and card only appear when at least one application exists.
            if (data.data.isEmpty()) {
                Spacer(modifier = Modifier.height(32.dp))
            } else {
                ShowData(vm, data.data)
            }
        }
    }
}

@Composable
fun ShowData(vm: PartnerListVM, data: List<PartnerData>) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A secondary-colour callout heading above the card, with a 4dp gap below it.
        Text(
            modifier = Modifier.padding(vertical = 6.dp),
            text = stringResource(R.string.partner_application_title),
            color = AppThemeParam.colors.textSecondary,
            style = AppThemeParam.typography.callout
        )
        Spacer(modifier = Modifier.size(4.dp))

        Card(
            uiState = CardUiState(
                backgroundColor = AppThemeParam.colors.backgroundPrimaryElevated,
                content = {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Builds one ActiveCell per item in list order; the title is the item id
                        // and the label is the application-number string.
                        data.forEachIndexed { index, item ->
                            ActiveCell(
                                uiState = ActiveCellUiState(
                                    startImage = CellStartImageUiState.Icon(
                                        enabled = true,
                                        isNeedBackground = true,
                                        iconResId = R.drawable.ic_ds_affiliate_group,
                                        iconTint = AppThemeParam.colors.iconsTertiary
                                    ),
                                    cellText = CellTextUiState(
                                        title = item.id,
                                        label = stringResource(R.string.partner_application_number),
                                    ),
                                    cellEnd = CellEndUiState.PriceOperationStatus(
                                        priceValue = PriceValueUiState(
                                            valueUi = stringResource(R.string.partner_status_header),
                                            valueColor = PriceValueColor.BLACK,
                                            isShowValueClockIcon = item.attributes.status == PartnerStatus.INITIAL
                                        ),
                                        changeValue = when (item.attributes.status) {
                                            // INITIAL gets no change value. It shows the clock
                                            // icon and puts its status text in the status slot
                                            // instead.
                                            PartnerStatus.INITIAL -> {
                                                null
                                            }

                                            // ACCEPTED puts its status text in the change value
                                            // with isPositive true. No status text is set for it,
                                            // so the text appears only once.
                                            PartnerStatus.ACCEPTED -> {
                                                ChangeValueUiState(
                                                    changeUi = stringResource(item.attributes.status.text),
                                                    isPositive = true
                                                )
                                            }

                                            else -> {
                                                // Every status other than INITIAL and ACCEPTED ends
                                                // up here with isPositive false. A new PartnerStatus
                                                // value is shown this way unless it gets a branch of
                                                // its own.
                                                ChangeValueUiState(
                                                    changeUi = stringResource(item.attributes.status.text),
                                                    isPositive = false
                                                )
                                            }
                                        },
                                        status = if (item.attributes.status == PartnerStatus.INITIAL) {
                                            // Only INITIAL fills the status slot. For example, an
                                            // INITIAL item shows the clock, no change value and
                                            // this text, while an ACCEPTED item shows a positive
                                            // change value and null here.
                                            stringResource(item.attributes.status.text)
                                        } else {
                                            null
                                        }
                                    ),
                                    onClick = remember(vm, item) { { vm.showBottomSheetInfo(item) } }
                                )
                            )
                            // A divider goes between cells but not after the last one. For three
                            // items there are dividers after index 0 and index 1 only.
                            if (index != data.size - 1)
                                // Each divider is 0.5dp tall, in the stroke colour, and inset 16dp
                                // from the start edge.
                                Spacer(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(start = 16.dp)
                                        .height(0.5.dp)
                                        .background(AppThemeParam.colors.strokePrimary)
                                )
                        }
                    }
                }
            )
        )
    }
}
