/*
 * Bundles thirty composable restart callbacks into one Function2 whose invoke receives a Composer
 * and a boxed Integer of changed flags. The constructor stores a case number, two captured objects
 * and a captured int. invoke unboxes the flags, then forwards the captured pair, the captured int,
 * the Composer and the flags to the static method the case number selects, and returns that
 * method's result. Two constructors fill the same four fields from different parameter orders, so
 * the argument order at a construction site decides which value lands where. Cases 0 to 28 match
 * exactly, and any other number reaches the default branch.
 */
package androidx.compose.animation.core;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactoryKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalContext;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaNImpl;
import androidx.compose.runtime.retain.LocalRetainedValuesStoreKt;
import androidx.compose.runtime.retain.RetainedValuesStore;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.tooling.ComposeViewAdapter;
import androidx.compose.ui.tooling.CompositionDataRecord;
import androidx.compose.ui.tooling.InspectableKt;

import com.valvonix.partners.common.bottom_nav_bar.BottomNavBarItemUiState;
import com.valvonix.partners.common.bottom_nav_bar.BottomNavBarKt;
import com.valvonix.partners.notifications.presentation.ui.NotificationItemKt;
import com.valvonix.partners.notifications.presentation.ui.NotificationItemUiState;
import com.valvonix.partners.partnership.presentation.ui.partner_list.PartnerListVM;
import com.valvonix.partners.partnership.presentation.ui.partner_list.PartnerListViewKt;
import com.valvonix.partners.pin.presentation.PinBlockKt;
import com.valvonix.partners.pin.presentation.PinBlockUiState;
import com.valvonix.uikit.design_system.view.account_card.view.MarginViewKt;
import com.valvonix.uikit.design_system.view.account_card.view.MarginViewUiState;
import com.valvonix.uikit.design_system.view.account_card.view.RowActionViewKt;
import com.valvonix.uikit.design_system.view.account_card.view.RowActionViewUiState;
import com.valvonix.uikit.design_system.view.action_sheet.ActionSheetKt;
import com.valvonix.uikit.design_system.view.action_sheet.state.ActionUiState;
import com.valvonix.uikit.design_system.view.active_cell.state.CellEndUiState;
import com.valvonix.uikit.design_system.view.active_cell.state.CellStartImageUiState;
import com.valvonix.uikit.design_system.view.active_cell.view.cell_end.CellEndCounterKt;
import com.valvonix.uikit.design_system.view.active_cell.view.cell_end.CellEndKt;
import com.valvonix.uikit.design_system.view.active_cell.view.cell_end.CellEndSelectorIconKt;
import com.valvonix.uikit.design_system.view.active_cell.view.cell_end.CellEndTextWithIconKt;
import com.valvonix.uikit.design_system.view.active_cell.view.cell_start_image.CellStartImageIconKt;
import com.valvonix.uikit.design_system.view.active_cell.view.cell_start_image.CellStartImageKt;
import com.valvonix.uikit.design_system.view.avatar.AvatarContainerKt;
import com.valvonix.uikit.design_system.view.avatar.AvatarUiState;
import com.valvonix.uikit.design_system.view.pin_view.PinViewKt;
import com.valvonix.uikit.design_system.view.pin_view.state.PinViewUiState;
import com.valvonix.uikit.design_system.view.status_block.StateIconType;
import com.valvonix.uikit.design_system.view.status_block.StateStatusBlockKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Shared composable restart lambda taking a composer and changed flags;
 * {@code a} selects the body, {@code c} and {@code d} are the captured values, {@code b} the captured int.
 */
public final class p implements Function2 {
    /**
     * Case number, fixed at construction. It selects the branch, and therefore the types that c
     * and d must have.
     */
    public final int a;
    /**
     * First captured object, cast in invoke to whatever type the selected case expects.
     */
    public final Object c;
    /**
     * Captured int forwarded untouched to every target. It is separate from the changed value
     * supplied on each call, which is unboxed afresh every time.
     */
    public final int b;
    /**
     * Second captured object. Cases 3 and 8 pass it in the third position, while the other cases
     * pass it second.
     */
    public final Object d;

