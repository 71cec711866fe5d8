/*
 * Stateless Function2 that forwards the Composer and the unboxed Integer to
 * customBottomSheetContent; a null Integer throws NullPointerException.
 */
package com.valvonix.partners.coordinator;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class CustomBottomSheetSingletonContent implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ComposableSingletons$CustomBottomSheetKt.customBottomSheetContent((Composer) obj, ((Integer) obj2).intValue());
    }
}
