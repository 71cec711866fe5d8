/*
 * Dispatches one stored UI state object to the matching design-system composable, so a single
 * Kotlin two-argument function type can front thirty different components. The constructor takes
 * the state as an untyped Object together with a flags value and a variant. Invoke first casts its
 * Composer and Integer arguments. It then casts the stored state to the type that the variant's
 * composable expects and returns that composable's result. Nothing checks at construction that the
 * state fits the variant, so the creator must pair them correctly.
 */
package com.valvonix.uikit.design_system.view.account_card;

import androidx.compose.runtime.Composer;

import com.valvonix.uikit.design_system.view.account_card.view.ArrowDownViewKt;
import com.valvonix.uikit.design_system.view.account_card.view.ArrowDownViewUiState;
import com.valvonix.uikit.design_system.view.action_button.ActionButtonKt;
import com.valvonix.uikit.design_system.view.action_button.ActionButtonStateUI;
import com.valvonix.uikit.design_system.view.active_cell.ActiveCellKt;
import com.valvonix.uikit.design_system.view.active_cell.state.ActiveCellUiState;
import com.valvonix.uikit.design_system.view.active_cell.state.CellEndUiState;
import com.valvonix.uikit.design_system.view.active_cell.view.cell_end.CellEndCounterKt;
import com.valvonix.uikit.design_system.view.active_cell.view.cell_end.CellEndPriceOperationStatusKt;
import com.valvonix.uikit.design_system.view.active_cell.view.cell_end.CellEndSelectorIconKt;
import com.valvonix.uikit.design_system.view.active_cell.view.cell_end.CellEndSwitchKt;
import com.valvonix.uikit.design_system.view.active_cell.view.cell_end.CellEndTextKt;
import com.valvonix.uikit.design_system.view.alert.AlertKt;
import com.valvonix.uikit.design_system.view.alert.state.AlertUiState;
import com.valvonix.uikit.design_system.view.avatar.AvatarKt;
import com.valvonix.uikit.design_system.view.avatar.AvatarUiState;
import com.valvonix.uikit.design_system.view.avatar.AvatarWithIconKt;
import com.valvonix.uikit.design_system.view.avatar.AvatarWithLatterKt;
import com.valvonix.uikit.design_system.view.badge.BadgeKt;
import com.valvonix.uikit.design_system.view.badge.state.BadgeUiState;
import com.valvonix.uikit.design_system.view.banner.BannerKt;
import com.valvonix.uikit.design_system.view.banner.BannersContainerStateUI;
import com.valvonix.uikit.design_system.view.bottom_sheet.BottomSheetKt;
import com.valvonix.uikit.design_system.view.bottom_sheet.BottomSheetUiState;
import com.valvonix.uikit.design_system.view.bottom_sheet.view.CommonBottomSheetKt;
import com.valvonix.uikit.design_system.view.bottom_sheet.view.IconTitleMessageButtonKt;
import com.valvonix.uikit.design_system.view.bottom_sheet.view.TitleSubtitleMessageTwoButtonKt;
import com.valvonix.uikit.design_system.view.button.sso.ButtonSSOKt;
import com.valvonix.uikit.design_system.view.button.sso.ButtonSSOStateUI;
import com.valvonix.uikit.design_system.view.card.CardKt;
import com.valvonix.uikit.design_system.view.card.CardUiState;
import com.valvonix.uikit.design_system.view.check_box.CheckBoxKt;
import com.valvonix.uikit.design_system.view.check_box.CheckBoxStateUI;
import com.valvonix.uikit.design_system.view.chips.ChipsItemUiState;
import com.valvonix.uikit.design_system.view.chips.ChipsItemViewKt;
import com.valvonix.uikit.design_system.view.chips.ChipsViewKt;
import com.valvonix.uikit.design_system.view.chips.ChipsViewUiState;
import com.valvonix.uikit.design_system.view.counter.CounterKt;
import com.valvonix.uikit.design_system.view.counter.CounterUiState;
import com.valvonix.uikit.design_system.view.index_bar.IndexBarKt;
import com.valvonix.uikit.design_system.view.index_bar.LazyColumnWithIndexBarKt;
import com.valvonix.uikit.design_system.view.index_bar.state.IndexBarUiState;
import com.valvonix.uikit.design_system.view.index_bar.state.LazyColumnWithIndexBarUiState;
import com.valvonix.uikit.design_system.view.info_snack.InfoSnackKt;
import com.valvonix.uikit.design_system.view.info_snack.state.InfoSnackUiState;
import com.valvonix.uikit.design_system.view.news_card.NewsCardKt;
import com.valvonix.uikit.design_system.view.news_card.NewsCardUiState;
import com.valvonix.uikit.design_system.view.phone_drop_down.PhoneDropDownKt;
import com.valvonix.uikit.design_system.view.phone_drop_down.state.PhoneDropDownUiState;

import kotlin.jvm.functions.Function2;

public final class UiComponentComposable implements Function2 {
    /**
     * Passed to every composable exactly as stored, with no bit set, unlike the empty and error
     * card holders.
     */
    public final int $$changed;
    /**
     * Kept as Object so one class can hold any of the state types. A null item passes every cast
     * below and reaches the composable as null.
     */
    public final Object item;
    // Selects which composable is invoked; the item is cast to the state type it expects.
    public final int variant;

