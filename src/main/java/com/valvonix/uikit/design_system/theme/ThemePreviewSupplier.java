/*
 * Supplies preview values on demand through Kotlin's zero-argument function interface. The integer
 * fixed at construction picks one of thirty getters, and each invoke call runs that getter and
 * returns its result as a plain Object. Variants 0 to 2 read default values from
 * CompositionLocalKt in this package. Every higher variant reads a numbered account card preview
 * state from AccountCardUiStateTestKt. The variant is the only state kept, so one instance can be
 * invoked any number of times.
 */
package com.valvonix.uikit.design_system.theme;

import com.valvonix.uikit.design_system.view.account_card.AccountCardUiStateTestKt;

import kotlin.jvm.functions.Function0;

public final class ThemePreviewSupplier implements Function0 {
    // Selects which supplier is invoked.
    public final int variant;

    public ThemePreviewSupplier(int i) {
        this.variant = i;
    }

    /**
     * Function0 is implemented raw, so the return type is Object and callers must cast to the type
     * the chosen getter produces.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // For variants 3 to 28 the getter suffix equals the variant, so variant 17 calls
        // getAccountCardPreviewUiState17. Nothing here caches a result, so each call runs the
        // getter again.
        switch (this.variant) {
            case 0:
                return CompositionLocalKt.defaultCompositionLocalValue0();
            case 1:
                return CompositionLocalKt.defaultCompositionLocalValue1();
            case 2:
                return CompositionLocalKt.defaultCompositionLocalValue2();
            case 3:
                return AccountCardUiStateTestKt.getAccountCardPreviewUiState3();
            case 4:
                return AccountCardUiStateTestKt.getAccountCardPreviewUiState4();
            case 5:
                return AccountCardUiStateTestKt.getAccountCardPreviewUiState5();
            case 6:
                return AccountCardUiStateTestKt.getAccountCardPreviewUiState6();
            case 7:
                return AccountCardUiStateTestKt.getAccountCardPreviewUiState7();
            case 8:
                return AccountCardUiStateTestKt.getAccountCardPreviewUiState8();
            case 9:
                return AccountCardUiStateTestKt.getAccountCardPreviewUiState9();
            case 10:
                return AccountCardUiStateTestKt.getAccountCardPreviewUiState10();
            case 11:
                return AccountCardUiStateTestKt.getAccountCardPreviewUiState11();
            case 12:
                return AccountCardUiStateTestKt.getAccountCardPreviewUiState12();
            case 13:
                return AccountCardUiStateTestKt.getAccountCardPreviewUiState13();
            case 14:
                return AccountCardUiStateTestKt.getAccountCardPreviewUiState14();
            case 15:
                return AccountCardUiStateTestKt.getAccountCardPreviewUiState15();
            case 16:
                return AccountCardUiStateTestKt.getAccountCardPreviewUiState16();
            case 17:
                return AccountCardUiStateTestKt.getAccountCardPreviewUiState17();
            case 18:
                return AccountCardUiStateTestKt.getAccountCardPreviewUiState18();
            case 19:
                return AccountCardUiStateTestKt.getAccountCardPreviewUiState19();
            case 20:
                return AccountCardUiStateTestKt.getAccountCardPreviewUiState20();
            case 21:
                return AccountCardUiStateTestKt.getAccountCardPreviewUiState21();
            case 22:
                return AccountCardUiStateTestKt.getAccountCardPreviewUiState22();
            case 23:
                return AccountCardUiStateTestKt.getAccountCardPreviewUiState23();
            case 24:
                return AccountCardUiStateTestKt.getAccountCardPreviewUiState24();
            case 25:
                return AccountCardUiStateTestKt.getAccountCardPreviewUiState25();
            case 26:
                return AccountCardUiStateTestKt.getAccountCardPreviewUiState26();
            case 27:
                return AccountCardUiStateTestKt.getAccountCardPreviewUiState27();
            case 28:
                return AccountCardUiStateTestKt.getAccountCardPreviewUiState28();
            // Catches 29 and every value outside 0 to 28, so 29, -1 and 500 all yield
            // getAccountCardPreviewUiState29.
            default:
                return AccountCardUiStateTestKt.getAccountCardPreviewUiState29();
        }
    }
}
