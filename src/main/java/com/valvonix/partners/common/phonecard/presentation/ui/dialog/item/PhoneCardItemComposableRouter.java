/*
 * Routes a Compose restart lambda to one of thirty renderers that take no state, passing each the
 * stored changed value, the Composer and the caller's int. The targets span phone card items,
 * coordinators, home, notifications, partnership, PIN and profile document files, so one class
 * serves as the restart callback for all of them. Mode and changed are fixed at construction, and
 * invoke keeps no other state.
 */
package com.valvonix.partners.common.phonecard.presentation.ui.dialog.item;

import androidx.compose.runtime.Composer;

import com.valvonix.partners.common.phonecard.presentation.ui.view.PhoneDropDownCardKt;
import com.valvonix.partners.common.select_language.presentation.SelectLanguageScreenKt;
import com.valvonix.partners.common.tooltip.TooltipScreenKt;
import com.valvonix.partners.cooperation_models.presentation.CooperationModelsScreenKt;
import com.valvonix.partners.coordinator.AlertDialogCoordinatorKt;
import com.valvonix.partners.coordinator.BottomSheetCoordinatorKt;
import com.valvonix.partners.coordinator.ScreenCoordinatorKt;
import com.valvonix.partners.coordinator.SnackBarCoordinatorKt;
import com.valvonix.partners.disable.presentation.DisableScreenKt;
import com.valvonix.partners.home.presentation.HomeScreenKt;
import com.valvonix.partners.home.presentation.view.partner_code.select_language.SelectLanguageBottomSheetKt;
import com.valvonix.partners.home.presentation.view.partner_code.share_bottom_sheet.SharePartnerCodeLinkBottomSheetKt;
import com.valvonix.partners.notifications.presentation.NotificationsScreenKt;
import com.valvonix.partners.partnership.presentation.screen.accepted.AcceptedScreenKt;
import com.valvonix.partners.partnership.presentation.screen.cancel_code.SuccessCancelCodeScreenKt;
import com.valvonix.partners.partnership.presentation.screen.fail_cancel_code.FailCancelCodeKt;
import com.valvonix.partners.partnership.presentation.ui.bs.PartnershipRequestInfoBottomSheetKt;
import com.valvonix.partners.partnership.presentation.ui.partner_list.PartnerListViewKt;
import com.valvonix.partners.pin.presentation.PinBlockKt;
import com.valvonix.partners.pin.presentation.create.PinCreateScreenKt;
import com.valvonix.partners.pin.presentation.verify.PinVerifyScreenKt;
import com.valvonix.partners.profile.presentation.document.agreement.ClientAgreementScreenKt;
import com.valvonix.partners.profile.presentation.document.bs.change_verify_doc.ChangeDocumentVerificationBottomSheetKt;

import kotlin.jvm.functions.Function2;

public final class PhoneCardItemComposableRouter implements Function2 {
    public final int mode;
    /**
     * Passed unchanged as the first argument to every target; unlike
     * SelectCountryCodeScreenContent, no bit is set here.
     */
    public final int changed;

    /**
     * Parameters arrive as changed, then mode. Swapping them at a call site selects the wrong
     * renderer without any error, because every int maps to some case.
     */
    public PhoneCardItemComposableRouter(int i, int i2) {
        this.mode = i2;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int currentMode = this.mode;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Cases are grouped by target class, so some classes own consecutive modes:
        // NotificationsScreenKt has 13 to 15, PartnerListViewKt 20 and 21, PinCreateScreenKt 23
        // and 24, and ClientAgreementScreenKt 26 and 27.
        switch (currentMode) {
            // Modes 0 and 1 target the toggle item in this package and the drop-down card in the
            // view package.
            case 0:
                return PhoneCountryCodeToggleItemKt.renderTestPreview(this.changed, composer, intValue);
            case 1:
                return PhoneDropDownCardKt.recomposeTestPhoneDropDownCard(this.changed, composer, intValue);
            case 2:
                return SelectLanguageScreenKt.recomposeSelectLanguageScreen(this.changed, composer, intValue);
            case 3:
                return TooltipScreenKt.tooltipScreenSlot(this.changed, composer, intValue);
            case 4:
                return CooperationModelsScreenKt.recomposeScreen(this.changed, composer, intValue);
            // Modes 5 to 8 go to the four coordinator files, in the order alert dialog, bottom
            // sheet, screen and snack bar.
            case 5:
                return AlertDialogCoordinatorKt.renderAlertDialogCoordinator(this.changed, composer, intValue);
            case 6:
                return BottomSheetCoordinatorKt.recomposeBottomSheetCoordinator(this.changed, composer, intValue);
            case 7:
                return ScreenCoordinatorKt.renderScreenCoordinator(this.changed, composer, intValue);
            case 8:
                return SnackBarCoordinatorKt.snackBarCoordinatorUpdate(this.changed, composer, intValue);
            case 9:
                return DisableScreenKt.disableScreenDefault(this.changed, composer, intValue);
            case 10:
                return HomeScreenKt.homeScreenRecompose(this.changed, composer, intValue);
            case 11:
                return SelectLanguageBottomSheetKt.recomposeSelectLanguageBottomSheet(this.changed, composer, intValue);
            case 12:
                return SharePartnerCodeLinkBottomSheetKt.renderSharePartnerCodeLinkBottomSheet(this.changed, composer, intValue);
            case 13:
                return NotificationsScreenKt.recomposeNotificationsScreen(this.changed, composer, intValue);
            case 14:
                return NotificationsScreenKt.recomposeTestNotificationsMainScreen(this.changed, composer, intValue);
            case 15:
                return NotificationsScreenKt.recomposeTestNotificationsMainScreenSkeleton(this.changed, composer, intValue);
            // Modes 16 to 21 cover the partnership screens, the request info bottom sheet and the
            // two PartnerListViewKt entries.
            case 16:
                return AcceptedScreenKt.acceptedScreenRecompose(this.changed, composer, intValue);
            case 17:
                return SuccessCancelCodeScreenKt.recomposeScreen(this.changed, composer, intValue);
            case 18:
                return FailCancelCodeKt.updateFailCancelCode(this.changed, composer, intValue);
            case 19:
                return PartnershipRequestInfoBottomSheetKt.invokeBottomSheet(this.changed, composer, intValue);
            case 20:
                return PartnerListViewKt.invokeLoading(this.changed, composer, intValue);
            case 21:
                return PartnerListViewKt.invokePartnerListView(this.changed, composer, intValue);
            // Modes 22 to 25 cover the PIN block, PIN creation and PIN verification files.
            case 22:
                return PinBlockKt.rerenderPinBlockPreview(this.changed, composer, intValue);
            case 23:
                return PinCreateScreenKt.restartPinCreateScreen(this.changed, composer, intValue);
            case 24:
                return PinCreateScreenKt.testPinCreateScreenContent(this.changed, composer, intValue);
            case 25:
                return PinVerifyScreenKt.renderTestPinVerifyScreen(this.changed, composer, intValue);
            case 26:
                return ClientAgreementScreenKt.invokeScreenWithoutState(this.changed, composer, intValue);
            case 27:
                return ClientAgreementScreenKt.invokeTestScreen(this.changed, composer, intValue);
            case 28:
                return ChangeDocumentVerificationBottomSheetKt.showPreview(this.changed, composer, intValue);
            // The default covers mode 29 and any value outside 0 to 28, such as -1 or 100, so
            // showBottomSheetDefault is the fallback for an unknown mode.
            default:
                return ChangeDocumentVerificationBottomSheetKt.showBottomSheetDefault(this.changed, composer, intValue);
        }
    }
}
