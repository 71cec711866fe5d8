/*
 * Pairs a text, a flag and a changed value with one of two item renderers and replays them when
 * invoked with a Composer and an int. The overload's parameter order picks the mode: (String,
 * boolean, int) gives 0 for the country code toggle item, and (boolean, String, int) gives 1 for
 * the notification header item.
 */
package com.valvonix.partners.common.phonecard.presentation.ui.dialog.item;

import androidx.compose.runtime.Composer;

import com.valvonix.partners.notifications.presentation.NotificationsScreenKt;

import kotlin.jvm.functions.Function2;

public final class ToggleItemContent implements Function2 {
    public final int mode;
    public final String text;
    public final boolean flag;
    public final int changed;

    public ToggleItemContent(String str, boolean z, int i) {
        this.mode = 0;
        this.text = str;
        this.flag = z;
        this.changed = i;
    }

    /**
     * Takes the same parameter types as the other constructor in a different order; that order
     * alone decides which renderer the caller gets.
     */
    public ToggleItemContent(boolean z, String str, int i) {
        this.mode = 1;
        this.flag = z;
        this.text = str;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int currentMode = this.mode;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (currentMode) {
            case 0:
                return PhoneCountryCodeToggleItemKt.renderCountryCodeToggleItem(this.text, this.flag, this.changed, composer, intValue);
            default:
                // Both branches pass text, flag and changed in the same order, so only the target
                // differs between modes.
                return NotificationsScreenKt.recomposeNotificationHeaderItem(this.text, this.flag, this.changed, composer, intValue);
        }
    }
}
