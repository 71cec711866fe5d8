/*
 * Zero-argument function that maps an integer classId, fixed when the object is built, to one of
 * thirty static accessors spread over chips, select, status block, alert, banner, input and phone
 * classes and the dev.chrisbanes.haze package. invoke keeps no state besides the id, so instances
 * with equal ids behave the same and can be created freely. The id numbering is the only link
 * between each creation site and its target, so renumbering a case changes which result those
 * sites get.
 */
package com.valvonix.uikit.design_system.view.chips;

import com.valvonix.partners.common.phonecard.domain.interactor.PhoneInteractor;
import com.valvonix.uikit.design_system.view.alert.state.AlertUiStateTestKt;
import com.valvonix.uikit.design_system.view.banner.items.BaseBannerKt;
import com.valvonix.uikit.design_system.view.banner.items.GoldBannerKt;
import com.valvonix.uikit.design_system.view.banner.items.PreGoldBannerKt;
import com.valvonix.uikit.design_system.view.input.state.InputUiStateTestKt;
import com.valvonix.uikit.design_system.view.select.SelectTitle;
import com.valvonix.uikit.design_system.view.select.SelectUiState;
import com.valvonix.uikit.design_system.view.status_block.StatusBlockUiStateTestKt;

import dev.chrisbanes.haze.HazeEffectNode;
import dev.chrisbanes.haze.HazeEffectNodeKt;
import dev.chrisbanes.haze.HazeShadersKt;
import dev.chrisbanes.haze.HazeStyleKt;

import kotlin.jvm.functions.Function0;

public final class ChipsSingletonProvider implements Function0 {
    /**
     * Explicit ids run from 0 to 28; every other value reaches the default branch.
     */
    public final int classId;

    public ChipsSingletonProvider(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return ChipsItemUiState.emptyAction();
            case 1:
                return SelectTitle.noOpClick();
            case 2:
                return SelectUiState.noOpClick();
            // Ids 3 to 14 all read the status block test holder, each returning a different preset
            // action.
            case 3:
                return StatusBlockUiStateTestKt.onStateWithoutIconAction();
            case 4:
                return StatusBlockUiStateTestKt.onStateSuccessSubtitleAndBtnAction();
            case 5:
                return StatusBlockUiStateTestKt.onStateEmptyAction();
            case 6:
                return StatusBlockUiStateTestKt.onStateEmptyTitleAndBtnAction();
            case 7:
                return StatusBlockUiStateTestKt.onStateEmptySubtitleAndBtnAction();
            case 8:
                return StatusBlockUiStateTestKt.onStateTitleAndBtnAction();
            case 9:
                return StatusBlockUiStateTestKt.onStateSubtitleAndBtnAction();
            case 10:
                return StatusBlockUiStateTestKt.onStateErrorAction();
            case 11:
                return StatusBlockUiStateTestKt.onStateErrorTitleAndBtnAction();
            case 12:
                return StatusBlockUiStateTestKt.onStateErrorSubtitleAndBtnAction();
            case 13:
                return StatusBlockUiStateTestKt.onStateSuccessAction();
            case 14:
                return StatusBlockUiStateTestKt.onStateSuccessTitleAndBtnAction();
            // Ids 15 to 19 return values from the dev.chrisbanes.haze package rather than from
            // this kit's own classes.
            case 15:
                return HazeEffectNode.c();
            case 16:
                return HazeEffectNodeKt.a();
            case 17:
                return HazeShadersKt.b();
            case 18:
                return HazeShadersKt.a();
            case 19:
                return HazeStyleKt.a();
            case 20:
                return AlertUiStateTestKt.twoActionFirstClick();
            case 21:
                return AlertUiStateTestKt.twoActionSecondClick();
            case 22:
                return AlertUiStateTestKt.oneActionClick();
            case 23:
                return BaseBannerKt.noOpAction();
            case 24:
                return GoldBannerKt.onGoldBannerPreviewClick();
            case 25:
                return PreGoldBannerKt.returnUnitPreview2();
            case 26:
                return PreGoldBannerKt.returnUnitPreview1();
            case 27:
                return PreGoldBannerKt.returnUnitPreview3();
            // Id 28 is the only branch that reaches a domain interactor, returning what
            // PhoneInteractor.getSharedPhoneNumberUtil gives.
            case 28:
                return PhoneInteractor.getSharedPhoneNumberUtil();
            // Id 29, or any value outside 0 to 28 such as -1 or 40, returns the input close click.
            default:
                return InputUiStateTestKt.onCloseClick();
        }
    }
}
