/*
 * Collects many restart callbacks behind one Function2. Each instance stores a state object, a
 * changed value and a kind. invoke casts the state to the type that kind expects, then calls the
 * matching composable function with the stored changed value and the Composer and flags it
 * receives. Components from the design system, shared partner screens, the home screen,
 * notifications and active sessions share this dispatcher, so adding a target means adding a case
 * and its cast together.
 */
package com.valvonix.uikit.design_system.view.segmented_control;

import androidx.compose.runtime.Composer;

import com.valvonix.feature.active_sessions.presentation.sessions.SessionItemKt;
import com.valvonix.partners.active_session.domain.model.ActiveSessionUiState;
import com.valvonix.partners.common.bottom_sheet.search_client.presentation.SearchClientUiState;
import com.valvonix.partners.common.bottom_sheet.search_client.presentation.view.FoundedClientKt;
import com.valvonix.partners.common.bottom_sheet.technical_work.TechnicalWorkBottomSheetKt;
import com.valvonix.partners.common.screen_container.ScreenContainerKt;
import com.valvonix.partners.common.screen_container.ScreenContainerState;
import com.valvonix.partners.common.ui.menuitem.MenuItemKt;
import com.valvonix.partners.common.ui.menuitem.MenuItemUiState;
import com.valvonix.partners.coordinator.BottomSheetScreen;
import com.valvonix.partners.home.presentation.view.LastRegistrationsItemKt;
import com.valvonix.partners.home.presentation.view.LastRegistrationsUiState;
import com.valvonix.partners.home.presentation.view.partner_code.PartnerCodeUiState;
import com.valvonix.partners.home.presentation.view.partner_code.PartnerCodeViewKt;
import com.valvonix.partners.notifications.presentation.bottom_sheet.NotificationBottomSheetKt;
import com.valvonix.uikit.design_system.view.banner.BannerStateUI;
import com.valvonix.uikit.design_system.view.banner.items.CashbackBannerKt;
import com.valvonix.uikit.design_system.view.radio_button.RadioButtonKt;
import com.valvonix.uikit.design_system.view.radio_button.state.RadioButtonUiState;
import com.valvonix.uikit.design_system.view.segmented_control.state.SegmentedControlUiState;
import com.valvonix.uikit.design_system.view.select.SelectKt;
import com.valvonix.uikit.design_system.view.select.SelectUiState;
import com.valvonix.uikit.design_system.view.spinner.SpinnerKt;
import com.valvonix.uikit.design_system.view.spinner.SpinnerStateUI;
import com.valvonix.uikit.design_system.view.status_block.LoadStatusBlockKt;
import com.valvonix.uikit.design_system.view.status_block.SkeletonStatusBlockKt;
import com.valvonix.uikit.design_system.view.status_block.StateStatusBlockKt;
import com.valvonix.uikit.design_system.view.status_block.StatusBlockKt;
import com.valvonix.uikit.design_system.view.status_block.StatusBlockUiState;
import com.valvonix.uikit.design_system.view.switch_.SwitchKt;
import com.valvonix.uikit.design_system.view.switch_.SwitchUiState;
import com.valvonix.uikit.design_system.view.text_area.TextAreaKt;
import com.valvonix.uikit.design_system.view.text_area.TextAreaUiState;
import com.valvonix.uikit.design_system.view.title.TitleKt;
import com.valvonix.uikit.design_system.view.title.state.TitleUiState;

import kotlin.jvm.functions.Function2;

// Restarts the composable matching kind with the captured state.
public final class SegmentedControlContentLambda implements Function2 {
    /**
     * Fixed per instance; it selects one of twenty branches, kinds 0 to 18 plus a default.
     */
    public final int kind;
    /**
     * Typed as Object so one class can carry every state type; a state that does not match the
     * kind is detected only as a ClassCastException when invoke runs.
     */
    public final Object state;
    /**
     * Passed as the second argument to every target, distinct from the flags integer that each
     * call supplies.
     */
    public final int changed;

