package com.valvonix.uikit.design_system.view.search;

import kotlin.jvm.functions.Function1;

// Forwards the text to one of two singleton lambdas; kind selects which one.
public final class SearchViewSingletonLambda implements Function1 {
    public final int kind;

    public SearchViewSingletonLambda(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        int currentKind = this.kind;
        // The cast runs before the switch, so a non-String value throws ClassCastException
        // whatever kind is set.
        String string = (String) value;
        switch (currentKind) {
            case 0:
                return ComposableSingletons$SearchViewKt$2.handleText(string);
            default:
                return ComposableSingletons$SearchViewKt$4.handleText(string);
        }
    }
}
