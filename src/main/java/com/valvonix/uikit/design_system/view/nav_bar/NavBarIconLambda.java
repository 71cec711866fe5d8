package com.valvonix.uikit.design_system.view.nav_bar;

import kotlin.jvm.functions.Function0;

// Calls one of two nav bar icon actions for the captured state; kind selects which one.
public final class NavBarIconLambda implements Function0 {
    public final int kind;
    public final NavBarIconState state;

    public NavBarIconLambda(NavBarIconState navBarIconState, int kind) {
        this.kind = kind;
        this.state = navBarIconState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return NavBarIconKt.navBarIconPrimaryAction(this.state);
            // Every kind except 0 runs the secondary action, so an unexpected kind behaves as
            // secondary instead of failing.
            default:
                return NavBarIconKt.navBarIconSecondaryAction(this.state);
        }
    }
}