    /**
     * Argument order is state, changed, kind, so new SegmentedControlContentLambda(selectState, 0,
     * 1).invoke(composer, 1) ends in recomposeSelect(selectState, 0, composer, 1).
     */
    public SegmentedControlContentLambda(Object state, int changed, int kind) {
        this.kind = kind;
        this.state = state;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        // Each branch unboxes flags with intValue, so a null or non-Integer second argument fails
        // before the target runs.
        switch (this.kind) {
            case 0:
                // Kind 0 reruns the segmented control itself; its header and pager blocks are
                // dispatched by SegmentedControlColumnLambda instead.
                return SegmentedControlKt.recomposeSegmentedControl((SegmentedControlUiState) this.state, this.changed, (Composer) composer, ((Integer) flags).intValue());
            case 1:
                return SelectKt.recomposeSelect((SelectUiState) this.state, this.changed, (Composer) composer, ((Integer) flags).intValue());
            case 2:
                return SpinnerKt.recomposeSpinner((SpinnerStateUI) this.state, this.changed, (Composer) composer, ((Integer) flags).intValue());
            case 3:
                // Kinds 3 to 5 take specific StatusBlockUiState subtypes while kind 6 accepts any
                // StatusBlockUiState, so a Load state passed with kind 4 fails its Skeleton cast.
                return LoadStatusBlockKt.invokeLoadStatusBlock((StatusBlockUiState.Load) this.state, this.changed, (Composer) composer, ((Integer) flags).intValue());
            case 4:
                return SkeletonStatusBlockKt.invokeSkeletonStatusBlock((StatusBlockUiState.Skeleton) this.state, this.changed, (Composer) composer, ((Integer) flags).intValue());
            case 5:
                return StateStatusBlockKt.callStateStatusBlock((StatusBlockUiState.State) this.state, this.changed, (Composer) composer, ((Integer) flags).intValue());
            case 6:
                return StatusBlockKt.invokeStatusBlock((StatusBlockUiState) this.state, this.changed, (Composer) composer, ((Integer) flags).intValue());
            case 7:
                return SwitchKt.updateSwitch((SwitchUiState) this.state, this.changed, (Composer) composer, ((Integer) flags).intValue());
            case 8:
                return TextAreaKt.recomposeTextArea((TextAreaUiState) this.state, this.changed, (Composer) composer, ((Integer) flags).intValue());
            case 9:
                return FoundedClientKt.restartFoundedClientView((SearchClientUiState) this.state, this.changed, (Composer) composer, ((Integer) flags).intValue());
            case 10:
                // Kinds 10 and 18 expect nested BottomSheetScreen types, TechnicalWork and
                // NotificationBottomSheet respectively.
                return TechnicalWorkBottomSheetKt.renderTechnicalWorkBottomSheet((BottomSheetScreen.TechnicalWork) this.state, this.changed, (Composer) composer, ((Integer) flags).intValue());
            case 11:
                return CashbackBannerKt.recomposeCashbackBanner((BannerStateUI.CashBack) this.state, this.changed, (Composer) composer, ((Integer) flags).intValue());
            case 12:
                return ScreenContainerKt.recomposeScreenContainer((ScreenContainerState) this.state, this.changed, (Composer) composer, ((Integer) flags).intValue());
            case 13:
                return MenuItemKt.recomposeMenuItem((MenuItemUiState) this.state, this.changed, (Composer) composer, ((Integer) flags).intValue());
            case 14:
                return RadioButtonKt.recomposeRadioButton((RadioButtonUiState) this.state, this.changed, (Composer) composer, ((Integer) flags).intValue());
            case 15:
                return TitleKt.restartTitle((TitleUiState) this.state, this.changed, (Composer) composer, ((Integer) flags).intValue());
            case 16:
                // Kinds 16 and 17 target home screen views, each with its own state class.
                return LastRegistrationsItemKt.updateLastRegistrationsItem((LastRegistrationsUiState) this.state, this.changed, (Composer) composer, ((Integer) flags).intValue());
            case 17:
                return PartnerCodeViewKt.updatePartnerCodeView((PartnerCodeUiState) this.state, this.changed, (Composer) composer, ((Integer) flags).intValue());
            case 18:
                return NotificationBottomSheetKt.notificationBottomSheetContent((BottomSheetScreen.NotificationBottomSheet) this.state, this.changed, (Composer) composer, ((Integer) flags).intValue());
            default:
                // Every kind outside 0 to 18, negatives included, falls through here and needs an
                // ActiveSessionUiState, so an out-of-range kind paired with any other state type
                // throws ClassCastException here.
                return SessionItemKt.recomposeSessionItem((ActiveSessionUiState) this.state, this.changed, (Composer) composer, ((Integer) flags).intValue());
        }
    }
}
