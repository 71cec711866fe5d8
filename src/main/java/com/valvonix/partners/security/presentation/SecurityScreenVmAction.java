/*
 * Binds a SecurityScreenVM to one of three actions as a no-argument callback: 0 runs the
 * clickSwitch handler, 1 checks permissions, and any other value hides the bottom sheet.
 */
package com.valvonix.partners.security.presentation;

import kotlin.jvm.functions.Function0;

public final class SecurityScreenVmAction implements Function0 {
    // Selects which view model action is run.
    public final int variant;
    public final SecurityScreenVM viewModel;

    public SecurityScreenVmAction(SecurityScreenVM viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Unlike the other two branches, this one calls a handler on
                // SecurityScreenVM$clickSwitch$1 rather than on SecurityScreenVM itself.
                return SecurityScreenVM$clickSwitch$1.onClickSwitch(this.viewModel);
            case 1:
                return SecurityScreenVM.onCheckPermissions(this.viewModel);
            default:
                return SecurityScreenVM.onHideBottomSheet(this.viewModel);
        }
    }
}
