/*
 * Static one-line helpers: one builds a LocaleSpan from a LocaleList, and two settle a
 * CompletableFuture.
 */
package retrofit2;

import android.os.LocaleList;
import android.text.style.LocaleSpan;

import java.util.concurrent.CompletableFuture;

public abstract class a_2 {
    public static LocaleSpan c(LocaleList localeList) {
        return new LocaleSpan(localeList);
    }

    public static void g(CompletableFuture completableFuture, HttpException ex) {
        completableFuture.completeExceptionally(ex);
    }

    /**
     * Only the first completion of a future takes effect, so calling g after h leaves the response
     * in place.
     */
    public static void h(CompletableFuture completableFuture, Response response) {
        completableFuture.complete(response);
    }
}
