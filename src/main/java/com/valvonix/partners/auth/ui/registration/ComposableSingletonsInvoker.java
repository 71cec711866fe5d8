/*
 * Forwards a two-argument call to one of thirty static functions, chosen by the index fixed at
 * construction. Most cases read the arguments as a Compose Composer and an Integer and pass them
 * to ComposableSingletons functions of the registration, reset-password, blocked-user, chat,
 * contact-us, bottom-bar, country and phone-code picker, phone-card, cooperation-models,
 * language-sheet, notifications and accepted screens. Cases 1, 20 and 21 instead take a String and
 * a Boolean. The target's result is returned unchanged.
 */
package com.valvonix.partners.auth.ui.registration;

import androidx.compose.runtime.Composer;

import com.valvonix.partners.auth.ui.reset_password.ComposableSingletons$ResetPasswordScreenKt;
import com.valvonix.partners.blocked_user.presentation.ComposableSingletons$BlockerUserScreenKt;
import com.valvonix.partners.chat.presentation.ComposableSingletons$ChatScreenKt;
import com.valvonix.partners.chat.presentation.view.ComposableSingletons$ContactUsViewKt;
import com.valvonix.partners.common.bottom_nav_bar.ComposableSingletons$BottomNavBarKt;
import com.valvonix.partners.common.country.presentation.ComposableSingletons$SelectCountryCodeScreenKt;
import com.valvonix.partners.common.phonecard.presentation.ui.dialog.ComposableSingletons$SelectPhoneCountryCodeScreenScreenKt;
import com.valvonix.partners.common.phonecard.presentation.ui.dialog.item.ComposableSingletons$PhoneCountryCodeToggleItemKt;
import com.valvonix.partners.common.phonecard.presentation.ui.view.ComposableSingletons$PhoneDropDownCardKt;
import com.valvonix.partners.common.phonecard.presentation.ui.view.PhoneDropDownCardInnerUiStateKt;
import com.valvonix.partners.common.phonecard.presentation.ui.view.PhoneDropDownCardVM;
import com.valvonix.partners.cooperation_models.presentation.ComposableSingletons$CooperationModelsScreenKt;
import com.valvonix.partners.home.presentation.view.partner_code.select_language.ComposableSingletons$SelectLanguageBottomSheetKt;
import com.valvonix.partners.notifications.presentation.ComposableSingletons$NotificationsScreenKt;
import com.valvonix.partners.partnership.presentation.screen.accepted.ComposableSingletons$AcceptedScreenKt;

import kotlin.jvm.functions.Function2;

// Shared two-argument lambda holder; switchIndex selects which body runs.
public final class ComposableSingletonsInvoker implements Function2 {

    /**
     * Each number is tied to one target function, so the cases must not be renumbered. Any value
     * outside 0 to 28 runs the default.
     */
    public final int switchIndex;

