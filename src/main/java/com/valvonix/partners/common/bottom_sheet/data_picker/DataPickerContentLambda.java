/*
 * Backs the Compose content lambdas of many screens, sheets and items with one Function2 class,
 * chosen by lambdaId. The constructor fixes a target object and a flags value. Each
 * invoke(composer, changed) unboxes changed, and for ids 0 to 28 and a default it casts target to
 * the type that id expects and calls the matching static helper with target, flags, composer and
 * changed. The helper's result is returned, except for id 4, which returns Unit itself. Id and
 * target type must be paired correctly at construction, because the switch relies on the id alone.
 */
package com.valvonix.partners.common.bottom_sheet.data_picker;

import androidx.compose.runtime.Composer;

import com.valvonix.partners.common.error_screen.ErrorScreenKt;
import com.valvonix.partners.common.phonecard.presentation.ui.view.PhoneDropDownCardInnerUiState;
import com.valvonix.partners.common.phonecard.presentation.ui.view.PhoneDropDownCardKt;
import com.valvonix.partners.common.phonecard.presentation.ui.view.PhoneDropDownCardOuterUiState;
import com.valvonix.partners.common.tooltip.TooltipScreenKt;
import com.valvonix.partners.common.tooltip.TooltipScreenUiState;
import com.valvonix.partners.cooperation_models.presentation.CooperationModelsScreenKt;
import com.valvonix.partners.cooperation_models.presentation.CooperationModelsUiState;
import com.valvonix.partners.coordinator.BottomSheetScreen;
import com.valvonix.partners.coordinator.ComposeScreen;
import com.valvonix.partners.coordinator.CustomAlertDialogKt;
import com.valvonix.partners.disable.presentation.DisableScreenKt;
import com.valvonix.partners.disable.presentation.DisableScreenUiState;
import com.valvonix.partners.mfa.domain.entity.MfaWorkflowType;
import com.valvonix.partners.mfa.presentation.MfaScreenKt;
import com.valvonix.partners.mfa.presentation.MfaScreenUiState;
import com.valvonix.partners.more.custom.MoreCustomScreenKt;
import com.valvonix.partners.more.custom.MoreCustomScreenUiState;
import com.valvonix.partners.more.custom.MoreUniversalItemUiState;
import com.valvonix.partners.notifications.domain.entity.Notification;
import com.valvonix.partners.notifications.presentation.ui.NotificationItemKt;
import com.valvonix.partners.notifications.presentation.ui.NotificationItemUiState;
import com.valvonix.partners.pin.presentation.PinBlockKt;
import com.valvonix.partners.pin.presentation.PinValueUiState;
import com.valvonix.partners.pin.presentation.create.PinCreateScreenKt;
import com.valvonix.partners.pin.presentation.create.PinCreateScreenUiState;
import com.valvonix.partners.pin.presentation.verify.PinVerifyScreenKt;
import com.valvonix.partners.pin.presentation.verify.PinVerifyScreenOuterUiState;
import com.valvonix.partners.pin.presentation.verify.PinVerifyScreenUiState;
import com.valvonix.partners.profile.presentation.document.bs.change_verify_doc.ChangeDocumentVerificationBottomSheetKt;
import com.valvonix.partners.profile.presentation.document.bs.change_verify_doc.ChangeDocumentVerificationBottomSheetUiState;
import com.valvonix.partners.profile.presentation.document.verify.DocumentVerifyScreenKt;
import com.valvonix.partners.profile.presentation.document.verify.DocumentVerifyScreenUiState;
import com.valvonix.partners.profile.presentation.email.verify.EmailVerifyScreenKt;
import com.valvonix.partners.profile.presentation.email.verify.EmailVerifyScreenUiState;
import com.valvonix.partners.profile.presentation.main.ProfileScreenKt;
import com.valvonix.partners.profile.presentation.main.VerificationItemUiState;
import com.valvonix.partners.profile.presentation.phone.verify.PhoneVerifyScreenKt;
import com.valvonix.partners.profile.presentation.phone.verify.PhoneVerifyScreenUiState;
import com.valvonix.partners.restrict_country.presentation.RestrictCountryBottomSheetKt;
import com.valvonix.partners.security.presentation.SecurityItemUiState;
import com.valvonix.partners.security.presentation.SecurityScreenKt;
import com.valvonix.partners.security.presentation.SecurityUiState;
import com.valvonix.partners.start_screen.presentation.view.HighlightTextKt;
import com.valvonix.partners.start_screen.presentation.view.HighlightTextUiState;
import com.valvonix.partners.update_app.presentation.UpdateAppScreenKt;
import com.valvonix.partners.update_app.presentation.UpdateAppUiState;
import com.valvonix.partners.webview.domain.entity.WebViewParams;
import com.valvonix.partners.webview.presentation.webview.WebViewScreenKt;
import com.valvonix.uikit.design_system.view.account_card.AccountCardKt;
import com.valvonix.uikit.design_system.view.account_card.AccountCardUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

