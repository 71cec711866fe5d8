/*
 * Renders the partner screen: a fixed back-arrow nav bar over a scrolling column that holds an
 * info warning, a code-entry view seeded with the incoming code, a detail line built from
 * view-model state, the partner list, a divider and a conditions caption. State comes from a
 * PartnershipVM and is collected as Compose state, so each new value recomposes the parts that
 * read it. The same onBack callback serves both the container's back handling and the nav-bar
 * arrow. The bottom nav bar is hidden on this screen.
 */
package com.valvonix.partners.partnership.presentation.screen.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.valvonix.partners.R
import com.valvonix.partners.common.bottom_nav_bar.BottomNavBarOuterUiState
import com.valvonix.partners.common.screen_container.ScreenContainer
import com.valvonix.partners.common.screen_container.ScreenContainerState
import com.valvonix.partners.partnership.presentation.ui.enter_code.EnterPartnerCodeView
import com.valvonix.partners.partnership.presentation.ui.partner_list.PartnerListView
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.nav_bar.NavBar
import com.valvonix.uikit.design_system.view.nav_bar.NavBarIconState
import com.valvonix.uikit.design_system.view.nav_bar.NavBarTitleState
import com.valvonix.uikit.utils.testTagAndId

/**
 * initialPartnerCode is only forwarded to EnterPartnerCodeView; nothing here reads or checks it,
 * so an empty string passes through unchanged.
 */
@Composable
fun PartnerScreen(initialPartnerCode: String) {
    // viewModel() scopes the instance to the nearest ViewModelStoreOwner, so the same instance is
    // returned across recompositions instead of being rebuilt each time.
    val viewModel: PartnershipVM = viewModel()
    // Delegated property: each read of uiState gives the latest collected value, and a new
    // emission recomposes whatever read it.
    val uiState by viewModel.uiState.collectAsState()
    // The container receives the onBack reference present at this composition; a later state with
    // a different callback replaces it on the next recomposition.
    ScreenContainer(
        ScreenContainerState(
            bottomNavBarOuterUiState = BottomNavBarOuterUiState(
                isVisible = false
            ),
            onBack = uiState.onBack,
            content = {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .systemBarsPadding()
                        .testTagAndId("AccountScreenColumn"),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The arrow's lambda reads uiState only when tapped, so it calls whichever
                    // onBack is current at that moment.
                    NavBar(
                        navBarIconState = NavBarIconState.Arrow { uiState.onBack() },
                        navBarTitleState = NavBarTitleState.Texts(
                            title = stringResource(R.string.partner_title),
                        ),
                    )
                    // Only this inner column scrolls; the 16dp horizontal padding applies to
                    // everything below the nav bar, the divider included.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = 16.dp)
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Warning row: icon and text are centred vertically against each other,
                        // with the text indented 10dp from the 24dp icon.
                        Row(
                            modifier = Modifier.padding(vertical = 16.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // contentDescription is null, so accessibility services skip the icon
                            // and announce only the warning text beside it.
                            Icon(
                                painter = painterResource(id = R.drawable.ic_ds_info),
                                contentDescription = null,
                                modifier = Modifier.size(24.dp),
                                tint = AppThemeParam.colors.iconsTertiary
                            )
                            Text(
                                modifier = Modifier.padding(start = 10.dp),
                                text = stringResource(id = R.string.partner_warning),
                                color = AppThemeParam.colors.textPrimary,
                                style = AppThemeParam.typography.subhead,
                            )
                        }
                        Spacer(modifier = Modifier.height(12.dp))
                        // The code-entry view gets only the starting code from this screen; none
                        // of its state is taken from uiState here.
                        EnterPartnerCodeView(initialPartnerCode = initialPartnerCode)
                        // detailText is a function on the state, given the primary text colour
                        // along with countApproved and days; textSecondary covers any part of the
                        // result that does not set its own colour.
                        Text(
                            modifier = Modifier.padding(vertical = 10.dp),
                            text = uiState.detailText(
                                AppThemeParam.colors.textPrimary,
                                uiState.countApproved,
                                uiState.days,
                            ),
                            color = AppThemeParam.colors.textSecondary,
                            style = AppThemeParam.typography.footnote,
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        // PartnerListView takes no arguments, so its content is not fed from this
                        // screen's uiState.
                        PartnerListView()
                        Spacer(modifier = Modifier.height(48.dp))
                        // A 1dp-high, full-width box filled with strokePrimary draws the divider
                        // line between the list and the footer.
                        Box(
                            modifier = Modifier
                                .height(1.dp)
                                .fillMaxWidth()
                                .background(color = AppThemeParam.colors.strokePrimary)
                        )
                        // The conditions caption is the last item, so when the list is long it is
                        // reached only by scrolling to the end.
                        Text(
                            modifier = Modifier.padding(vertical = 12.dp),
                            text = stringResource(id = R.string.partner_conditions),
                            color = AppThemeParam.colors.textTertiary,
                            style = AppThemeParam.typography.caption1,
                        )
                    }
                }
            }
        )
    )
}