    /**
     * Takes its parameters in the order value, int, value, case. The other constructor takes
     * value, value, int, case, and both write the same fields.
     */
    public p(Object first, int flags, Object second, int caseIndex) {
        this.a = caseIndex;
        this.c = first;
        this.b = flags;
        this.d = second;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Object first = this.c;
        // The changed flags arrive boxed and are unboxed once before the switch. A null here
        // throws NullPointerException before any branch runs.
        int changed = ((Integer) changedArg).intValue();
        Object second = this.d;
        // Example: new p(scope, state, 1, 21) invoked with (composer, 0) calls
        // CellEndKt.recomposeCellEnd(scope, state, 1, composer, 0) and returns its result.
        switch (this.a) {
            case 0:
                // Cases 0 and 7 pass the second captured value as a plain Object, so no cast can
                // fail for it there.
                return Transition.a((Transition) first, second, this.b, (Composer) composerArg, changed);
            case 1:
                return CanvasKt.c((Modifier) first, (Function1) second, this.b, (Composer) composerArg, changed);
            case 2:
                return ContextMenuScope.b((ContextMenuScope) first, (ContextMenuColors) second, this.b, (Composer) composerArg, changed);
            case 3:
                // Case 3 puts the captured int before the second object, unlike most cases, to
                // match the parameter order of its target.
                return LazyLayoutItemContentFactoryKt.b((LazyLayoutItemProvider) first, this.b, second, (Composer) composerArg, changed);
            case 4:
                // Cases 4 to 6 differ only in the first value: a single ProvidedValue, an array of
                // them, or a CompositionLocalContext. All three take a Function2 second.
                return CompositionLocalKt.a((ProvidedValue) first, (Function2) second, this.b, (Composer) composerArg, changed);
            case 5:
                return CompositionLocalKt.c((ProvidedValue[]) first, (Function2) second, this.b, (Composer) composerArg, changed);
            case 6:
                return CompositionLocalKt.b((CompositionLocalContext) first, (Function2) second, this.b, (Composer) composerArg, changed);
            case 7:
                return ComposableLambdaImpl.o((ComposableLambdaImpl) first, second, this.b, (Composer) composerArg, changed);
            case 8:
                // Case 8 also puts the captured int second. It casts the first value to Object[],
                // which succeeds for an array of any reference element type because arrays are
                // covariant.
                return ComposableLambdaNImpl.a((Object[]) first, this.b, (ComposableLambdaNImpl) second, (Composer) composerArg, changed);
            case 9:
                return LocalRetainedValuesStoreKt.a((RetainedValuesStore) first, (Function2) second, this.b, (Composer) composerArg, changed);
            case 10:
                return ComposeViewAdapter.k((ComposeViewAdapter) first, (Function2) second, this.b, (Composer) composerArg, changed);
            case 11:
                return InspectableKt.b((CompositionDataRecord) first, (Function2) second, this.b, (Composer) composerArg, changed);
            case 12:
                // From case 12 on, the targets are the app's own composables, and most of them
                // take a layout scope first and a state object second.
                return BottomNavBarKt.recomposeBottomNavBarItem((RowScope) first, (BottomNavBarItemUiState) second, this.b, (Composer) composerArg, changed);
            case 13:
                return NotificationItemKt.recomposeNotificationItemContent((BoxScope) first, (NotificationItemUiState) second, this.b, (Composer) composerArg, changed);
            case 14:
                return PartnerListViewKt.recomposePartnerList((PartnerListVM) first, (List) second, this.b, (Composer) composerArg, changed);
            case 15:
                return PinBlockKt.recomposePinBlockText((String) first, (Function0) second, this.b, (Composer) composerArg, changed);
            case 16:
                return PinBlockKt.recomposePinBlockContent((BoxScope) first, (PinBlockUiState) second, this.b, (Composer) composerArg, changed);
            case 17:
                return MarginViewKt.recomposeMarginView((RowScope) first, (MarginViewUiState) second, this.b, (Composer) composerArg, changed);
            case 18:
                return RowActionViewKt.recomposeRowActionView((RowScope) first, (RowActionViewUiState) second, this.b, (Composer) composerArg, changed);
            case 19:
                return ActionSheetKt.recomposeActionItem((ActionUiState) first, (String) second, this.b, (Composer) composerArg, changed);
            case 20:
                // Cases 20, 22, 23, 24 and 25 cast to a nested subtype of a state class. A
                // captured state of a different subtype fails the cast here.
                return CellEndCounterKt.recomposeCellEndCounter((RowScope) first, (CellEndUiState.Counter) second, this.b, (Composer) composerArg, changed);
            case 21:
                return CellEndKt.recomposeCellEnd((RowScope) first, (CellEndUiState) second, this.b, (Composer) composerArg, changed);
            case 22:
                return CellEndSelectorIconKt.recomposeCellEndSelectorIcon((BoxScope) first, (CellEndUiState.SelectorIcon) second, this.b, (Composer) composerArg, changed);
            case 23:
                // Cases 23 and 24 share CellEndUiState.TextWithIcon but differ in scope, BoxScope
                // versus RowScope, so the case number must match the scope the instance was built
                // with.
                return CellEndTextWithIconKt.recomposeBoxTextWithIcon((BoxScope) first, (CellEndUiState.TextWithIcon) second, this.b, (Composer) composerArg, changed);
            case 24:
                return CellEndTextWithIconKt.recomposeRowTextWithIcon((RowScope) first, (CellEndUiState.TextWithIcon) second, this.b, (Composer) composerArg, changed);
            case 25:
                return CellStartImageIconKt.recomposeCellStartImageIcon((RowScope) first, (CellStartImageUiState.Icon) second, this.b, (Composer) composerArg, changed);
            case 26:
                return CellStartImageKt.recomposeCellStartImage((RowScope) first, (CellStartImageUiState) second, this.b, (Composer) composerArg, changed);
            case 27:
                return AvatarContainerKt.recomposeAvatarContainer((AvatarUiState) first, (Function3) second, this.b, (Composer) composerArg, changed);
            case 28:
                return PinViewKt.recomposePinView((ColumnScope) first, (PinViewUiState) second, this.b, (Composer) composerArg, changed);
            // The default branch covers case 29 and any number outside 0 to 28, negatives
            // included. A wrong case number ends up here and fails on the ColumnScope or
            // StateIconType cast unless the values happen to fit.
            default:
                return StateStatusBlockKt.recomposeStateIcon((ColumnScope) first, (StateIconType) second, this.b, (Composer) composerArg, changed);
        }
    }

    /**
     * Fills the same fields as the first constructor, but takes the int third instead of second.
     */
    public p(Object first, Object second, int flags, int caseIndex) {
        this.a = caseIndex;
        this.c = first;
        this.d = second;
        this.b = flags;
    }
}