    public ComposableSingletonsInvoker(int i) {
        this.switchIndex = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The arguments are cast per case rather than up front, because the String-and-Boolean
        // targets share this method with the Composer-and-Integer ones. A Composer passed to case
        // 1 fails with ClassCastException.
        switch (this.switchIndex) {
            case 0:
                // The second argument is passed on boxed, exactly as given. A non-Integer second
                // argument fails the cast before the target runs.
                return ComposableSingletons$RegistrationScreenKt.invokeSurfaceRegistration((Composer) obj, (Integer) obj2);
            case 1:
                // This is the first of the three targets that take a String and then a Boolean, in
                // that order. It sits between the registration composable and the reset-password
                // ones.
                return RegistrationScreenUiStateKt.ignoreTextAndFlag((String) obj, (Boolean) obj2);
            case 2:
                return ComposableSingletons$ResetPasswordScreenKt.resetPasswordScreenPreview((Composer) obj, (Integer) obj2);
            case 3:
                return ComposableSingletons$ResetPasswordScreenKt.surfacePreview((Composer) obj, (Integer) obj2);
            case 4:
                return ComposableSingletons$BlockerUserScreenKt.composeIcon((Composer) obj, (Integer) obj2);
            case 5:
                return ComposableSingletons$BlockerUserScreenKt.composeScreenPreview((Composer) obj, (Integer) obj2);
            case 6:
                return ComposableSingletons$BlockerUserScreenKt.composeSurfacePreview((Composer) obj, (Integer) obj2);
            case 7:
                return ComposableSingletons$ChatScreenKt.invokeIconLambda((Composer) obj, (Integer) obj2);
            case 8:
                return ComposableSingletons$ContactUsViewKt.contactUsViewPreview((Composer) obj, (Integer) obj2);
            case 9:
                return ComposableSingletons$ContactUsViewKt.surfaceContactUsPreview((Composer) obj, (Integer) obj2);
            case 10:
                return ComposableSingletons$BottomNavBarKt.renderBottomNavBar((Composer) obj, (Integer) obj2);
            case 11:
                return ComposableSingletons$BottomNavBarKt.renderSurfaceContent((Composer) obj, (Integer) obj2);
            case 12:
                return ComposableSingletons$SelectCountryCodeScreenKt.invokeSelectScreenLambda((Composer) obj, (Integer) obj2);
            case 13:
                return ComposableSingletons$SelectCountryCodeScreenKt.invokeSurfaceLambda((Composer) obj, (Integer) obj2);
            case 14:
                return ComposableSingletons$SelectPhoneCountryCodeScreenScreenKt.previewSelectPhoneCountryCodeScreen((Composer) obj, (Integer) obj2);
            case 15:
                return ComposableSingletons$SelectPhoneCountryCodeScreenScreenKt.previewSurfaceContent((Composer) obj, (Integer) obj2);
            case 16:
                return ComposableSingletons$PhoneCountryCodeToggleItemKt.renderToggleItemPreview((Composer) obj, (Integer) obj2);
            case 17:
                return ComposableSingletons$PhoneCountryCodeToggleItemKt.renderSurfacePreview((Composer) obj, (Integer) obj2);
            case 18:
                return ComposableSingletons$PhoneDropDownCardKt.previewPhoneDropDownCard((Composer) obj, (Integer) obj2);
            case 19:
                return ComposableSingletons$PhoneDropDownCardKt.previewSurfaceWithCard((Composer) obj, (Integer) obj2);
            case 20:
                // Cases 20 and 21 are the other two String-and-Boolean targets, both on the phone
                // card. They sit between the phone card's Composer cases and the
                // cooperation-models case.
                return PhoneDropDownCardInnerUiStateKt.ignoreTextAndFlag((String) obj, (Boolean) obj2);
            case 21:
                return PhoneDropDownCardVM.ignoreStringAndFlag((String) obj, (Boolean) obj2);
            case 22:
                return ComposableSingletons$CooperationModelsScreenKt.content((Composer) obj, (Integer) obj2);
            case 23:
                // Cases 23 and 24 both reach the language-selection sheet, and 25 through 28 reach
                // four functions of the notifications screen.
                return ComposableSingletons$SelectLanguageBottomSheetKt.renderEmpty((Composer) obj, (Integer) obj2);
            case 24:
                return ComposableSingletons$SelectLanguageBottomSheetKt.renderCloseIcon((Composer) obj, (Integer) obj2);
            case 25:
                return ComposableSingletons$NotificationsScreenKt.mainScreen((Composer) obj, (Integer) obj2);
            case 26:
                return ComposableSingletons$NotificationsScreenKt.mainSurface((Composer) obj, (Integer) obj2);
            case 27:
                return ComposableSingletons$NotificationsScreenKt.skeletonScreen((Composer) obj, (Integer) obj2);
            case 28:
                return ComposableSingletons$NotificationsScreenKt.skeletonSurface((Composer) obj, (Integer) obj2);
            // Index 29 and every out-of-range index reach the accepted screen's crossIconContent.
            // For example, an instance built with -1 behaves like one built with 29.
            default:
                return ComposableSingletons$AcceptedScreenKt.crossIconContent((Composer) obj, (Integer) obj2);
        }
    }
}
