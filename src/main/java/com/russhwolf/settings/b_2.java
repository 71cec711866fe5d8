/*
 * Defers one of six static operations of SharedPreferencesSettings behind a Kotlin Function0. A
 * function, a settings instance and a key are bound now, and the chosen operation runs only when
 * invoke is called.
 */
package com.russhwolf.settings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class b_2 implements Function0 {

    /**
     * Selects the operation: 0 to 4 map to a, c, h, l and b in that order, and any other value
     * runs e.
     */
    public final int a;
    public final Function1 b;
    public final SharedPreferencesSettings c;
    public final String d;

    public b_2(Function1 function, SharedPreferencesSettings settings, String key, int i) {
        this.a = i;
        this.b = function;
        this.c = settings;
        this.d = key;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every branch passes the same three values in the same order (function, then settings,
        // then key); only the target method differs.
        switch (this.a) {
            case 0: {
                SharedPreferencesSettings settings = this.c;
                String key = this.d;
                return SharedPreferencesSettings.a(this.b, settings, key);
            }
            case 1: {
                SharedPreferencesSettings settings = this.c;
                String key = this.d;
                return SharedPreferencesSettings.c(this.b, settings, key);
            }
            case 2: {
                SharedPreferencesSettings settings = this.c;
                String key = this.d;
                return SharedPreferencesSettings.h(this.b, settings, key);
            }
            case 3: {
                SharedPreferencesSettings settings = this.c;
                String key = this.d;
                return SharedPreferencesSettings.l(this.b, settings, key);
            }
            case 4: {
                SharedPreferencesSettings settings = this.c;
                String key = this.d;
                return SharedPreferencesSettings.b(this.b, settings, key);
            }
            default: {
                SharedPreferencesSettings settings = this.c;
                String key = this.d;
                return SharedPreferencesSettings.e(this.b, settings, key);
            }
        }
    }
}
