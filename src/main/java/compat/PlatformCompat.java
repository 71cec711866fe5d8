/*
 * Collects static wrappers over Android text-layout, accessibility, input-method and
 * back-navigation APIs, so each can be reached through one holder class. Each method performs a
 * single constructor call, cast or platform call with its arguments passed through. Some reorder
 * the arguments or add fixed ones, and none keeps state.
 */
package compat;

import android.graphics.text.LineBreakConfig;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.appcompat.app.d;

public abstract class PlatformCompat {
    public static LineBreakConfig.Builder createLineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }

    public static BoringLayout.Metrics isBoring(CharSequence text, TextPaint paint,
            TextDirectionHeuristic textDir) {
        // Fixes useFallbackLineSpacing to true and passes null metrics, so BoringLayout allocates
        // a fresh Metrics object. The result is null when the text cannot be laid out as a single
        // boring line.
        return BoringLayout.isBoring(text, paint, textDir, true, null);
    }

    public static BoringLayout createBoringLayout(
            CharSequence source,
            TextPaint paint,
            int outerWidth,
            Layout.Alignment align,
            float spacingMult,
            float extraSpace,
            BoringLayout.Metrics metrics,
            boolean includePad,
            boolean fallbackLineSpacing,
            TextUtils.TruncateAt ellipsize,
            int ellipsizedWidth
    ) {
        // The helper takes fallbackLineSpacing before ellipsize, but the constructor wants it
        // last, after ellipsizedWidth. Callers must follow this method's parameter order, not the
        // constructor's.
        return new BoringLayout(
                source,
                paint,
                outerWidth,
                align,
                spacingMult,
                extraSpace,
                metrics,
                includePad,
                ellipsize,
                ellipsizedWidth,
                fallbackLineSpacing
        );
    }

    public static AccessibilityManager.AccessibilityServicesStateChangeListener castToAccessibilityServicesListener(
            Object listener
    ) {
        // The cast throws ClassCastException when listener does not implement the interface; a
        // null passes through as null.
        return (AccessibilityManager.AccessibilityServicesStateChangeListener) listener;
    }

    public static EditorBoundsInfo.Builder createEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    public static OnBackInvokedCallback castToBackInvokedCallback(Object data) {
        return (OnBackInvokedCallback) data;
    }

    public static void setLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig config) {
        builder.setLineBreakConfig(config);
    }

    /**
     * Registers at PRIORITY_OVERLAY, which the dispatcher gives precedence over callbacks
     * registered at the default priority.
     */
    public static void registerBackInvokedCallback(OnBackInvokedDispatcher dispatcher, d callback) {
        dispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_OVERLAY,
                callback
        );
    }
}
