/*
 * reset does nothing, and isExtensionSupported reports false for every backend.
 */
package app.window;

import androidx.window.layout.adapter.WindowBackend;

public abstract class WindowBackendUtils {
    public static void reset() {
    }

    public static boolean isExtensionSupported(WindowBackend backend) {
        return false;
    }
}
