/*
 * Bundles one captured object and a case number into a single Kotlin Function0, so that many
 * different zero-argument callbacks across the app can share one class. invoke switches on
 * caseIndex, casts capturedValue to the type that case expects, passes it to one static helper and
 * returns whatever that helper returns. Both values are fixed at construction, so each instance
 * runs the same helper on the same object every time it is invoked.
 */
package com.valvonix.partners.home.presentation.view.partner_code.share_bottom_sheet;

import android.app.Application;

import androidx.compose.ui.focus.FocusManager;

import com.valvonix.partners.common.screen_container.ScreenContainerKt;
import com.valvonix.partners.common.screen_container.ScreenContainerState;
import com.valvonix.partners.mfa.presentation.MfaScreenKt;
import com.valvonix.partners.mfa.presentation.MfaScreenVM;
import com.valvonix.partners.more.custom.MoreCustomScreenKt;
import com.valvonix.partners.more.custom.MoreCustomScreenUiState;
import com.valvonix.partners.notifications.presentation.ui.NotificationItemKt;
import com.valvonix.partners.notifications.presentation.ui.NotificationItemUiState;
import com.valvonix.partners.partnership.presentation.screen.main.PartnerScreenKt;
import com.valvonix.partners.partnership.presentation.screen.main.UiState;
import com.valvonix.partners.partnership.presentation.ui.bs.PartnershipRequestInfoBottomSheetVM;
import com.valvonix.partners.partnership.presentation.ui.enter_code.EnterPartnerCodeState;
import com.valvonix.partners.partnership.presentation.ui.enter_code.EnterPartnerCodeViewKt;
import com.valvonix.partners.pin.presentation.PinBlockKt;
import com.valvonix.partners.pin.presentation.PinBlockUiState;
import com.valvonix.partners.pin.presentation.create.PinCreateScreenKt;
import com.valvonix.partners.pin.presentation.create.PinCreateScreenUiState;
import com.valvonix.partners.profile.presentation.email.verify.EmailVerifyScreenKt;
import com.valvonix.partners.profile.presentation.email.verify.EmailVerifyScreenUiState;
import com.valvonix.partners.profile.presentation.main.ProfileScreenKt;
import com.valvonix.partners.profile.presentation.main.ProfileScreenUiState;
import com.valvonix.partners.profile.presentation.phone.confirm.PhoneConfirmScreenVM;
import com.valvonix.partners.profile.presentation.phone.new_.PhoneNewScreenKt;
import com.valvonix.partners.profile.presentation.phone.new_.PhoneNewScreenUiState;
import com.valvonix.partners.profile.presentation.phone.verify.PhoneVerifyScreenKt;
import com.valvonix.partners.profile.presentation.phone.verify.PhoneVerifyScreenUiState;
import com.valvonix.partners.services.local_store.repository.DataStoreRepository;
import com.valvonix.partners.services.technical_work.TechnicalWorkService;
import com.valvonix.partners.two_fa.presentation.enable2fa.Enable2FaScreenVM;
import com.valvonix.partners.update_app.presentation.view.google_play.ForceUpdateGpBottomSheetKt;
import com.valvonix.partners.update_app.presentation.view.google_play.ForceUpdateGpUiState;
import com.valvonix.partners.update_app.presentation.view.other_store.ForceUpdateOtherStoreBottomSheetKt;
import com.valvonix.partners.update_app.presentation.view.other_store.ForceUpdateOtherStoreUiState;
import com.valvonix.uikit.design_system.view.account_card.AccountCardUiState;
import com.valvonix.uikit.design_system.view.account_card.AccountEmptyCardKt;
import com.valvonix.uikit.design_system.view.account_card.AccountErrorCardKt;
import com.valvonix.uikit.design_system.view.active_cell.ActiveCellKt;
import com.valvonix.uikit.design_system.view.active_cell.state.ActiveCellUiState;
import com.valvonix.uikit.design_system.view.alert.AlertKt;
import com.valvonix.uikit.design_system.view.alert.state.AlertUiState;
import com.valvonix.uikit.design_system.view.check_box.CheckBoxKt;
import com.valvonix.uikit.design_system.view.check_box.CheckBoxStateUI;
import com.valvonix.uikit.design_system.view.select.SelectKt;
import com.valvonix.uikit.design_system.view.select.SelectTitle;
import com.valvonix.uikit.design_system.view.select.SelectUiState;

import kotlin.jvm.functions.Function0;

/**
 * Both fields are final and nothing else is stored. A UI state object can therefore hold an
 * instance and invoke it repeatedly without changing which action runs.
 */
public final class ShareBottomSheetFunction0 implements Function0 {
    /**
     * Selects the branch in invoke. Values 0 through 28 each pick one helper, and every other
     * value, including negatives, picks the ScreenContainerState back handler.
     */
    public final int caseIndex;
    /**
     * Must be an instance of the type that the chosen case casts to; for example, index 17 needs
     * an Application. A value of another type makes invoke throw ClassCastException, while null
     * passes the cast and reaches the helper as is.
     */
    public final Object capturedValue;

