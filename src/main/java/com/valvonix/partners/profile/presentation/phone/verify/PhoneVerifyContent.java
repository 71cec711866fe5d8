/*
 * Wraps one of three column-content renderers as a callback that takes a Composer and an Integer
 * change mask. The constructor fixes the ColumnScope, PhoneUiState and flags, and invoke passes
 * them on unchanged, with the unboxed mask, to the PhoneVerifyScreenKt renderer that variant
 * picks.
 */
package com.valvonix.partners.profile.presentation.phone.verify;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class PhoneVerifyContent implements Function2 {
    // Selects which block this callback renders.
    public final int variant;
    public final ColumnScope columnScope;
    public final PhoneUiState state;
    public final int flags;

    public PhoneVerifyContent(ColumnScope columnScope, PhoneUiState state, int flags, int variant) {
        this.variant = variant;
        this.columnScope = columnScope;
        this.state = state;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Only 0 and 1 are matched exactly, so 2 or any other value, negatives included, renders
        // the combined identity-and-order block.
        switch (this.variant) {
            case 0:
                // A first argument of another type throws ClassCastException at the cast, and a
                // null mask throws NullPointerException when it is unboxed, before any rendering.
                return PhoneVerifyScreenKt.renderOrderBlock(this.columnScope, this.state, this.flags, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return PhoneVerifyScreenKt.renderIdentityBlock(this.columnScope, this.state, this.flags, (Composer) composer, ((Integer) changed).intValue());
            default:
                return PhoneVerifyScreenKt.renderIdentityAndOrderBlock(this.columnScope, this.state, this.flags, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
