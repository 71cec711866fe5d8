/*
 * A zero-argument callback over one DragDropListState. Kind 0 runs the lambda$1 accessor, and any
 * other kind runs the lambda$3 accessor, both with the stored state.
 */
package com.valvonix.uikit.view.list.dragdroplist;

import kotlin.jvm.functions.Function0;

public final class DragDropListLambda implements Function0 {
    public final int kind;
    public final DragDropListState state;

    public DragDropListLambda(DragDropListState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return DragDropListKt$DragDropList$1$1.access$invoke$lambda$1$lambda$0(this.state);
            }
        }
        return DragDropListKt$DragDropList$1$1.access$invoke$lambda$3$lambda$2(this.state);
    }
}
