/*
 * Forwards one argument, together with the captured registration view model, to a static selection
 * handler on RegistrationPartnerScreenVM. Index 0 passes a SelectableItem to messangerSelected,
 * and 1 passes one to hearAboutSelected. Any other value passes a java.util.Date to
 * birthdaySelected.
 */
package com.valvonix.partners.auth.ui.registration;

import com.valvonix.uikit.design_system.view.bottom_sheet.model.SelectableItem;

import java.util.Date;

import kotlin.jvm.functions.Function1;

// Shared single-argument lambda holder; switchIndex selects which body runs.
public final class PartnerRegistrationVmMapper implements Function1 {

    public final int switchIndex;
    public final RegistrationPartnerScreenVM viewModel;

    public PartnerRegistrationVmMapper(RegistrationPartnerScreenVM viewModel, int i) {
        this.switchIndex = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast is made per case, so a Date sent to index 0 or 1, or a SelectableItem sent to
        // the default, throws ClassCastException.
        switch (this.switchIndex) {
            case 0:
                return RegistrationPartnerScreenVM.messangerSelected(this.viewModel, (SelectableItem) obj);
            case 1:
                return RegistrationPartnerScreenVM.hearAboutSelected(this.viewModel, (SelectableItem) obj);
            default:
                return RegistrationPartnerScreenVM.birthdaySelected(this.viewModel, (Date) obj);
        }
    }
}