    /**
     * Accepts any pairing of item and variant. A mismatch, such as a BadgeUiState with variant 9,
     * only shows up when invoke casts it to AlertUiState and throws ClassCastException.
     */
    public UiComponentComposable(Object obj, int i, int i2) {
        this.variant = i2;
        this.item = obj;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        // Both arguments are cast before the switch, so a non-Composer first argument or a
        // non-Integer second argument fails for every variant. The Integer is forwarded as the
        // last argument to each composable.
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            // Variant 0 is the only branch that uses a type from this package: the Row nested in
            // AccountCardUiState.
            case 0:
                return AccountRowKt.Row((AccountCardUiState.Row) this.item, this.$$changed, composer, intValue);
            case 1:
                return ArrowDownViewKt.ArrowDownView((ArrowDownViewUiState) this.item, this.$$changed, composer, intValue);
            case 2:
                return ActionButtonKt.ActionButton((ActionButtonStateUI) this.item, this.$$changed, composer, intValue);
            case 3:
                return ActiveCellKt.ActiveCell((ActiveCellUiState) this.item, this.$$changed, composer, intValue);
            // Variants 4 to 8 each require one specific nested CellEndUiState type, so a Counter
            // state passed with variant 5 fails the cast to PriceOperationStatus. Variant 3
            // instead takes the whole ActiveCellUiState.
            case 4:
                return CellEndCounterKt.CellEndCounter((CellEndUiState.Counter) this.item, this.$$changed, composer, intValue);
            case 5:
                return CellEndPriceOperationStatusKt.CellEndPriceOperationStatus((CellEndUiState.PriceOperationStatus) this.item, this.$$changed, composer, intValue);
            case 6:
                return CellEndSelectorIconKt.CellEndSelectorIcon((CellEndUiState.SelectorIcon) this.item, this.$$changed, composer, intValue);
            case 7:
                return CellEndSwitchKt.CellEndSwitch((CellEndUiState.Switch) this.item, this.$$changed, composer, intValue);
            case 8:
                return CellEndTextKt.CellEndText((CellEndUiState.Text) this.item, this.$$changed, composer, intValue);
            case 9:
                return AlertKt.Alert((AlertUiState) this.item, this.$$changed, composer, intValue);
            // Variant 10 takes the general AvatarUiState type. Variants 11 and 12 cast to the
            // nested AvatarWithIcon and AvatarWithLatter types and reach their own composables.
            case 10:
                return AvatarKt.Avatar((AvatarUiState) this.item, this.$$changed, composer, intValue);
            case 11:
                return AvatarWithIconKt.AvatarWithIcon((AvatarUiState.AvatarWithIcon) this.item, this.$$changed, composer, intValue);
            case 12:
                return AvatarWithLatterKt.AvatarWithLatter((AvatarUiState.AvatarWithLatter) this.item, this.$$changed, composer, intValue);
            // Variants 13 to 21 each map one state type to one composable with no nested types
            // involved. For example, 19 casts to ButtonSSOStateUI and calls ButtonSSO.
            case 13:
                return BadgeKt.Badge((BadgeUiState) this.item, this.$$changed, composer, intValue);
            case 14:
                return BannerKt.Banner((BannersContainerStateUI) this.item, this.$$changed, composer, intValue);
            // Variant 15 casts to BottomSheetUiState itself, while 16 to 18 cast to its nested
            // Common, IconTitleMessageButton and TitleSubtitleMessageTwoButton types.
            case 15:
                return BottomSheetKt.BottomSheet((BottomSheetUiState) this.item, this.$$changed, composer, intValue);
            case 16:
                return CommonBottomSheetKt.CommonBottomSheet((BottomSheetUiState.Common) this.item, this.$$changed, composer, intValue);
            case 17:
                return IconTitleMessageButtonKt.IconTitleMessageButton((BottomSheetUiState.IconTitleMessageButton) this.item, this.$$changed, composer, intValue);
            case 18:
                return TitleSubtitleMessageTwoButtonKt.TitleSubtitleMessageTwoButton((BottomSheetUiState.TitleSubtitleMessageTwoButton) this.item, this.$$changed, composer, intValue);
            case 19:
                return ButtonSSOKt.ButtonSSO((ButtonSSOStateUI) this.item, this.$$changed, composer, intValue);
            case 20:
                return CardKt.Card((CardUiState) this.item, this.$$changed, composer, intValue);
            case 21:
                return CheckBoxKt.CheckBox((CheckBoxStateUI) this.item, this.$$changed, composer, intValue);
            // Variants 22 and 23 cast to two distinct chips state types, ChipsItemUiState and
            // ChipsViewUiState, and call different composables.
            case 22:
                return ChipsItemViewKt.ChipsItemView((ChipsItemUiState) this.item, this.$$changed, composer, intValue);
            case 23:
                return ChipsViewKt.ChipsView((ChipsViewUiState) this.item, this.$$changed, composer, intValue);
            case 24:
                return CounterKt.Counter((CounterUiState) this.item, this.$$changed, composer, intValue);
            // Variants 25 and 26 both come from the index_bar package but need different states:
            // IndexBarUiState for IndexBar and LazyColumnWithIndexBarUiState for
            // LazyColumnWithIndexBar.
            case 25:
                return IndexBarKt.IndexBar((IndexBarUiState) this.item, this.$$changed, composer, intValue);
            case 26:
                return LazyColumnWithIndexBarKt.LazyColumnWithIndexBar((LazyColumnWithIndexBarUiState) this.item, this.$$changed, composer, intValue);
            case 27:
                return InfoSnackKt.InfoSnack((InfoSnackUiState) this.item, this.$$changed, composer, intValue);
            case 28:
                return NewsCardKt.NewsCard((NewsCardUiState) this.item, this.$$changed, composer, intValue);
            // Catches 29 and every value outside 0 to 28. A variant of 30 or -1 therefore also
            // casts the item to PhoneDropDownUiState, which fails unless the item is that type or
            // null.
            default:
                return PhoneDropDownKt.PhoneDropDown((PhoneDropDownUiState) this.item, this.$$changed, composer, intValue);
        }
    }
}
