/*
 * Turns a token-result step into a one-argument callback: text and service are fixed at
 * construction, and each invoke casts its argument to String and passes text, service, then that
 * value.
 */
package com.valvonix.partners.push.presentation.service;

import kotlin.jvm.functions.Function1;

public final class FmcTokenCallback implements Function1 {
    public final FmcTokenService service;
    public final String text;

    public FmcTokenCallback(FmcTokenService service, String text) {
        this.text = text;
        this.service = service;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        // An argument of another type throws ClassCastException here.
        String value = (String) arg;
        return FmcTokenService$1$2.onTokenResult(this.text, this.service, value);
    }
}
