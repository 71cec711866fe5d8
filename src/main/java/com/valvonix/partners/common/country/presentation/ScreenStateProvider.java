/*
 * Supplies a no-argument value chosen by an integer mode, so one Function0 class can stand for
 * many default callbacks and shared getters across screens. Each invoke calls the static accessor
 * mapped to the mode and returns its result without storing it, so the target decides whether the
 * same object comes back each time. Modes 0 through 28 each map to one accessor, and every other
 * value falls to NotificationsScreenUiStateKt.skeletonAction6.
 */
package com.valvonix.partners.common.country.presentation;

import com.valvonix.partners.common.phonecard.presentation.ui.dialog.SelectPhoneCountryCodeScreenScreenUiStateKt;
import com.valvonix.partners.common.phonecard.presentation.ui.dialog.item.PhoneCountryCodeToggleItemUiStateKt;
import com.valvonix.partners.common.phonecard.presentation.ui.view.PhoneDropDownCardInnerUiStateKt;
import com.valvonix.partners.cooperation_models.presentation.CooperationModelsScreenKt;
import com.valvonix.partners.disable.presentation.DisableScreenKt;
import com.valvonix.partners.domain.allowed_features.interactor.AllowedFeaturesInteractor;
import com.valvonix.partners.domain.user.interactor.IdentifyUserInteractor;
import com.valvonix.partners.home.presentation.HomeScreenKt;
import com.valvonix.partners.home.presentation.HomeScreenUiState;
import com.valvonix.partners.home.presentation.HomeScreenVM;
import com.valvonix.partners.mfa.presentation.MfaScreenUiFactory;
import com.valvonix.partners.more.custom.MoreCustomScreenUiStateKt;
import com.valvonix.partners.notifications.presentation.NotificationsScreenUiStateKt;

import kotlin.jvm.functions.Function0;

public final class ScreenStateProvider implements Function0 {
    /**
     * Set once, so an instance always returns from the same accessor.
     */
    public final int mode;

    public ScreenStateProvider(int i) {
        this.mode = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Cases are grouped by the class they call: 0 to 3 go to the country code and phone card
        // files, 4 and 5 to the cooperation models and disable screens, 6 and 7 to the
        // interactors, 8 to 19 to home, 20 and 21 to MFA, 22 to the custom more screen and 23
        // onward to notifications.
        switch (this.mode) {
            case 0:
                return SelectCountryCodeScreenUiStateKt.emptyAction();
            case 1:
                return SelectPhoneCountryCodeScreenScreenUiStateKt.ignoreBack();
            case 2:
                return PhoneCountryCodeToggleItemUiStateKt.emptyToggleAction();
            case 3:
                return PhoneDropDownCardInnerUiStateKt.ignoreCountryCodeClick();
            case 4:
                return CooperationModelsScreenKt.emptyAction();
            case 5:
                return DisableScreenKt.emptyAction();
            // Unlike the neighbouring cases, 6 and 7 call getters on interactor classes rather
            // than screen callbacks, so callers receive whatever those getters return.
            case 6:
                return AllowedFeaturesInteractor.getSharedPhoneUtil();
            case 7:
                return IdentifyUserInteractor.getPhoneNumberUtil();
            case 8:
                return HomeScreenKt.doNothing();
            // Modes 8 through 19 all go to home screen classes: HomeScreenKt for 8,
            // HomeScreenUiState for 9 to 18 and HomeScreenVM for 19.
            case 9:
                return HomeScreenUiState.noOpWithdrawalHandler();
            case 10:
                return HomeScreenUiState.noOpNotificationHandler();
            case 11:
                return HomeScreenUiState.noOpRefreshHandler();
            case 12:
                return HomeScreenUiState.noOpTransferHandler();
            case 13:
                return HomeScreenUiState.noOpSearchHandler();
            case 14:
                return HomeScreenUiState.noOpClickHandler();
            case 15:
                return HomeScreenUiState.noOpHistoryHandler();
            case 16:
                return HomeScreenUiState.noOpShareHandler();
            case 17:
                return HomeScreenUiState.noOpProfileHandler();
            case 18:
                return HomeScreenUiState.noOpCopyHandler();
            case 19:
                return HomeScreenVM.unitResult();
            case 20:
                return MfaScreenUiFactory.defaultAction();
            case 21:
                return MfaScreenUiFactory.emptyAction();
            case 22:
                return MoreCustomScreenUiStateKt.skeletonAction();
            case 23:
                return NotificationsScreenUiStateKt.initialAction0();
            case 24:
                return NotificationsScreenUiStateKt.initialAction1();
            case 25:
                return NotificationsScreenUiStateKt.initialAction2();
            case 26:
                return NotificationsScreenUiStateKt.testAction3();
            case 27:
                return NotificationsScreenUiStateKt.testAction4();
            case 28:
                return NotificationsScreenUiStateKt.testAction5();
            // skeletonAction6 is reached by default rather than case 29, so 29 and any
            // out-of-range value, such as 42 or -1, land here instead of throwing.
            default:
                return NotificationsScreenUiStateKt.skeletonAction6();
        }
    }
}
