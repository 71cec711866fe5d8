/*
 * Two-argument function that maps a classId to one of thirty static calls over counter, snack,
 * pin, search, segmented control, status block, switch, list container, banner, bottom sheet and
 * screen classes. Each target takes the stored changed value, the Composer passed to invoke and
 * the Integer passed to invoke, and invoke returns its result unchanged. Unlike the other content
 * classes it binds no state object, so the targets receive nothing but the changed value. The
 * mapping from id to target lives only in this switch, so callers and cases must keep the same
 * numbering.
 */
package com.valvonix.uikit.design_system.view.counter;

import androidx.compose.runtime.Composer;

import com.valvonix.partners.common.bottom_sheet.webmaster_level.WebMasterLevelBottomSheetKt;
import com.valvonix.partners.common.ui.CommissionCompensationScreenKt;
import com.valvonix.partners.common.ui.DepositScreenKt;
import com.valvonix.partners.common.ui.InternalTransfersScreenKt;
import com.valvonix.uikit.design_system.view.banner.items.BaseBannerKt;
import com.valvonix.uikit.design_system.view.banner.items.GoldBannerKt;
import com.valvonix.uikit.design_system.view.banner.items.PreGoldBannerKt;
import com.valvonix.uikit.design_system.view.banner.view.PeriodLineWithValuesKt;
import com.valvonix.uikit.design_system.view.info_snack.InfoSnackKt;
import com.valvonix.uikit.design_system.view.pin_view.PinViewKt;
import com.valvonix.uikit.design_system.view.search.SearchViewKt;
import com.valvonix.uikit.design_system.view.segmented_control.SegmentedControlKt;
import com.valvonix.uikit.design_system.view.status_block.LoadStatusBlockKt;
import com.valvonix.uikit.design_system.view.status_block.SkeletonStatusBlockKt;
import com.valvonix.uikit.design_system.view.switch_.SwitchKt;
import com.valvonix.uikit.view.list.item.LazyListItemContainerWithRoundedCorner2Kt;
import com.valvonix.uikit.view.list.item.LazyListItemContainerWithRoundedCornerKt;

import kotlin.jvm.functions.Function2;

public final class CounterContent implements Function2 {
    /**
     * Explicit ids run from 0 to 28; values outside that range all fall to the default.
     */
    public final int classId;
    /**
     * Passed unchanged as the first argument of every target, ahead of the Composer.
     */
    public final int changed;

    /**
     * Arguments come changed first and id second, the reverse of the field order, so swapping them
     * at a call site silently picks another target whenever both are valid ids.
     */
    public CounterContent(int i, int i2) {
        this.classId = i2;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Composer cast and the Integer unboxing both happen before the chosen call, so a
        // wrong type throws ClassCastException and a null second argument throws
        // NullPointerException without running any target.
        switch (this.classId) {
            // Ids 0 to 2 each call a counter test variant in CounterKt.
            case 0:
                return CounterKt.invokeTestCounter(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return CounterKt.invokeTestCounter2(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return CounterKt.invokeTestCounter3(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return InfoSnackKt.invokeTestInfoSnackWithClose(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return InfoSnackKt.invokeTestInfoSnack(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return PinViewKt.testEmailConfirmScreenLambda(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return SearchViewKt.previewSearchViewEmpty(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                return SearchViewKt.previewSearchView(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 8:
                return SegmentedControlKt.invokeTestSegmentedControl2(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 9:
                return SegmentedControlKt.invokeTestSegmentedControl(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 10:
                return LoadStatusBlockKt.invokeTestLoadStatusBlock(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 11:
                return SkeletonStatusBlockKt.invokeTestSkeletonStatusBlock(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 12:
                return SwitchKt.updateTestSwitch(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            // Ids 13 to 15 use the second list container class and ids 16 to 18 the first; within
            // each group the numbering does not follow the block number, so 13 maps to block 3 and
            // 14 to block 1.
            case 13:
                return LazyListItemContainerWithRoundedCorner2Kt.updateTestListBlock3(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 14:
                return LazyListItemContainerWithRoundedCorner2Kt.updateTestListBlock1(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 15:
                return LazyListItemContainerWithRoundedCorner2Kt.updateTestListBlock2(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 16:
                return LazyListItemContainerWithRoundedCornerKt.testListBlock1Restart(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 17:
                return LazyListItemContainerWithRoundedCornerKt.testListBlock3Restart(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 18:
                return LazyListItemContainerWithRoundedCornerKt.testListBlock2Restart(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            // Id 19 is the only bottom sheet target.
            case 19:
                return WebMasterLevelBottomSheetKt.renderWebMasterLevelBottomSheet(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            // Ids 20 to 26 cover the banner previews; 22 and 23 map to preview 2 and then preview
            // 1.
            case 20:
                return BaseBannerKt.recomposeBaseBannerPreview(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 21:
                return GoldBannerKt.recomposeGoldBannerPreview(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 22:
                return PreGoldBannerKt.recomposePreview2(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 23:
                return PreGoldBannerKt.recomposePreview1(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 24:
                return PreGoldBannerKt.recomposePreview3(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 25:
                return PeriodLineWithValuesKt.updateGoldBannerPreview(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 26:
                return PeriodLineWithValuesKt.updatePreGoldBannerPreview(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            // Ids 27 and 28 reach screen classes in the partners common ui package.
            case 27:
                return CommissionCompensationScreenKt.recomposeScreen(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 28:
                return DepositScreenKt.recomposeDepositScreen(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            // Id 29, and any value outside 0 to 28 such as 30 or -1, renders the internal
            // transfers screen.
            default:
                return InternalTransfersScreenKt.rerenderInternalTransfersScreen(this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
