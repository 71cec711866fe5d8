/*
 * Adapts a five-argument lazy-list item lambda (item scope, index, item, Composer, int) to one of
 * two list item renderers, with the mode and captured screen state fixed at construction. Mode 0
 * expects a SelectCountryCodeScreenUiState and a Country item; any other mode expects a
 * SelectPhoneCountryCodeScreenScreenUiState and a String item.
 */
package com.valvonix.partners.common.country.presentation;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import com.valvonix.partners.common.phonecard.presentation.ui.dialog.SelectPhoneCountryCodeScreenScreenKt;
import com.valvonix.partners.common.phonecard.presentation.ui.dialog.SelectPhoneCountryCodeScreenScreenUiState;
import com.valvonix.partners.domain.country.entity.Country;

import kotlin.jvm.functions.Function5;

public final class CountryCodeListItemContent implements Function5 {
    public final int mode;
    /**
     * Typed Object so one class can carry either screen's state; if the state type does not match
     * the mode, invoke throws ClassCastException.
     */
    public final Object state;

    public CountryCodeListItemContent(Object obj, int i) {
        this.mode = i;
        this.state = obj;
    }

    @Override // kotlin.jvm.functions.Function5
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        switch (this.mode) {
            case 0:
                // The boxed index and trailing int are unboxed here, so a null in either position
                // throws.
                return SelectCountryCodeScreenKt.filteredCountryItem((SelectCountryCodeScreenUiState) this.state, (LazyItemScope) obj, ((Integer) obj2).intValue(), (Country) obj3, (Composer) obj4, ((Integer) obj5).intValue());
            default:
                return SelectPhoneCountryCodeScreenScreenKt.countryItemContent((SelectPhoneCountryCodeScreenScreenUiState) this.state, (LazyItemScope) obj, ((Integer) obj2).intValue(), (String) obj3, (Composer) obj4, ((Integer) obj5).intValue());
        }
    }
}
