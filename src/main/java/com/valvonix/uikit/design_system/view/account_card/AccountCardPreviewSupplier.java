/*
 * Supplies one of thirty preview states through Kotlin's zero-argument function interface, chosen
 * by an integer fixed at construction. Variants 0 to 20 return account card states from
 * AccountCardUiStateTestKt, including empty, error, loading, full and small cards. The remaining
 * variants return avatar states from AvatarUiStateTestKt. Each invoke call runs the selected
 * getter and returns its result untyped, leaving callers to cast it.
 */
package com.valvonix.uikit.design_system.view.account_card;

import com.valvonix.uikit.design_system.view.avatar.AvatarUiStateTestKt;

import kotlin.jvm.functions.Function0;

public final class AccountCardPreviewSupplier implements Function0 {
    // Selects which preview state is supplied.
    public final int variant;

    public AccountCardPreviewSupplier(int i) {
        this.variant = i;
    }

    /**
     * Returns Object because Function0 is implemented raw. The static type of the result differs
     * by branch, with account card states and avatar states mixed in one supplier, so a caller
     * must know which variant it built in order to cast correctly.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return AccountCardUiStateTestKt.get_accountBarebonesRegistrationDemoPreviewUiState();
            case 1:
                return AccountCardUiStateTestKt.get_accountBarebonesDemoPreviewUiState();
            case 2:
                return AccountCardUiStateTestKt.getEmptyCard();
            case 3:
                return AccountCardUiStateTestKt.getAccountBarebonesDemoPreviewUiState();
            case 4:
                return AccountCardUiStateTestKt.getErrorCard();
            case 5:
                return AccountCardUiStateTestKt.getNoNumericBalanceNonBespokeLinkedToPidDemoPreviewUiState();
            case 6:
                return AccountCardUiStateTestKt.getAccountBarebonesDefaultDemoPreviewUiState();
            case 7:
                return AccountCardUiStateTestKt.getAccountBarebonesRowDemoPreviewUiState();
            case 8:
                return AccountCardUiStateTestKt.getAccountBarebonesFullCardRows1();
            case 9:
                return AccountCardUiStateTestKt.getLoadingNoNumericBalanceDemoPreviewUiState();
            case 10:
                return AccountCardUiStateTestKt.getAccountBarebonesFullCardRowsDefaultDemoPreviewUiState();
            case 11:
                return AccountCardUiStateTestKt.getNoNumericBalanceDemoPreviewUiState();
            case 12:
                return AccountCardUiStateTestKt.getAccountBarebonesLoadingWithLabelDemoPreviewUiState();
            case 13:
                return AccountCardUiStateTestKt.getAccountBarebonesCardMessageWithErrorRowsDemoPreviewUiState();
            case 14:
                return AccountCardUiStateTestKt.getAccountBSdefaultDemoPreviewUiState();
            case 15:
                return AccountCardUiStateTestKt.getAccountBarebonesDemoPreviewUiWithDelimeterState();
            case 16:
                return AccountCardUiStateTestKt.getFullCard();
            case 17:
                return AccountCardUiStateTestKt.getAccountBarebonesDefaultWithDelimiterDemoPreviewUiState();
            case 18:
                return AccountCardUiStateTestKt.getAaccountBarebonesLoadingDemoPreviewUiState();
            case 19:
                return AccountCardUiStateTestKt.getSmallCard();
            case 20:
                return AccountCardUiStateTestKt.getAccountBarebonesEmptyAccountDemoPreviewUiW();
            // From this branch on, the results come from the avatar preview states rather than the
            // account card ones.
            case 21:
                return AvatarUiStateTestKt.getSuccess();
            case 22:
                return AvatarUiStateTestKt.getVerified();
            case 23:
                return AvatarUiStateTestKt.getError();
            case 24:
                return AvatarUiStateTestKt.getWarningWithoutStatus();
            case 25:
                return AvatarUiStateTestKt.getDefaultAvatar();
            case 26:
                return AvatarUiStateTestKt.getVerifiedWithoutStatus();
            case 27:
                return AvatarUiStateTestKt.getAvatarWithWarningStatus();
            case 28:
                return AvatarUiStateTestKt.getDefaultWithoutStatus();
            // Reached by 29 and by any value outside 0 to 28, for example -1 or 40, all of which
            // return getAvatarDrawable.
            default:
                return AvatarUiStateTestKt.getAvatarDrawable();
        }
    }
}
