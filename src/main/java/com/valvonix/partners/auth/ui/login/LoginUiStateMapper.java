/*
 * Routes one untyped argument to one of thirty static functions, chosen by the index fixed at
 * construction. The functions belong to the login, registration, reset-password, client-search,
 * country-code and phone-card states. Each case casts the argument to the type its target takes
 * (String, Boolean, Country or PhoneDropDownCardOuterUiState) and returns whatever the target
 * returns. The instance holds nothing but the final index, so an invocation changes no state of
 * its own.
 */
package com.valvonix.partners.auth.ui.login;

import com.valvonix.partners.auth.ui.registration.RegistrationScreenUiState;
import com.valvonix.partners.auth.ui.registration.RegistrationScreenUiStateKt;
import com.valvonix.partners.auth.ui.reset_password.ResetPasswordScreenUiState;
import com.valvonix.partners.auth.ui.reset_password.ResetPasswordScreenUiStateKt;
import com.valvonix.partners.common.bottom_sheet.search_client.presentation.SearchClientUiState;
import com.valvonix.partners.common.country.presentation.SelectCountryCodeScreenUiStateKt;
import com.valvonix.partners.common.phonecard.presentation.ui.dialog.SelectPhoneCountryCodeScreenScreenUiStateKt;
import com.valvonix.partners.common.phonecard.presentation.ui.view.PhoneDropDownCardInnerUiStateKt;
import com.valvonix.partners.common.phonecard.presentation.ui.view.PhoneDropDownCardOuterUiState;
import com.valvonix.partners.common.phonecard.presentation.ui.view.PhoneDropDownCardVM;
import com.valvonix.partners.domain.country.entity.Country;

import kotlin.jvm.functions.Function1;

// Shared single-argument lambda holder; switchIndex selects which body runs.
public final class LoginUiStateMapper implements Function1 {

    /**
     * Each number is tied to one target function. Inserting or reordering cases changes which
     * function existing instances reach. Values above 28 or below 0 fall through to the default.
     */
    public final int switchIndex;

    public LoginUiStateMapper(int i) {
        this.switchIndex = i;
    }

    @Override
    public final Object invoke(Object o) {
        // The cast sits inside each case, so an argument of the wrong type fails with
        // ClassCastException before the target runs. For example, a String given to index 2 fails
        // the Boolean cast.
        switch (this.switchIndex) {
            case 0:
                return LoginScreenUiStateKt.ignoreTextInputTwo((String) o);
            case 1:
                return LoginScreenUiStateKt.ignoreTextInputOne((String) o);
            // Cases 2 to 8 call RegistrationScreenUiState directly and take Booleans, except case
            // 7, which takes a String. Cases 9 to 13 call RegistrationScreenUiStateKt, and each
            // takes a String.
            case 2:
                return RegistrationScreenUiState.ignoreFlagOne((Boolean) o);
            case 3:
                return RegistrationScreenUiState.ignoreFlagFive((Boolean) o);
            case 4:
                return RegistrationScreenUiState.ignoreFlagTwo((Boolean) o);
            case 5:
                return RegistrationScreenUiState.ignoreFlagThree((Boolean) o);
            case 6:
                return RegistrationScreenUiState.ignoreFlagSix((Boolean) o);
            case 7:
                return RegistrationScreenUiState.ignoreTextInput((String) o);
            case 8:
                return RegistrationScreenUiState.ignoreFlagFour((Boolean) o);
            case 9:
                return RegistrationScreenUiStateKt.ignoreFifthText((String) o);
            case 10:
                return RegistrationScreenUiStateKt.ignoreFirstText((String) o);
            case 11:
                return RegistrationScreenUiStateKt.ignoreSecondText((String) o);
            case 12:
                return RegistrationScreenUiStateKt.ignoreFourthText((String) o);
            case 13:
                return RegistrationScreenUiStateKt.ignoreThirdText((String) o);
            // Cases 14 to 17 serve the reset-password state, 18 to 21 the client-search state and
            // 22 to 24 the two country-code pickers. Cases 25 onward serve the phone card, whose
            // targets take Strings, Booleans or a PhoneDropDownCardOuterUiState.
            case 14:
                return ResetPasswordScreenUiState.emailHintClickIgnored((String) o);
            case 15:
                return ResetPasswordScreenUiState.keyboardChangeIgnored((Boolean) o);
            case 16:
                return ResetPasswordScreenUiState.focusChangeIgnored((Boolean) o);
            case 17:
                return ResetPasswordScreenUiStateKt.textInputIgnored((String) o);
            case 18:
                return SearchClientUiState.ignoreWalletText((String) o);
            case 19:
                return SearchClientUiState.ignoreEmailText((String) o);
            case 20:
                return SearchClientUiState.ignoreEmailHintClick((String) o);
            case 21:
                return SearchClientUiState.ignoreFocusChangeEmail((Boolean) o);
            case 22:
                return SelectCountryCodeScreenUiStateKt.ignoreSearchInput((String) o);
            case 23:
                return SelectCountryCodeScreenUiStateKt.ignoreCountrySelected((Country) o);
            case 24:
                return SelectPhoneCountryCodeScreenScreenUiStateKt.ignoreSearch((String) o);
            case 25:
                return PhoneDropDownCardInnerUiStateKt.ignoreStringValue((String) o);
            case 26:
                return PhoneDropDownCardInnerUiStateKt.ignoreOuterUiStateChange((PhoneDropDownCardOuterUiState) o);
            case 27:
                return PhoneDropDownCardInnerUiStateKt.ignorePhoneText((String) o);
            case 28:
                return PhoneDropDownCardOuterUiState.noOpFocusChange((Boolean) o);
            // Index 29 and every out-of-range value land here and send a String to
            // PhoneDropDownCardVM.acceptIgnoredText. An instance built with 42 therefore behaves
            // exactly like one built with 29.
            default:
                return PhoneDropDownCardVM.acceptIgnoredText((String) o);
        }
    }
}
