/*
 * Supplies parameterless default callbacks for many UI state and view model objects from a single
 * class. Its only state is caseIndex, and invoke calls the static no-argument function that the
 * index selects and returns its result. Because nothing is captured, two instances with the same
 * index run the same function, so one instance per index can be built once and shared.
 */
package com.valvonix.partners.notifications.presentation;

import com.valvonix.partners.notifications.presentation.ui.NotificationItemUiStateKt;
import com.valvonix.partners.partnership.presentation.ui.bs.PartnershipRequestInfoBottomSheetVM;
import com.valvonix.partners.partnership.presentation.ui.enter_code.EnterPartnerCodeVM;
import com.valvonix.partners.pin.presentation.ComposableSingletons$PinBlockKt;
import com.valvonix.partners.pin.presentation.create.PinCreateScreenUiStateKt;
import com.valvonix.partners.pin.presentation.create.PinCreateScreenVM;
import com.valvonix.partners.pin.presentation.verify.PinVerifyScreenKt;
import com.valvonix.partners.pin.presentation.verify.PinVerifyScreenUiStateKt;
import com.valvonix.partners.pin.presentation.verify.PinVerifyScreenVM;
import com.valvonix.partners.profile.presentation.document.agreement.ClientAgreementScreenUiStateKt;
import com.valvonix.partners.profile.presentation.document.bs.change_verify_doc.ChangeDocumentVerificationBottomSheetUiStateKt;
import com.valvonix.partners.profile.presentation.document.verify.DocumentVerifyScreenUiStateKt;

import kotlin.jvm.functions.Function0;

public final class UiStateProviderFunction0 implements Function0 {
    /**
     * Values 0 to 28 each name one function. Index 29 and every value outside that range reach the
     * last DocumentVerifyScreenUiStateKt default.
     */
    public final int caseIndex;

    /**
     * No other argument is taken, so these callbacks cannot depend on instance data. For example,
     * new UiStateProviderFunction0(12) always calls PinCreateScreenVM.UNIT_ACTION$lambda$4.
     */
    public UiStateProviderFunction0(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Cases are grouped by owner. Indices 0 and 1 go to the notifications screen, 2 to the
        // notification item, 3 to the partnership request sheet, 4 to partner code entry, 5 to 7
        // to the PIN block, 8 to 12 to PIN creation, 13 to 19 to PIN verification, 20 to 23 to the
        // client agreement, 24 to 27 to the change-document sheet, and 28 plus the default to
        // document verification.
        switch (this.caseIndex) {
            case 0:
                return NotificationsScreenUiStateKt.skeletonAction$lambda$6();
            case 1:
                return NotificationsScreenUiStateKt.skeletonAction$lambda$8();
            case 2:
                return NotificationItemUiStateKt.initialUiState$lambda$0();
            case 3:
                return PartnershipRequestInfoBottomSheetVM.CLOSE_ACTION_UNIT$lambda$5();
            case 4:
                return EnterPartnerCodeVM.EmptyAction$lambda$3();
            // Cases 5 to 7 call helpers held in the PIN block's ComposableSingletons class rather
            // than in a file-level class.
            case 5:
                return ComposableSingletons$PinBlockKt.lambda9$lambda1();
            case 6:
                return ComposableSingletons$PinBlockKt.lambda8$lambda3();
            case 7:
                return ComposableSingletons$PinBlockKt.pinBlockLambda$lambda5();
            // Indices 8 to 11 map to the helpers with suffixes 8, 10, 12 and 14, so an index does
            // not match its helper's suffix number.
            case 8:
                return PinCreateScreenUiStateKt.emptyAction$lambda$8();
            case 9:
                return PinCreateScreenUiStateKt.emptyAction$lambda$10();
            case 10:
                return PinCreateScreenUiStateKt.emptyAction$lambda$12();
            case 11:
                return PinCreateScreenUiStateKt.emptyAction$lambda$14();
            case 12:
                return PinCreateScreenVM.UNIT_ACTION$lambda$4();
            case 13:
                return PinVerifyScreenKt.PinVerifyScreen$lambda$10();
            case 14:
                return PinVerifyScreenUiStateKt.emptyAction$lambda$10();
            case 15:
                return PinVerifyScreenUiStateKt.emptyAction$lambda$12();
            case 16:
                return PinVerifyScreenUiStateKt.emptyAction$lambda$14();
            case 17:
                return PinVerifyScreenUiStateKt.emptyAction$lambda$16();
            case 18:
                return PinVerifyScreenUiStateKt.emptyAction$lambda$18();
            case 19:
                return PinVerifyScreenVM.UNIT_ACTION$lambda$11();
            case 20:
                return ClientAgreementScreenUiStateKt.noopOnBack$lambda$0();
            // Cases 21 and 22 both call noopOnClickSubmit helpers, but they name two distinct
            // functions, so their indices must stay separate.
            case 21:
                return ClientAgreementScreenUiStateKt.noopOnClickSubmit$lambda$1();
            case 22:
                return ClientAgreementScreenUiStateKt.noopOnClickSubmit$lambda$2();
            case 23:
                return ClientAgreementScreenUiStateKt.noopOnEndScroll$lambda$3();
            case 24:
                return ChangeDocumentVerificationBottomSheetUiStateKt.base$lambda$0();
            case 25:
                return ChangeDocumentVerificationBottomSheetUiStateKt.base$lambda$1();
            case 26:
                return ChangeDocumentVerificationBottomSheetUiStateKt.base$lambda$2();
            case 27:
                return ChangeDocumentVerificationBottomSheetUiStateKt.base$lambda$3();
            case 28:
                return DocumentVerifyScreenUiStateKt.defaultState$lambda$0();
            // Reached for index 29 and for any index not listed, such as -1 or 50.
            default:
                return DocumentVerifyScreenUiStateKt.defaultState$lambda$1();
        }
    }
}
