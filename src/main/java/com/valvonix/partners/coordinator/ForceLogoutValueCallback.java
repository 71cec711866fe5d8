/*
 * Android WebView ValueCallback that casts each received value to Boolean and passes it to
 * onCookiesRemoved.
 */
package com.valvonix.partners.coordinator;

import android.webkit.ValueCallback;

public final class ForceLogoutValueCallback implements ValueCallback {
    @Override
    public final void onReceiveValue(Object obj) {
        CoordinatorInteractor$forceLogout$1.onCookiesRemoved((Boolean) obj);
    }
}
