/*
 * Supplies fixed answers for shared-content checks: both boolean methods return true and the Rect
 * method returns null, whatever arguments they get.
 */
package androidx.compose.animation;

import androidx.compose.ui.geometry.Rect;

public abstract class d {
    public static boolean b(SharedTransitionScope.SharedContentConfig sharedContentConfig) {
        return true;
    }

    public static boolean c(SharedTransitionScope.SharedContentConfig sharedContentConfig, SharedTransitionScope.SharedContentState sharedContentState) {
        return true;
    }

    /**
     * Reads neither rect nor packedValue.
     */
    public static Rect a(SharedTransitionScope.SharedContentConfig sharedContentConfig, SharedTransitionScope.SharedContentState sharedContentState, Rect rect, long packedValue) {
        return null;
    }
}
