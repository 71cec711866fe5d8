/*
 * Adapts four start-screen content functions to Function2, binding an index, a StartScreenUiState
 * and a HazeState at construction. invoke casts its first argument to Composer and unboxes the
 * second as an int. It then forwards index, uiState, hazeState, the Composer and the int. Kinds 0
 * to 2 each pick one target, and any other kind reaches invokePlayerBackground.
 */
package app.ui.adapters;

import androidx.compose.runtime.Composer;

import com.valvonix.partners.start_screen.presentation.StartScreenKt;
import com.valvonix.partners.start_screen.presentation.StartScreenUiState;
import com.valvonix.partners.start_screen.presentation.step4.OurAchievementsViewKt;
import com.valvonix.partners.start_screen.presentation.step4.StartScreenStep4Kt;
import com.valvonix.partners.start_screen.presentation.view.PlayerBackgroundKt;

import dev.chrisbanes.haze.HazeState;

import kotlin.jvm.functions.Function2;

public final class StartScreenLambda implements Function2 {
    public final int kind;
    public final int index;
    public final StartScreenUiState uiState;
    public final HazeState hazeState;

    /**
     * This constructor hardwires kind 2, so every instance built through it calls
     * StartScreenKt.pageContent.
     */
    public StartScreenLambda(int i, StartScreenUiState startScreenUiState, HazeState hazeState) {
        this.kind = 2;
        this.index = i;
        this.uiState = startScreenUiState;
        this.hazeState = hazeState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return OurAchievementsViewKt.invokeOurAchievementsView(this.index, this.uiState, this.hazeState, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return StartScreenStep4Kt.invokeStartScreenStep4(this.index, this.uiState, this.hazeState, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return StartScreenKt.pageContent(this.index, this.uiState, this.hazeState, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return PlayerBackgroundKt.invokePlayerBackground(this.index, this.uiState, this.hazeState, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Takes the index third and the kind last, unlike the first constructor, which takes the index
     * first. StartScreenLambda(state, haze, 5, 0) builds index 5, which calls
     * invokeOurAchievementsView.
     */
    public StartScreenLambda(StartScreenUiState startScreenUiState, HazeState hazeState, int i, int i2) {
        this.kind = i2;
        this.uiState = startScreenUiState;
        this.hazeState = hazeState;
        this.index = i;
    }
}
