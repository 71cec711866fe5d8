package app.preview.clock;

import androidx.compose.ui.tooling.animation.clock.ComposeAnimationClock;

public abstract class ComposeClockDefaults {
    // Bit 2 of the mask means the second state was not given and defaults to null.
    public static void setStateParametersWithDefaults(ComposeAnimationClock composeAnimationClock, Object obj, Object obj2, int mask, Object marker) {
        // A non-null marker means a super call with default arguments, which is refused.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setStateParameters");
        }
        // obj is always passed through; only the second state can default.
        composeAnimationClock.setStateParameters(obj, (mask & 2) != 0 ? null : obj2);
    }
}
