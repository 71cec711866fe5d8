/*
 * Hosts one modal bottom sheet and chooses its content from the stream of BottomSheetScreen values
 * exposed by BottomSheetInteractor. A non-null value clears focus, hides the keyboard, sets the
 * drag-handle flag and stores the screen. A null value hides the sheet and clears the screen. The
 * when block in sheetContent maps each BottomSheetScreen subtype to its composable and passes the
 * screen object to those that take parameters. Dismiss requests reach the interactor only when the
 * current screen is neither full-screen nor non-closable, and a separate effect reports each move
 * of the sheet into Hidden.
 */
package com.valvonix.partners.coordinator

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter

import com.valvonix.partners.common.bottom_sheet.AgentNewClientsBottomSheet
import com.valvonix.partners.common.bottom_sheet.AgentTradeVolumeBottomSheet
import com.valvonix.partners.common.bottom_sheet.BottomSheetWithIcon
import com.valvonix.partners.common.bottom_sheet.HistoryWillBeSoonBottomSheet
import com.valvonix.partners.common.bottom_sheet.OnBoardingHomeEndBottomSheet
import com.valvonix.partners.common.bottom_sheet.RecaptchaBottomSheet
import com.valvonix.partners.common.bottom_sheet.ReportsWillBeSoonBottomSheet
import com.valvonix.partners.common.bottom_sheet.SelectableListBottomSheet
import com.valvonix.partners.common.bottom_sheet.SimpleBottomSheet
import com.valvonix.partners.common.bottom_sheet.TitleMessageBottomSheet
import com.valvonix.partners.common.bottom_sheet.data_picker.DataPickerBottomSheet
import com.valvonix.partners.common.bottom_sheet.onboarding_start.OnBoardingHomeStartBottomSheet
import com.valvonix.partners.common.bottom_sheet.search_client.presentation.SearchClientBottomSheet
import com.valvonix.partners.common.bottom_sheet.technical_work.TechnicalWorkBottomSheet
import com.valvonix.partners.common.bottom_sheet.webmaster_level.WebMasterLevelBottomSheet
import com.valvonix.partners.common.country.presentation.SelectCountryCodeScreen
import com.valvonix.partners.common.phonecard.presentation.ui.dialog.SelectPhoneCountryCodeScreenScreen
import com.valvonix.partners.common.select_language.presentation.SelectLanguageScreen
import com.valvonix.partners.home.presentation.view.partner_code.select_language.SelectLanguageBottomSheet
import com.valvonix.partners.home.presentation.view.partner_code.share_bottom_sheet.SharePartnerCodeLinkBottomSheet
import com.valvonix.partners.notifications.presentation.bottom_sheet.NotificationBottomSheet
import com.valvonix.partners.partnership.presentation.ui.bs.PartnershipRequestInfoBottomSheet
import com.valvonix.partners.profile.presentation.document.bs.change_verify_doc.ChangeDocumentVerificationBottomSheet
import com.valvonix.partners.profile.presentation.document.bs.extra_verify.ExtraVerificationBottomSheet
import com.valvonix.partners.restrict_country.presentation.RestrictCountryBottomSheet
import com.valvonix.partners.security.presentation.bottom_shett.VerifyForSecurityBottomSheet
import com.valvonix.partners.update_app.presentation.view.apk.ForceUpdateApkBottomSheet
import com.valvonix.partners.update_app.presentation.view.google_play.ForceUpdateGpBottomSheet
import com.valvonix.partners.update_app.presentation.view.other_store.ForceUpdateOtherStoreBottomSheet

