/*
 * Binds a full account card state and a flags value into a Kotlin two-argument function. The
 * variant chooses among five functions in AccountCardFullKt, and whatever that function returns is
 * passed back unchanged.
 */
package com.valvonix.uikit.design_system.view.account_card;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class FullCardComposable implements Function2 {
    public final int $$changed;
    public final AccountCardUiState.FullCard card;
    // Selects which composable is invoked.
    public final int variant;

    public FullCardComposable(AccountCardUiState.FullCard fullCard, int i, int i2) {
        this.variant = i2;
        this.card = fullCard;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        // Unlike the empty and error card holders, this class forwards the received Integer as the
        // last argument and passes $$changed without modification.
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return AccountCardFullKt.AccountCardFull(this.card, this.$$changed, composer, intValue);
            case 1:
                return AccountCardFullKt.FullC1(this.card, this.$$changed, composer, intValue);
            case 2:
                return AccountCardFullKt.FullC1R1(this.card, this.$$changed, composer, intValue);
            case 3:
                return AccountCardFullKt.FullC1R1B(this.card, this.$$changed, composer, intValue);
            // Any variant other than 0 to 3, such as 4 or -1, ends up calling FullC0.
            default:
                return AccountCardFullKt.FullC0(this.card, this.$$changed, composer, intValue);
        }
    }
}
