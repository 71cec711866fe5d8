/*
 * Stateless Function1 that casts its argument to Offset, passes it to mapOffset and returns the
 * result; a non-Offset argument throws ClassCastException.
 */
package com.valvonix.partners.common.tooltip;

import androidx.compose.ui.geometry.Offset;

import kotlin.jvm.functions.Function1;

public final class TooltipScreenOffsetMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return TooltipScreenKt$TooltipScreen$3$1.mapOffset((Offset) obj);
    }
}