@Composable
fun BottomSheetCoordinator() {
    // Remembered so the same interactor survives recomposition. Its bottomSheet stream is what the
    // collector below reads, and hideBottomSheet is the only dismissal call made here.
    val interactor = remember { BottomSheetInteractor() }
    val bottomSheetInteractor = interactor.bottomSheet

    // One state object is shared by the Hidden watcher, the hide call on a null emission and
    // CustomBottomSheet. Replacing it would restart the effect keyed on it.
    val sheetState = rememberInTreeModalBottomSheetState()
    // Both locals are read at first composition and captured by the Unit-keyed effect below. That
    // effect keeps the values it captured even if the composition locals change later.
    val focusManager = LocalFocusManager.current
    val softwareKeyboardController = LocalSoftwareKeyboardController.current

    // A null value means no screen. The when block then falls through to else and renders nothing.
    var screenBs by remember { mutableStateOf<BottomSheetScreen?>(null) }
    var screenBsVisible by remember { mutableStateOf(false) }
    // Keyed on screenBs, so the flag is rebuilt from the new screen on every change. For example,
    // moving from a SimpleBottomSheet to an IDontClosableBottomSheet resets it from true to false.
    // Only onDismissRequest reads it.
    var isDismissBsActive by remember(screenBs) {
        mutableStateOf(
            screenBs !is IFullScreenBottomSheet
                    && screenBs !is IDontClosableBottomSheet
        )
    }

    // distinctUntilChanged plus the filter make onSheetHidden run once per transition into Hidden,
    // not on every recomposition; drop(1) skips the initial Hidden, which is no transition.
    LaunchedEffect(sheetState) {
        // snapshotFlow emits whenever currentValue changes. For Hidden, Expanded, Hidden, the
        // first Hidden is dropped and Expanded is filtered out, so onSheetHidden runs once.
        snapshotFlow { sheetState.currentValue }
            .distinctUntilChanged()
            .drop(1)
            .filter { sheetValue -> sheetValue == SheetValue.Hidden }
            .collect { BottomSheetInteractor().onSheetHidden() }
    }

    // Keyed on Unit, so collection starts once and is not restarted by recomposition. Emissions
    // are handled one at a time in order.
    LaunchedEffect(Unit) {
        bottomSheetInteractor.collect { screen ->
            if (screen != null) {
                // Passing true forces focus to be cleared, so a field under the sheet does not
                // keep focus or reopen the keyboard while the sheet shows.
                focusManager.clearFocus(true)
                softwareKeyboardController?.hide()
                // Passed as showDragHandle. It is false for full-screen and design-system sheets
                // and true for all others.
                screenBsVisible =
                    !(screen is IFullScreenBottomSheet || screen is IDesignSystemBottomSheet)
                // Assigning screenBs also re-keys isDismissBsActive, so the dismiss rule follows
                // the new screen. Both writes happen before the next suspension, so they are seen
                // together.
                screenBs = screen
            } else {
                // hide is a suspending animation call. runCatching keeps a failure there from
                // skipping the reset of screenBs on the next line.
                runCatching { sheetState.hide() }
                // Clearing the screen sends sheetContent to its empty else branch.
                screenBs = null
                // The collector handles one emission at a time, so a screen that follows a hide is
                // applied no sooner than 100 ms after the hide.
                delay(100)
            }
        }
    }

    // Dismissal from the sheet's own gestures is gated by the isDismissBsActive check in
    // onDismissRequest.
    CustomBottomSheet(
        screen = screenBs,
        sheetState = sheetState,
        showDragHandle = screenBsVisible,
        onDismissRequest = {
            if (isDismissBsActive) {
                // screenBs is not changed here. The state in this composable changes only through
                // what bottomSheetInteractor emits, which the collector above reads.
                interactor.hideBottomSheet()
            }
        },
        sheetContent = {
            when (screenBs) {
                is BottomSheetScreen.SimpleBottomSheet -> SimpleBottomSheet(
                    screenBs as BottomSheetScreen.SimpleBottomSheet
                )

                is BottomSheetScreen.SelectableListBottomSheet -> {
                    // screenBs is a delegated var, so Kotlin cannot smart-cast it after the is
                    // check. Every branch that passes the screen on therefore casts it explicitly.
                    @Suppress("UNCHECKED_CAST")
                    SelectableListBottomSheet(screenBs as BottomSheetScreen.SelectableListBottomSheet)
                }

                is BottomSheetScreen.DataPickerBottomSheet -> DataPickerBottomSheet(
                    screenBs as BottomSheetScreen.DataPickerBottomSheet
                )

                is BottomSheetScreen.ChangeDocumentVerification -> ChangeDocumentVerificationBottomSheet()
                is BottomSheetScreen.ExtraVerification -> ExtraVerificationBottomSheet()
                is BottomSheetScreen.OnBoardingHomeStart -> OnBoardingHomeStartBottomSheet(
                    uiStateOuter = screenBs as BottomSheetScreen.OnBoardingHomeStart
                )

                is BottomSheetScreen.OnBoardingHomeEnd -> OnBoardingHomeEndBottomSheet(
                    uiState = screenBs as BottomSheetScreen.OnBoardingHomeEnd
                )

                is BottomSheetScreen.SearchClient -> SearchClientBottomSheet()

                is BottomSheetScreen.ReportsWillBeSoon -> ReportsWillBeSoonBottomSheet(
                    screenBs as BottomSheetScreen.ReportsWillBeSoon
                )

                is BottomSheetScreen.HistoryWillBeSoon -> HistoryWillBeSoonBottomSheet(
                    screenBs as BottomSheetScreen.HistoryWillBeSoon
                )

                is BottomSheetScreen.ForceUpdateApk -> ForceUpdateApkBottomSheet()
                is BottomSheetScreen.ForceUpdateGooglePlay -> ForceUpdateGpBottomSheet()
                is BottomSheetScreen.ForceUpdateOtherStore -> ForceUpdateOtherStoreBottomSheet()

                is BottomSheetScreen.WebMasterLevel -> WebMasterLevelBottomSheet()
                is BottomSheetScreen.AgentNewClients -> AgentNewClientsBottomSheet()
                is BottomSheetScreen.AgentTradeVolume -> AgentTradeVolumeBottomSheet()
                is BottomSheetScreen.RestrictCountryBottomSheet -> RestrictCountryBottomSheet(
                    screenBs as BottomSheetScreen.RestrictCountryBottomSheet
                )

                is BottomSheetScreen.RecaptchaBottomSheet -> RecaptchaBottomSheet(
                    screenBs as BottomSheetScreen.RecaptchaBottomSheet
                )

                is BottomSheetScreen.NotificationBottomSheet -> NotificationBottomSheet(
                    screenBs as BottomSheetScreen.NotificationBottomSheet
                )

                is BottomSheetScreen.PartnershipRequestInfoBottomSheet -> PartnershipRequestInfoBottomSheet()

                is BottomSheetScreen.VerifyForSecurityBottomSheet -> VerifyForSecurityBottomSheet()

                is BottomSheetScreen.SimpleWithIcon -> BottomSheetWithIcon(
                    screenBs as BottomSheetScreen.SimpleWithIcon
                )

                is BottomSheetScreen.SelectPhoneCountryCode -> SelectPhoneCountryCodeScreenScreen()
                is BottomSheetScreen.SelectLanguage -> SelectLanguageScreen()
                is BottomSheetScreen.SelectLanguageForBanner -> SelectLanguageBottomSheet()
                is BottomSheetScreen.SelectCountryCode -> SelectCountryCodeScreen()
                is BottomSheetScreen.SharePartnerCodeLink -> SharePartnerCodeLinkBottomSheet()

                is BottomSheetScreen.TechnicalWork -> TechnicalWorkBottomSheet (
                    screenBs as BottomSheetScreen.TechnicalWork
                )

                is BottomSheetScreen.TitleMessageBottomSheet -> TitleMessageBottomSheet (
                    screenBs as BottomSheetScreen.TitleMessageBottomSheet
                )


                else -> {
                    // Empty state
                }
            }
        },
    )
}
