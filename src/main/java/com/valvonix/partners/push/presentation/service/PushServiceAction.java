/*
 * Supplies a WorkManager on demand through a no-argument callback, with variant deciding which
 * kind of service it is taken from.
 */
package com.valvonix.partners.push.presentation.service;

import androidx.work.WorkManager;

import kotlin.jvm.functions.Function0;

public final class PushServiceAction implements Function0 {
    // Selects which service the call is dispatched to.
    public final int variant;
    /**
     * Typed as Object because variant 0 expects a ValvonixFirebaseMessagingService and every other
     * value an FmcTokenService, so an object of the wrong type throws ClassCastException only when
     * invoke runs.
     */
    public final Object service;

    public PushServiceAction(Object service, int variant) {
        this.variant = variant;
        this.service = service;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The instance is looked up from the service's application context, not from the
                // service object.
                return WorkManager.getInstance(((ValvonixFirebaseMessagingService) this.service).getApplicationContext());
            default:
                return FmcTokenService.Companion.getWorkManagerOf((FmcTokenService) this.service);
        }
    }
}
