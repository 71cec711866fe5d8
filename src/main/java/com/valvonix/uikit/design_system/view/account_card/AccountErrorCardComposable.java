/*
 * Stores an error account card state, a flags value and a variant, and replays them later as a
 * Kotlin two-argument function invoked with a Composer and an Integer. It returns Unit once the
 * chosen composable has run.
 */
package com.valvonix.uikit.design_system.view.account_card;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Holds one AccountErrorCard. Variant 0 calls AccountErrorCard, and any other value calls
 * AccountErrorCardInner.
 */
public final class AccountErrorCardComposable implements Function2 {
    public final int $$changed;
    public final AccountCardUiState.AccountErrorCard card;
    // Selects which composable is invoked.
    public final int variant;

    public AccountErrorCardComposable(AccountCardUiState.AccountErrorCard accountErrorCard, int i, int i2) {
        this.variant = i2;
        this.card = accountErrorCard;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // Both branches pass $$changed with its lowest bit forced to 1, rather than the
                // Integer received by invoke. For example, 4 becomes 5 and 5 stays 5.
                AccountErrorCardKt.AccountErrorCard(this.card, composer, this.$$changed | 1);
                return Unit.INSTANCE;
            default:
                AccountErrorCardKt.AccountErrorCardInner(this.card, composer, this.$$changed | 1);
                return Unit.INSTANCE;
        }
    }
}
