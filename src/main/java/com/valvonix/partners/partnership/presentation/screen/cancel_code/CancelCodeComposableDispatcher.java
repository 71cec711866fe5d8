/*
 * Routes a two-argument Compose lambda, which takes the Composer and an Integer, to one of thirty
 * static composable functions. These live in ComposableSingletons classes under the partnership,
 * PIN and profile packages. The variant given at construction is the only state and picks the
 * target. The Composer and the unboxed Integer are handed on unchanged, and the target's result is
 * returned. Because one class serves many screens, each call site must supply the index of the
 * body it wants.
 */
package com.valvonix.partners.partnership.presentation.screen.cancel_code;

import androidx.compose.runtime.Composer;

import com.valvonix.partners.partnership.presentation.screen.fail_cancel_code.ComposableSingletons$FailCancelCodeKt;
import com.valvonix.partners.pin.presentation.ComposableSingletons$PinBlockKt;
import com.valvonix.partners.pin.presentation.create.ComposableSingletons$PinCreateScreenKt;
import com.valvonix.partners.pin.presentation.verify.ComposableSingletons$PinVerifyScreenKt;
import com.valvonix.partners.profile.presentation.document.agreement.ComposableSingletons$ClientAgreementScreenKt;
import com.valvonix.partners.profile.presentation.document.bs.change_verify_doc.ComposableSingletons$ChangeDocumentVerificationBottomSheetKt;
import com.valvonix.partners.profile.presentation.document.verify.ComposableSingletons$DocumentVerifyScreenKt;
import com.valvonix.partners.profile.presentation.email.confirm.ComposableSingletons$EmailConfirmScreenKt;
import com.valvonix.partners.profile.presentation.email.verify.ComposableSingletons$EmailVerifyScreenKt;
import com.valvonix.partners.profile.presentation.main.ComposableSingletons$ProfileScreenKt;
import com.valvonix.partners.profile.presentation.phone.confirm.ComposableSingletons$PhoneConfirmScreenKt;

import kotlin.jvm.functions.Function2;

public final class CancelCodeComposableDispatcher implements Function2 {
    /** Selects which composable lambda {@link #invoke} runs. */
    public final int variant;

    /**
     * No range check is made here. A value outside 0 to 28 is stored as given and later falls to
     * the default branch.
     */
    public CancelCodeComposableDispatcher(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        // The arguments are unpacked once, before the switch and whatever the variant. A
        // non-Composer first argument throws ClassCastException, and a null or non-Integer second
        // argument fails at the unboxing.
        int variant = this.variant;
        Composer composer = (Composer) composerObj;
        int intValue = ((Integer) changedObj).intValue();
        // Cases are grouped by owning class: 0 and 1 cancel-code results, 2 to 7 PinBlock,
        // PinCreate and PinVerify, 8 to 18 the document classes, 19 to 24 email, 25 and 26
        // ProfileScreen, and 27 onwards PhoneConfirmScreen. Within a class, the index order does
        // not follow the method letters; for example, 13 maps to b and 14 maps to a.
        switch (variant) {
            // ComposableSingletons$SuccessCancelCodeScreenKt sits in this same package, which is
            // why it is the only target without an import.
            case 0:
                return ComposableSingletons$SuccessCancelCodeScreenKt.a(composer, intValue);
            case 1:
                return ComposableSingletons$FailCancelCodeKt.a(composer, intValue);
            case 2:
                return ComposableSingletons$PinBlockKt.h(composer, intValue);
            case 3:
                return ComposableSingletons$PinBlockKt.a(composer, intValue);
            case 4:
                return ComposableSingletons$PinCreateScreenKt.a(composer, intValue);
            case 5:
                return ComposableSingletons$PinCreateScreenKt.b(composer, intValue);
            case 6:
                return ComposableSingletons$PinVerifyScreenKt.a(composer, intValue);
            case 7:
                return ComposableSingletons$PinVerifyScreenKt.b(composer, intValue);
            case 8:
                return ComposableSingletons$ClientAgreementScreenKt.b(composer, intValue);
            case 9:
                return ComposableSingletons$ClientAgreementScreenKt.c(composer, intValue);
            case 10:
                return ComposableSingletons$ClientAgreementScreenKt.a(composer, intValue);
            case 11:
                return ComposableSingletons$ChangeDocumentVerificationBottomSheetKt.b(composer, intValue);
            case 12:
                return ComposableSingletons$ChangeDocumentVerificationBottomSheetKt.a(composer, intValue);
            case 13:
                return ComposableSingletons$DocumentVerifyScreenKt.b(composer, intValue);
            case 14:
                return ComposableSingletons$DocumentVerifyScreenKt.a(composer, intValue);
            case 15:
                return ComposableSingletons$DocumentVerifyScreenKt.e(composer, intValue);
            case 16:
                return ComposableSingletons$DocumentVerifyScreenKt.c(composer, intValue);
            case 17:
                return ComposableSingletons$DocumentVerifyScreenKt.d(composer, intValue);
            case 18:
                return ComposableSingletons$DocumentVerifyScreenKt.f(composer, intValue);
            case 19:
                return ComposableSingletons$EmailConfirmScreenKt.b(composer, intValue);
            case 20:
                return ComposableSingletons$EmailConfirmScreenKt.c(composer, intValue);
            case 21:
                return ComposableSingletons$EmailVerifyScreenKt.c(composer, intValue);
            case 22:
                return ComposableSingletons$EmailVerifyScreenKt.d(composer, intValue);
            case 23:
                return ComposableSingletons$EmailVerifyScreenKt.a(composer, intValue);
            case 24:
                return ComposableSingletons$EmailVerifyScreenKt.b(composer, intValue);
            case 25:
                return ComposableSingletons$ProfileScreenKt.a(composer, intValue);
            case 26:
                return ComposableSingletons$ProfileScreenKt.b(composer, intValue);
            case 27:
                return ComposableSingletons$PhoneConfirmScreenKt.g(composer, intValue);
            case 28:
                return ComposableSingletons$PhoneConfirmScreenKt.a(composer, intValue);
            // Every unmatched value lands here, including negatives and anything past 28, so a
            // wrong index silently calls ComposableSingletons$PhoneConfirmScreenKt.h instead of
            // failing.
            default:
                return ComposableSingletons$PhoneConfirmScreenKt.h(composer, intValue);
        }
    }
}
