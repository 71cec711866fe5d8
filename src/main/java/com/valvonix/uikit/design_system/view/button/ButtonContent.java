/*
 * Two-argument function that binds a ButtonStateUI and a changed value to one of four ButtonKt
 * calls picked by classId; invoke casts its arguments to Composer and Integer and returns the
 * result of the chosen call.
 */
package com.valvonix.uikit.design_system.view.button;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ButtonContent implements Function2 {
    public final int classId;
    public final ButtonStateUI state;
    /**
     * Forwarded as is; the Integer passed to invoke goes in as a separate argument after the
     * Composer.
     */
    public final int changed;

    public ButtonContent(ButtonStateUI buttonStateUI, int i, int i2) {
        this.classId = i2;
        this.state = buttonStateUI;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                return ButtonKt.recomposeButtonContent(this.state, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return ButtonKt.recomposeIconAndTextContent(this.state, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return ButtonKt.recomposeCircularProgressIndicatorContent(this.state, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            // Ids 0 to 2 pick the inner parts; any other id, such as 3, calls recomposeButton.
            default:
                return ButtonKt.recomposeButton(this.state, this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
