/*
 * Routes one Compose call to one of eleven screen or bottom-sheet functions, picked by an index
 * fixed at construction. Each instance also carries one int argument. invoke casts its two
 * arguments to a Composer and an Integer, forwards them with the stored int to the selected
 * function, and returns whatever that function returns. Indexes 0 to 9 each have their own target,
 * and every other value falls to the default.
 */
package app.screens;

import androidx.compose.runtime.Composer;

import com.valvonix.partners.common.ui.NoInternetScreenKt;
import com.valvonix.partners.common.ui.TransactionHistoryScreenKt;
import com.valvonix.partners.common.ui.TransferScreenKt;
import com.valvonix.partners.common.ui.WithdrawalScreenKt;
import com.valvonix.partners.notifications.presentation.bottom_sheet.NotificationBottomSheetKt;
import com.valvonix.partners.profile.presentation.document.bs.extra_verify.ExtraVerificationBottomSheetKt;
import com.valvonix.partners.profile.presentation.verification_payment_system.PaymentMethodScreenKt;
import com.valvonix.partners.reports.presentation.ReportsScreenKt;
import com.valvonix.partners.security.presentation.bottom_shett.VerifyForSecurityBottomSheetKt;
import com.valvonix.partners.start_screen.presentation.step1.StartScreenStep1Kt;

import kotlin.jvm.functions.Function2;

/* Composable body for one of the app screens, chosen by index. */
public final class AppScreenContent implements Function2 {
    public final int index;
    public final int screenArg;

    /**
     * Arguments arrive in the reverse of field order: the first parameter becomes screenArg and
     * the second the selector. So new AppScreenContent(5, 2) forwards 5 to
     * TransferScreenKt.invokeTransferScreen.
     */
    public AppScreenContent(int i, int i2) {
        this.index = i2;
        this.screenArg = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer and obj2 a non-null Integer; otherwise the cast or the intValue
        // unboxing throws before any screen function runs.
        switch (this.index) {
            case 0:
                return NoInternetScreenKt.rerenderNoInternetScreen(this.screenArg, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return TransactionHistoryScreenKt.invokeTransactionHistoryScreen(this.screenArg, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return TransferScreenKt.invokeTransferScreen(this.screenArg, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return WithdrawalScreenKt.invokeWithdrawalScreen(this.screenArg, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return NotificationBottomSheetKt.testMainScreenContent(this.screenArg, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return ExtraVerificationBottomSheetKt.renderBottomSheet(this.screenArg, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return PaymentMethodScreenKt.invokePaymentMethodScreen(this.screenArg, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                return ReportsScreenKt.updateReportsScreen(this.screenArg, (Composer) obj, ((Integer) obj2).intValue());
            case 8:
                return VerifyForSecurityBottomSheetKt.updateVerifyForSecurityBottomSheet(this.screenArg, (Composer) obj, ((Integer) obj2).intValue());
            case 9:
                return StartScreenStep1Kt.invokePoints(this.screenArg, (Composer) obj, ((Integer) obj2).intValue());
            // Reached by index 10 and by any value outside 0 to 9, negatives included, so an
            // unexpected index still calls invokeStartScreenStep1 instead of throwing.
            default:
                return StartScreenStep1Kt.invokeStartScreenStep1(this.screenArg, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
