/*
 * Binds an Enable2FaUiState to a (Composer, Int) function. When classId is 0, invoke passes the
 * state, the Composer and the int to the enable-2FA content composable; any other id sends them to
 * the full screen composable.
 */
package com.valvonix.partners.two_fa.presentation.enable2fa;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class Enable2FaComposableCallback implements Function2 {
    // Selects which composable this instance recomposes.
    public final int classId;
    public final Enable2FaUiState state;

    /**
     * State comes before the id here, the reverse of the field order.
     */
    public Enable2FaComposableCallback(Enable2FaUiState enable2FaUiState, int i) {
        this.classId = i;
        this.state = enable2FaUiState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                return Enable2FaScreenKt.recomposeEnable2FaContent(this.state, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return Enable2FaScreenKt.recomposeEnable2FaScreen(this.state, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
