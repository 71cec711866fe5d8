/*
 * Zero-argument function that returns one of three static results from the same holder class,
 * chosen by an integer id fixed at construction, so one class serves several callbacks.
 */
package com.valvonix.uikit.design_system.view.account_card.view;

import kotlin.jvm.functions.Function0;

public final class AccountCardSingletonProvider implements Function0 {
    public final int classId;

    public AccountCardSingletonProvider(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return ComposableSingletons$RowActionViewKt$1.secondAction();
            case 1:
                return ComposableSingletons$RowActionViewKt$1.thirdAction();
            // Any id other than 0 or 1, for example 2 or -1, returns firstAction.
            default:
                return ComposableSingletons$RowActionViewKt$1.firstAction();
        }
    }
}
