/*
 * Binds an ExtraVerificationBottomSheetVM to one of two lambdas from the bottom sheet container,
 * so either can run as a Function0. Each invoke hands the same view model to the lambda the
 * selector picks and returns its result.
 */
package app.profile.verify;

import com.valvonix.partners.profile.presentation.document.bs.extra_verify.ExtraVerificationBottomSheetKt;
import com.valvonix.partners.profile.presentation.document.bs.extra_verify.ExtraVerificationBottomSheetVM;

import kotlin.jvm.functions.Function0;

// Invokes one of the bottom sheet lambdas, chosen by selector.
public final class ExtraVerificationInvoker implements Function0 {
    public final ExtraVerificationBottomSheetVM viewModel;
    public final int selector;

    public ExtraVerificationInvoker(ExtraVerificationBottomSheetVM extraVerificationBottomSheetVM, int selector) {
        this.selector = selector;
        this.viewModel = extraVerificationBottomSheetVM;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Selector 0 runs lambda$1; every other value, negatives included, runs lambda$3.
        switch (this.selector) {
            case 0:
                return ExtraVerificationBottomSheetKt.ExtraVerificationBottomSheetContainer$lambda$4$lambda$1(this.viewModel);
            default:
                return ExtraVerificationBottomSheetKt.ExtraVerificationBottomSheetContainer$lambda$4$lambda$3(this.viewModel);
        }
    }
}
