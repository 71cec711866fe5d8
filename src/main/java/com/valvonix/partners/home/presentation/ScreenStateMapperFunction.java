/*
 * Gathers thirty one-argument functions from many screens into one class, with each instance fixed
 * by a selector and holding no other state. invoke casts its argument to the type the chosen
 * helper expects and returns that helper's result. One class therefore serves home screen handlers
 * along with pin, email, phone, start screen and two-factor callbacks. Because nothing is
 * captured, an instance with a given selector behaves the same wherever it is used.
 */
package com.valvonix.partners.home.presentation;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.valvonix.partners.domain.onboarding.entity.ViewData;
import com.valvonix.partners.pin.presentation.ComposableSingletons$PinBlockKt;
import com.valvonix.partners.pin.presentation.create.PinCreateScreenUiStateKt;
import com.valvonix.partners.pin.presentation.verify.PinVerifyScreenOuterUiState;
import com.valvonix.partners.pin.presentation.verify.PinVerifyScreenUiStateKt;
import com.valvonix.partners.profile.presentation.email.confirm.EmailConfirmScreenKt;
import com.valvonix.partners.profile.presentation.email.confirm.EmailConfirmScreenUiStateKt;
import com.valvonix.partners.profile.presentation.email.verify.EmailVerifyScreenKt;
import com.valvonix.partners.profile.presentation.phone.confirm.PhoneConfirmScreenKt;
import com.valvonix.partners.profile.presentation.phone.confirm.PhoneConfirmScreenUiStateKt;
import com.valvonix.partners.profile.presentation.phone.new_.PhoneNewScreenUiStateKt;
import com.valvonix.partners.profile.presentation.phone.verify.PhoneVerifyScreenKt;
import com.valvonix.partners.services.local_store.interactor.UserDataStoreInteractor;
import com.valvonix.partners.start_screen.presentation.StartScreenKt;
import com.valvonix.partners.start_screen.presentation.step3.StartScreenStep3Kt;
import com.valvonix.partners.two_fa.presentation.disable2fa.Disable2FaUiState;
import com.valvonix.partners.two_fa.presentation.enable2fa.Enable2FaScreenKt;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class ScreenStateMapperFunction implements Function1 {
    // Selects which lambda body this instance runs.
    public final int selector;

    /**
     * The selector is the only state. Values 0 through 28 each have their own case.
     */
    public ScreenStateMapperFunction(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            // Selectors 0 and 1 cast to Integer and call HomeScreenUiState helpers. Selectors 2
            // through 8 cast to ViewData and call one distinct helper each.
            case 0:
                return HomeScreenUiState.onNavBarHeightChanged((Integer) obj);
            case 1:
                return HomeScreenUiState.onVisibleHeightChanged((Integer) obj);
            case 2:
                return HomeScreenUiState.ignorePayoutsLayout((ViewData) obj);
            case 3:
                return HomeScreenUiState.ignoreWithdrawalLayout((ViewData) obj);
            case 4:
                return HomeScreenUiState.ignoreRegistrationsLayout((ViewData) obj);
            case 5:
                return HomeScreenUiState.ignoreLicenseLayout((ViewData) obj);
            case 6:
                return HomeScreenUiState.ignorePayoutsRowLayout((ViewData) obj);
            case 7:
                return HomeScreenUiState.ignoreTransferLayout((ViewData) obj);
            case 8:
                return HomeScreenUiState.ignorePartnerCodeLayout((ViewData) obj);
            // Selectors 9 to 12 call into the pin presentation packages. Selector 12 is the only
            // case that casts to PinVerifyScreenOuterUiState.
            case 9:
                return ComposableSingletons$PinBlockKt.ignoreInput((String) obj);
            case 10:
                return PinCreateScreenUiStateKt.createStateHolder$lambda$2((String) obj);
            case 11:
                return PinVerifyScreenUiStateKt.emptyTextAction((String) obj);
            case 12:
                return PinVerifyScreenUiStateKt.emptyOuterStateAction((PinVerifyScreenOuterUiState) obj);
            // Selectors 13, 16, 17 and 23 are the only ones that take CreationExtras, and each
            // calls into a different email or phone screen file.
            case 13:
                return EmailConfirmScreenKt.createEmailConfirmScreenVM((CreationExtras) obj);
            case 14:
                return EmailConfirmScreenUiStateKt.onTextChanged((String) obj);
            // Selectors 15, 19 and 21 cast to the raw Map type, which checks only that the object
            // is a Map and not the types of its keys or values.
            case 15:
                return EmailConfirmScreenUiStateKt.onMapChanged((Map) obj);
            case 16:
                return EmailVerifyScreenKt.createEmailVerifyScreenVM((CreationExtras) obj);
            case 17:
                return PhoneConfirmScreenKt.createViewModel((CreationExtras) obj);
            case 18:
                return PhoneConfirmScreenUiStateKt.phonePinEnterCallback((String) obj);
            case 19:
                return PhoneConfirmScreenUiStateKt.phoneChangePinCallback((Map) obj);
            case 20:
                return PhoneConfirmScreenUiStateKt.smsPinEnterCallback((String) obj);
            case 21:
                return PhoneConfirmScreenUiStateKt.smsChangePinCallback((Map) obj);
            case 22:
                return PhoneNewScreenUiStateKt.defaultOnCountryCodeChanged((String) obj);
            case 23:
                return PhoneVerifyScreenKt.createPhoneVerifyViewModel((CreationExtras) obj);
            // The argument is cast to the boxed Byte, so a primitive byte arrives here already
            // boxed.
            case 24:
                return UserDataStoreInteractor.byteToHex$lambda$0((Byte) obj);
            // Selectors 25 and 26 both take an Integer but call different StartScreenKt helpers,
            // so swapping them changes the result.
            case 25:
                return StartScreenKt.negateOffset((Integer) obj);
            case 26:
                return StartScreenKt.identityOffset((Integer) obj);
            // Selector 27 is the only case that takes a GraphicsLayerScope.
            case 27:
                return StartScreenStep3Kt.disableClip((GraphicsLayerScope) obj);
            case 28:
                return Disable2FaUiState.ignoreInput((String) obj);
            // Any selector above 28 or below 0 reaches this body, not only 29.
            default:
                return Enable2FaScreenKt.ignoreCodeInput((String) obj);
        }
    }
}
