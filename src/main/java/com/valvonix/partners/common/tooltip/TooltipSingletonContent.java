/*
 * Stateless Function2 that casts the first argument to Composer, unboxes the second, and forwards
 * both to tooltipContent; a null second argument throws NullPointerException.
 */
package com.valvonix.partners.common.tooltip;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class TooltipSingletonContent implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ComposableSingletons$TooltipScreenKt.tooltipContent((Composer) obj, ((Integer) obj2).intValue());
    }
}
