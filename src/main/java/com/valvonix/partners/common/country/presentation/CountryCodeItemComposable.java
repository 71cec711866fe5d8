/*
 * Holds the arguments for one of two item renderers and replays them when invoked with a Composer
 * and an int. The constructor chosen fixes the mode: the Country overload sets 0 and routes to
 * CountryCodeItemKt.recomposeCountryCodeItem, while the String overload sets 1 and routes to
 * MoreCustomScreenKt.recomposeCustomItem. The shared Object fields hold whichever types that
 * constructor stored, and invoke casts them back by mode.
 */
package com.valvonix.partners.common.country.presentation;

import androidx.compose.runtime.Composer;

import com.valvonix.partners.domain.country.entity.Country;
import com.valvonix.partners.more.custom.MoreCustomScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CountryCodeItemComposable implements Function2 {
    public final int mode;
    /**
     * Holds a Country in mode 0 and the first String in mode 1; the casts in invoke depend on this
     * pairing.
     */
    public final Object item;
    public final boolean firstFlag;
    public final boolean secondFlag;
    /**
     * Holds a Function0 in mode 0 and the second String in mode 1.
     */
    public final Object extra;
    public final int changed;

    public CountryCodeItemComposable(Country country, boolean z, boolean z2, Function0 function0, int i) {
        this.mode = 0;
        this.item = country;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.extra = function0;
        this.changed = i;
    }

    /**
     * The int comes fourth here but second-to-last in the other overload, and invoke passes str,
     * firstFlag, str2, secondFlag in its own order, so argument positions must be matched
     * carefully at call sites.
     */
    public CountryCodeItemComposable(String str, String str2, boolean z, int i, boolean z2) {
        this.mode = 1;
        this.item = str;
        this.firstFlag = z;
        this.extra = str2;
        this.secondFlag = z2;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                Country country = (Country) this.item;
                Function0 function0 = (Function0) this.extra;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return CountryCodeItemKt.recomposeCountryCodeItem(country, this.firstFlag, this.secondFlag, function0, this.changed, composer, intValue);
            }
            default: {
                String str = (String) this.item;
                String str2 = (String) this.extra;
                Composer composer2 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return MoreCustomScreenKt.recomposeCustomItem(str, this.firstFlag, str2, this.secondFlag, this.changed, composer2, intValue);
            }
        }
    }
}
