/*
 * Binds two strings and a changed value to a (Composer, Int) function. classId 0 calls the
 * enable-2FA web view composable and any other id calls the shared custom web view. Each gets both
 * strings, changed, the Composer and the int.
 */
package com.valvonix.partners.two_fa.presentation.enable2fa;

import androidx.compose.runtime.Composer;

import com.valvonix.partners.common.ui.CustomWebViewKt;

import kotlin.jvm.functions.Function2;

public final class WebViewComposableCallback implements Function2 {
    // Selects which composable this instance recomposes.
    public final int classId;
    public final String first;
    public final String second;
    public final int changed;

    /**
     * Constructor order is changed, classId, first, second, so the first int is not the id.
     */
    public WebViewComposableCallback(int i, int i2, String str, String str2) {
        this.classId = i2;
        this.first = str;
        this.second = str2;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                return Enable2FaScreenKt.recomposeEnable2FaWebView(this.first, this.second, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return CustomWebViewKt.recomposeCustomWebView(this.first, this.second, this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
