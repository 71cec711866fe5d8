/*
 * Gathers static one-call wrappers around the platform window-insets animation classes and
 * SdkExtensions, so callers reach these types through a single holder. Each method forwards its
 * arguments straight to one constructor, cast or platform call and keeps no state.
 */
package compat;

import android.graphics.Insets;
import android.os.CancellationSignal;
import android.os.ext.SdkExtensions;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsAnimationControlListener;
import android.view.WindowInsetsAnimationController;
import android.view.WindowInsetsController;
import android.view.animation.Interpolator;

public abstract class InsetsAnimationCompat {
    public static int getExtensionVersion() {
        // Queries SdkExtensions for SDK level 30; the result is the extension version installed
        // for that level.
        return SdkExtensions.getExtensionVersion(30);
    }

    public static WindowInsetsAnimation.Bounds createInsetsBounds(Insets lower, Insets upper) {
        return new WindowInsetsAnimation.Bounds(lower, upper);
    }

    public static WindowInsetsAnimation createInsetsAnimation(
            int typeMask,
            Interpolator interpolator,
            long duration
    ) {
        return new WindowInsetsAnimation(
                typeMask,
                interpolator,
                duration
        );
    }

    public static WindowInsetsAnimationControlListener castToInsetsAnimationControlListener(Object listener) {
        return (WindowInsetsAnimationControlListener) listener;
    }

    public static void doNothing() {}

    public static void setInsetsAndAlpha(WindowInsetsAnimationController controller, Insets insets) {
        // Applies an alpha of 1 and a fraction of 0 alongside the given insets; callers cannot
        // vary either.
        controller.setInsetsAndAlpha(
                insets,
                1f,
                0f
        );
    }

    public static void controlInsetsAnimation(
            WindowInsetsController controller,
            int types,
            CancellationSignal cancel,
            WindowInsetsAnimationControlListener listener
    ) {
        // Passes -1 as the duration and null as the interpolator, so only the types, cancellation
        // signal and listener come from the caller.
        controller.controlWindowInsetsAnimation(
                types,
                -1L,
                null,
                cancel,
                listener
        );
    }
}
