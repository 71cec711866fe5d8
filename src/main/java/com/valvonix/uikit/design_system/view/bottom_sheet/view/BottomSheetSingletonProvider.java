/*
 * Zero-argument function that returns one of three static results from two holder classes, picked
 * by a classId fixed at construction.
 */
package com.valvonix.uikit.design_system.view.bottom_sheet.view;

import kotlin.jvm.functions.Function0;

public final class BottomSheetSingletonProvider implements Function0 {
    public final int classId;

    public BottomSheetSingletonProvider(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return ComposableSingletons$IconTitleMessageButtonKt$1.firstAction();
            case 1:
                return ComposableSingletons$TitleSubtitleMessageTwoButtonKt$1.firstAction();
            // Ids other than 0 and 1, such as 2 or 5, return the second action of the two-button
            // holder.
            default:
                return ComposableSingletons$TitleSubtitleMessageTwoButtonKt$1.secondAction();
        }
    }
}
