/*
 * Serves as one Function0 for many stateless no-argument callbacks and state factories, selected
 * by classId alone. Cases forward to members of phone-verify, restrict-country, security, token,
 * socket, start-screen, player, two-factor and web-view code, and two cases return Unit directly.
 */
package com.valvonix.partners.profile.presentation.phone.new_;

import com.valvonix.partners.profile.presentation.phone.verify.PhoneVerifyScreenUiStateKt;
import com.valvonix.partners.restrict_country.presentation.RestrictCountryBottomSheetKt;
import com.valvonix.partners.rts.presentation.service.UserdatorSocket;
import com.valvonix.partners.security.presentation.SecurityUiState;
import com.valvonix.partners.services.network.interceptor.TokenAuthenticator;
import com.valvonix.partners.start_screen.presentation.StartScreenKt;
import com.valvonix.partners.start_screen.presentation.step2.PlayerStep2Kt;
import com.valvonix.partners.start_screen.presentation.view.PlayerBackgroundKt;
import com.valvonix.partners.two_fa.presentation.disable2fa.Disable2FaUiState;
import com.valvonix.partners.two_fa.presentation.enable2fa.Enable2FaUiState;
import com.valvonix.partners.webview.presentation.webview.WebViewScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateProviderDispatch implements Function0 {
    /**
     * This is the only field, so instances with equal classId can be swapped freely; values 0 to
     * 28 have cases and every other value reaches default.
     */
    public final int classId;

    public StateProviderDispatch(int classId) {
        this.classId = classId;
    }

    /**
     * Each call runs its target again, with no caching here, so a factory case yields whatever
     * that member returns on that call.
     */
    @Override
    public final Object invoke() {
        switch (this.classId) {
            // Any classId outside 0 to 28, negatives included, forwards to the web-view member.
            default: {
                return WebViewScreenKt.noOpAction();
            }
            // Cases 24 to 28 forward to Enable2FaUiState members and 23 to Disable2FaUiState; none
            // take arguments, so only the classId tells them apart.
            case 28: {
                return Enable2FaUiState.ignoreEnable2fa();
            }
            case 27: {
                return Enable2FaUiState.ignoreShowInfoBottomSheet();
            }
            case 26: {
                return Enable2FaUiState.ignoreClickGoogleAuthenticator();
            }
            case 25: {
                return Enable2FaUiState.ignoreCopySecretKey();
            }
            case 24: {
                return Enable2FaUiState.ignoreBack();
            }
            case 23: {
                return Disable2FaUiState.doNothing();
            }
            case 22: {
                // Cases 19 to 22 forward to start-screen player members: 21 and 22 to
                // PlayerBackgroundKt, and 19 and 20 to PlayerStep2Kt.
                return PlayerBackgroundKt.createTrueState();
            }
            case 21: {
                return PlayerBackgroundKt.createZeroLongState();
            }
            case 20: {
                return PlayerStep2Kt.createPlayWhenReadyState();
            }
            case 19: {
                return PlayerStep2Kt.createPositionState();
            }
            case 18: {
                return StartScreenKt.returnUnit();
            }
            case 17: {
                return StartScreenKt.pagerIndicatorWidth();
            }
            case 16: {
                // Every case returns Object, so a caller given the wrong classId is not caught
                // here; the mismatch shows up only where the result is cast or used.
                return TokenAuthenticator.createCoordinatorInteractor();
            }
            case 15: {
                return SecurityUiState.noOpLogout();
            }
            // Cases 13 to 15 forward to SecurityUiState and case 11 to the restrict-country sheet,
            // each without arguments.
            case 14: {
                return SecurityUiState.noOpBack();
            }
            case 13: {
                return SecurityUiState.noOpUpdate2Fa();
            }
            case 12: {
                // Returns the result of the UserdatorSocket websocket-client accessor unchanged.
                return UserdatorSocket.getWebSocketClient$lambda$0();
            }
            case 11: {
                return RestrictCountryBottomSheetKt.dismissNoOp();
            }
            case 10: {
                // Cases 2 to 10 each forward to a different PhoneVerifyScreenUiStateKt member, and
                // all of them return Object. Swapping two of these numbers still compiles and
                // runs, but it changes which member is reached.
                return PhoneVerifyScreenUiStateKt.emptyIdentityAndOrderScreenAction();
            }
            case 9: {
                return PhoneVerifyScreenUiStateKt.emptyIdentityScreenAction();
            }
            case 8: {
                return PhoneVerifyScreenUiStateKt.emptyOrderScreenAction();
            }
            case 7: {
                return PhoneVerifyScreenUiStateKt.emptyIdentityAndOrderPhoneAction();
            }
            case 6: {
                return PhoneVerifyScreenUiStateKt.emptyIdentityAndOrderUiAction();
            }
            case 5: {
                return PhoneVerifyScreenUiStateKt.emptyIdentityUiAction();
            }
            case 4: {
                return PhoneVerifyScreenUiStateKt.emptyIdentityPhoneAction();
            }
            case 3: {
                return PhoneVerifyScreenUiStateKt.emptyOrderUiAction();
            }
            case 2: {
                return PhoneVerifyScreenUiStateKt.emptyOrderPhoneAction();
            }
            case 1: {
                return Unit.INSTANCE;
            }
            // 1 is the empty send action, and 0 falls out of the switch to the empty back action.
            // Numbers must match where each instance is created, because renumbering a case
            // silently swaps which action runs.
            case 0:
        }
        return Unit.INSTANCE;
    }
}
