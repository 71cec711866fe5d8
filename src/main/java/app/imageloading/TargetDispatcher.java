/*
 * Static entry points for a Coil Target's success, start and error events. Each passes the target
 * and drawable straight to the matching notify method, and those notify bodies are empty, so no
 * dispatch changes the target.
 */
package app.imageloading;

import android.graphics.drawable.Drawable;

import coil.target.Target;

public abstract class TargetDispatcher {

    /**
     * The argument named placeholder becomes the notify method's drawable, whatever the event.
     */
    public static void dispatchSuccess(Target target, Drawable placeholder) {
        TargetDispatcher.notifySuccess(target, placeholder);
    }

    public static void dispatchStart(Target target, Drawable placeholder) {
        TargetDispatcher.notifyStart(target, placeholder);
    }

    public static void dispatchError(Target target, Drawable placeholder) {
        TargetDispatcher.notifyError(target, placeholder);
    }

    // Default target callbacks do nothing.
    public static void notifySuccess(Target target, Drawable drawable) {
    }

    public static void notifyStart(Target target, Drawable drawable) {
    }

    public static void notifyError(Target target, Drawable drawable) {
    }
}
