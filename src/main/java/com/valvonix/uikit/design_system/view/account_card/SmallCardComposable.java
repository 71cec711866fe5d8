/*
 * Binds a small account card state and a flags value into a Kotlin two-argument function. Variant
 * 0 calls AccountCardSmall, every other value calls Small, and the callee's return value is passed
 * through.
 */
package com.valvonix.uikit.design_system.view.account_card;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class SmallCardComposable implements Function2 {
    public final int $$changed;
    public final AccountCardUiState.SmallCard card;
    // Selects which composable is invoked.
    public final int variant;

    public SmallCardComposable(AccountCardUiState.SmallCard smallCard, int i, int i2) {
        this.variant = i2;
        this.card = smallCard;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        // The Composer cast and the Integer unboxing run before the switch, so a wrong argument
        // type fails before any branch is chosen.
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return AccountCardSmallKt.AccountCardSmall(this.card, this.$$changed, composer, intValue);
            default:
                return AccountCardSmallKt.Small(this.card, this.$$changed, composer, intValue);
        }
    }
}
