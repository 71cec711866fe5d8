/*
 * Wraps five one-argument callbacks in a single Function1 that carries a Density and a
 * MutableState, with kind choosing which callback runs. invoke casts its argument to the type that
 * callback expects (IntSize, DpSize or Function0) and passes it last, after the density and state.
 */
package app.ui.adapters;

import androidx.compose.foundation.text.selection.SelectionManager_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DpSize;
import androidx.compose.ui.unit.IntSize;

import com.valvonix.partners.start_screen.presentation.step4.TrustPilotRatingBlockKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionLambda implements Function1 {
    public final int kind;
    public final Density density;
    public final MutableState state;

    /**
     * kind comes last here; the density and state are passed unchanged to whichever target kind
     * selects.
     */
    public SelectionLambda(Density density, MutableState mutableState, int i) {
        this.kind = i;
        this.density = density;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return TrustPilotRatingBlockKt.onRatingSizeChanged(this.density, this.state, (IntSize) obj);
            case 1:
                return SelectionManager_androidKt.b(this.density, this.state, (DpSize) obj);
            case 2:
                return SelectionManager_androidKt.j(this.density, this.state, (Function0) obj);
            case 3:
                return TextFieldSelectionManager_androidKt.j(this.density, this.state, (Function0) obj);
            // Kind 4 and any value outside 0..3 end here, so the argument must then be a DpSize or
            // the cast throws ClassCastException.
            default:
                return TextFieldSelectionManager_androidKt.f(this.density, this.state, (DpSize) obj);
        }
    }
}
