/*
 * Packages four bodies that each take five captured values as one-argument Kotlin functions. A
 * constructor stores the captures and an index; invoke casts them to the types the chosen static
 * method needs and passes its own argument last. That argument is a DisposableEffectScope, a
 * ContentDrawScope or a LegacyTextInputMethodRequest, depending on index.
 */
package androidx.activity.compose;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.TextFieldCursorKt;
import androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter;
import androidx.compose.foundation.text.input.internal.CursorAnimationState;
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.text.input.ImeOptions;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.navigation3.runtime.DecoratedNavEntriesKt;

import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class ComposeFunction1 implements Function1 {
    // Selects which lambda body this instance runs.
    public final int index;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Fixes index at 3 and stores previousDecorators in fifth and currentDecorators in fourth.
     * invoke swaps them back, so DecoratedNavEntriesKt.a still receives the previous decorators
     * before the current ones.
     */
    public ComposeFunction1(Object decoratedNavEntryProvider, Set previousEntries, Set currentEntries, State previousDecorators, State currentDecorators) {
        this.index = 3;
        this.first = decoratedNavEntryProvider;
        this.second = previousEntries;
        this.third = currentEntries;
        this.fifth = previousDecorators;
        this.fourth = currentDecorators;
    }

    /**
     * For index 3, invoke passes obj5 ahead of obj4. Callers using this constructor for that index
     * must therefore pass the current decorators as obj4 and the previous ones as obj5.
     */
    public ComposeFunction1(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.index = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                // Index 0 stores a launcher holder, registry, String, contract and State; the
                // effect scope arrives as the argument.
                return ActivityResultRegistryKt.b((ActivityResultLauncherHolder) this.first, (ActivityResultRegistry) this.second, (String) this.third, (ActivityResultContract) this.fourth, (State) this.fifth, (DisposableEffectScope) obj);
            case 1:
                return TextFieldCursorKt.a((CursorAnimationState) this.first, (OffsetMapping) this.second, (TextFieldValue) this.third, (LegacyTextFieldState) this.fourth, (Brush) this.fifth, (ContentDrawScope) obj);
            case 2:
                // Here first is a TextFieldValue and fourth and fifth are Function1 callbacks, so
                // the slot types differ from index to index.
                return AndroidLegacyPlatformTextInputServiceAdapter.b((TextFieldValue) this.first, (AndroidLegacyPlatformTextInputServiceAdapter) this.second, (ImeOptions) this.third, (Function1) this.fourth, (Function1) this.fifth, (LegacyTextInputMethodRequest) obj);
            default:
                // Every index other than 0 to 2 lands here. For example, the first constructor
                // built with (p, prevSet, curSet, prevState, curState) ends in a(p, prevSet,
                // curSet, prevState, curState).
                return DecoratedNavEntriesKt.a(this.first, (Set) this.second, (Set) this.third, (State) this.fifth, (State) this.fourth, (DisposableEffectScope) obj);
        }
    }
}