public final class DataPickerContentLambda implements Function2 {
    // Selects which lambda body invoke() runs and how target is cast
    public final int lambdaId;
    /**
     * The captured value the chosen helper works on. Its runtime type must match its case's cast,
     * for example a Flow for id 6 or a Notification for id 13, or invoke throws
     * ClassCastException.
     */
    public final Object target;
    /**
     * An int fixed at construction and forwarded to every helper beside the per-call changed
     * value; only id 4 alters it before use.
     */
    public final int flags;

    /**
     * The id comes last in the parameter list, so swapping it with flags silently selects a
     * different case instead of failing.
     */
    public DataPickerContentLambda(Object target, int flags, int lambdaId) {
        this.lambdaId = lambdaId;
        this.target = target;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int id = this.lambdaId;
        Object target = this.target;
        int flags = this.flags;
        Composer composer = (Composer) composerArg;
        // The changed argument arrives boxed as an Integer; a null here throws
        // NullPointerException before any case runs.
        int intValue = ((Integer) changedArg).intValue();
        // Cases 0 to 28 each name one helper, and any id outside that range, negatives included,
        // falls to the default branch.
        switch (id) {
            case 0:
                // Ids 0, 1 and 23 take coordinator screen types as target
                // (BottomSheetScreen.DataPickerBottomSheet, ComposeScreen.ErrorScreen and
                // BottomSheetScreen.RestrictCountryBottomSheet) instead of a UI state class.
                return DataPickerBottomSheetKt.DataPickerBottomSheetPicker$lambda$5((BottomSheetScreen.DataPickerBottomSheet) target, flags, composer, intValue);
            case 1:
                return ErrorScreenKt.ErrorScreen$lambda$5((ComposeScreen.ErrorScreen) target, flags, composer, intValue);
            case 2:
                return PhoneDropDownCardKt.InnerPhoneDropDownCard$lambda$17((PhoneDropDownCardInnerUiState) target, flags, composer, intValue);
            case 3:
                return PhoneDropDownCardKt.OuterPhoneDropDownCard$lambda$11((PhoneDropDownCardOuterUiState) target, flags, composer, intValue);
            case 4:
                // Unlike the other cases, this one ignores the changed value and passes flags with
                // its lowest bit set as TooltipScreen's last argument: flags 0 becomes 1, 4
                // becomes 5, and 3 stays 3. It then returns Unit itself rather than a helper's
                // result.
                TooltipScreenKt.TooltipScreen((TooltipScreenUiState) target, composer, flags | 1);
                return Unit.INSTANCE;
            case 5:
                return CooperationModelsScreenKt.CooperationModelsScreen$lambda$0((CooperationModelsUiState) target, flags, composer, intValue);
            case 6:
                // Here target is a kotlinx Flow rather than a UI state, handed to
                // CustomAlertDialogKt as it is.
                return CustomAlertDialogKt.CustomAlertDialog$lambda$6((Flow) target, flags, composer, intValue);
            case 7:
                return DisableScreenKt.DisableScreen$lambda$0((DisableScreenUiState) target, flags, composer, intValue);
            case 8:
                // Ids 8 and 9 both call into MfaScreenKt but expect different targets,
                // MfaScreenUiState for 8 and MfaWorkflowType for 9, so the two ids cannot be
                // swapped.
                return MfaScreenKt.MfaScreen$lambda$1((MfaScreenUiState) target, flags, composer, intValue);
            case 9:
                return MfaScreenKt.MfaScreen$lambda$1$lambda$0((MfaWorkflowType) target, flags, composer, intValue);
            case 10:
                // Ids 10 and 11 both go to MoreCustomScreenKt, 10 with a single
                // MoreUniversalItemUiState and 11 with a MoreCustomScreenUiState.
                return MoreCustomScreenKt.CustomMenuItem$lambda$10((MoreUniversalItemUiState) target, flags, composer, intValue);
            case 11:
                return MoreCustomScreenKt.MoreCustomScreen$lambda$1((MoreCustomScreenUiState) target, flags, composer, intValue);
            case 12:
                return NotificationItemKt.RenderMainContentBlock$lambda$2((NotificationItemUiState) target, flags, composer, intValue);
            case 13:
                // Ids 12 and 13 both call NotificationItemKt, 12 with a NotificationItemUiState
                // and 13 with a Notification domain entity.
                return NotificationItemKt.renderNotificationItem$lambda$0((Notification) target, flags, composer, intValue);
            case 14:
                return PinBlockKt.PinValueItem$lambda$6((PinValueUiState) target, flags, composer, intValue);
            case 15:
                return PinCreateScreenKt.PinCreateScreen$lambda$3((PinCreateScreenUiState) target, flags, composer, intValue);
            case 16:
                // Ids 16 and 17 likewise share PinVerifyScreenKt, yet take
                // PinVerifyScreenOuterUiState and PinVerifyScreenUiState respectively.
                return PinVerifyScreenKt.PinVerifyScreen$lambda$2((PinVerifyScreenOuterUiState) target, flags, composer, intValue);
            case 17:
                return PinVerifyScreenKt.PinVerifyScreen$lambda$8((PinVerifyScreenUiState) target, flags, composer, intValue);
            case 18:
                return ChangeDocumentVerificationBottomSheetKt.ChangeDocumentVerificationBottomSheet$lambda$5((ChangeDocumentVerificationBottomSheetUiState) target, flags, composer, intValue);
            case 19:
                return DocumentVerifyScreenKt.DocumentVerifyScreen$lambda$0((DocumentVerifyScreenUiState) target, flags, composer, intValue);
            case 20:
                return EmailVerifyScreenKt.EmailVerifyScreen$lambda$0((EmailVerifyScreenUiState) target, flags, composer, intValue);
            case 21:
                return ProfileScreenKt.RecomposeVerificationItem$lambda$13((VerificationItemUiState) target, flags, composer, intValue);
            case 22:
                return PhoneVerifyScreenKt.PhoneVerifyScreen$lambda$0((PhoneVerifyScreenUiState) target, flags, composer, intValue);
            case 23:
                return RestrictCountryBottomSheetKt.RestrictCountryBottomSheet$lambda$0((BottomSheetScreen.RestrictCountryBottomSheet) target, flags, composer, intValue);
            case 24:
                return SecurityScreenKt.SecurityItem$lambda$5((SecurityItemUiState) target, flags, composer, intValue);
            case 25:
                return SecurityScreenKt.SecurityContent$lambda$0((SecurityUiState) target, flags, composer, intValue);
            case 26:
                return HighlightTextKt.HighlightText$lambda$0((HighlightTextUiState) target, flags, composer, intValue);
            case 27:
                return UpdateAppScreenKt.UpdateAppContent$lambda$0((UpdateAppUiState) target, flags, composer, intValue);
            case 28:
                // Id 28 takes WebViewParams from the webview domain package as its target, not a
                // UI state.
                return WebViewScreenKt.WebViewScreen$lambda$0((WebViewParams) target, flags, composer, intValue);
            // Any id not matched above, intended or not, ends here and casts target to
            // AccountCardUiState, so a wrong id paired with another target type fails with
            // ClassCastException rather than being skipped.
            default:
                return AccountCardKt.AccountCardContent$lambda$0((AccountCardUiState) target, flags, composer, intValue);
        }
    }
}