    /**
     * Arguments arrive value first and index second. A wrong index still compiles and silently
     * selects a different helper, so callers must pair each index with its matching type.
     */
    public ShareBottomSheetFunction0(Object capturedValue, int caseIndex) {
        this.caseIndex = caseIndex;
        this.capturedValue = capturedValue;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each branch returns at once, so no case falls through to the next, and the caller
        // receives the helper's result unchanged.
        switch (this.caseIndex) {
            // Cases 0 and 1 differ from the rest. They read a Function0 out of the captured state
            // object at call time and invoke it, so the action that runs is whatever that state
            // holds when invoke is called.
            case 0:
                return ((ShareBottomSheetUiState) this.capturedValue).getOnChangeLanguage().invoke();
            case 1:
                return ((ShareItemActionUiState) this.capturedValue).getOnAction().invoke();
            // The helper receives the view model instance stored here, the same one on every call.
            case 2:
                return SharePartnerCodeLinkBottomSheetVM.showLanguageSelection$lambda$5((SharePartnerCodeLinkBottomSheetVM) this.capturedValue);
            // Case 3 captures a FocusManager rather than a state object or view model.
            case 3:
                return MfaScreenKt.clearFocus$lambda$5$lambda$3((FocusManager) this.capturedValue);
            case 4:
                return MfaScreenVM.openDocumentVerify$lambda$3((MfaScreenVM) this.capturedValue);
            case 5:
                return MoreCustomScreenKt.MoreCustomScreen$invokeOnBack$lambda$3((MoreCustomScreenUiState) this.capturedValue);
            case 6:
                return NotificationItemKt.onMainContentClick$lambda$0((NotificationItemUiState) this.capturedValue);
            case 7:
                return PartnerScreenKt.PartnershipScreen$handleBack$lambda$1((UiState) this.capturedValue);
            case 8:
                return PartnershipRequestInfoBottomSheetVM.confirmCancelRequest$lambda$9((PartnershipRequestInfoBottomSheetVM) this.capturedValue);
            // For example, new ShareBottomSheetFunction0(state, 9) with an EnterPartnerCodeState
            // calls invokeSendCode(state) and returns its result.
            case 9:
                return EnterPartnerCodeViewKt.invokeSendCode((EnterPartnerCodeState) this.capturedValue);
            case 10:
                return PinBlockKt.onZeroClick$lambda$3((PinBlockUiState) this.capturedValue);
            case 11:
                return PinCreateScreenKt.PinCreateScreen$onBackClicked$lambda$4((PinCreateScreenUiState) this.capturedValue);
            case 12:
                return EmailVerifyScreenKt.EmailVerifyScreen$invokeOnBackClick$lambda$5((EmailVerifyScreenUiState) this.capturedValue);
            case 13:
                return ProfileScreenKt.runBackAction$lambda$0((ProfileScreenUiState) this.capturedValue);
            case 14:
                return PhoneConfirmScreenVM.runSuccessDialogAction$lambda$4((PhoneConfirmScreenVM) this.capturedValue);
            case 15:
                return PhoneNewScreenKt.PhoneNewScreen$invokeOnBack$lambda$7((PhoneNewScreenUiState) this.capturedValue);
            case 16:
                return PhoneVerifyScreenKt.PhoneVerifyScreen$handleBackClick$lambda$3((PhoneVerifyScreenUiState) this.capturedValue);
            // Case 17 is the only case that captures an Application, so the value given with index
            // 17 must be the app's Application object.
            case 17:
                return DataStoreRepository.changeLanguage$lambda$3$lambda$2((Application) this.capturedValue);
            case 18:
                return TechnicalWorkService.handleBottomSheetBack$lambda$6((TechnicalWorkService) this.capturedValue);
            case 19:
                return Enable2FaScreenVM.hideInfoBottomSheet$lambda$6((Enable2FaScreenVM) this.capturedValue);
            case 20:
                return ForceUpdateGpBottomSheetKt.ForceUpdateGpBottomSheet$invokeStateOnClick$lambda$1((ForceUpdateGpUiState) this.capturedValue);
            case 21:
                return ForceUpdateOtherStoreBottomSheetKt.ForceUpdateOtherStoreBottomSheet$invokeOnClick$lambda$1((ForceUpdateOtherStoreUiState) this.capturedValue);
            // Cases 22 and 23 each cast to one specific nested AccountCardUiState type. Passing
            // the other variant fails the cast even though both share the outer type.
            case 22:
                return AccountEmptyCardKt.AccountEmptyCard$onOpenAccountClick$lambda$6((AccountCardUiState.AccountEmptyCard) this.capturedValue);
            case 23:
                return AccountErrorCardKt.AccountErrorCard$onRefreshClick$lambda$3((AccountCardUiState.AccountErrorCard) this.capturedValue);
            case 24:
                return ActiveCellKt.handleClick$lambda$3((ActiveCellUiState) this.capturedValue);
            case 25:
                return AlertKt.AlertSkin$invokeOnClickOutside$lambda$3((AlertUiState) this.capturedValue);
            case 26:
                return CheckBoxKt.CheckBoxView$onCheckBoxClick$lambda$17((CheckBoxStateUI) this.capturedValue);
            // Cases 27 and 28 both call SelectKt helpers but capture different types, SelectTitle
            // and SelectUiState, so the two indices cannot be swapped.
            case 27:
                return SelectKt.invokeTitleIconClick$lambda$2((SelectTitle) this.capturedValue);
            case 28:
                return SelectKt.invokeStateClick$lambda$2((SelectUiState) this.capturedValue);
            // Reached for index 29 and for any value outside 0 to 28, such as -1 or 40. In all of
            // these cases capturedValue is cast to ScreenContainerState.
            default:
                return ScreenContainerKt.RestrictedHomeNavBar$invokeOnBackClick$lambda$4((ScreenContainerState) this.capturedValue);
        }
    }
}
