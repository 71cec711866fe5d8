/*
 * Holds no state, and on each invoke returns whatever
 * ChangeLanguageScreenVM$updateLanguage$1.invokeSuspend$lambda$3 returns.
 */
package com.valvonix.partners.change_language.presentation;

import kotlin.jvm.functions.Function0;

public final class ChangeLanguageUpdateLambda implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ChangeLanguageScreenVM$updateLanguage$1.invokeSuspend$lambda$3();
    }
}
