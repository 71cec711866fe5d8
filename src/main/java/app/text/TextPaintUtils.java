/*
 * Thin static wrappers over two platform calls: a cursor lookup on a TextPaint over a text run,
 * and binding a service whose callbacks go through an Executor.
 */
package app.text;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.text.TextPaint;

import java.util.concurrent.Executor;

public abstract class TextPaintUtils {
    public static int getTextRunEndAfter(TextPaint textPaint, CharSequence charSequence, int end, int contextEnd) {
        // The context runs from offset 0 to end and is treated as left-to-right. contextEnd is
        // passed as the offset searched from, and the last argument selects the cursor option.
        return textPaint.getTextRunCursor(charSequence, 0, end, false, contextEnd, 2);
    }

    public static boolean bindServiceWithExecutor(Context context, Intent intent, ServiceConnection connection, int flags, Executor executor) {
        // The platform method takes the flags and executor before the connection, unlike this
        // wrapper's parameter order.
        boolean result = context.bindService(intent, flags, executor, connection);
        return result;
    }

    public static int getTextRunStartBefore(TextPaint textPaint, CharSequence charSequence, int start, int contextStart) {
        return textPaint.getTextRunCursor(charSequence, 0, start, false, contextStart, 0);
    }
}
