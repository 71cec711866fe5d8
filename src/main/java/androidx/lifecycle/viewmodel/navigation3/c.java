/*
 * Casts its single argument to CreationExtras and returns the result of
 * ViewModelStoreNavEntryDecoratorKt__ViewModelStoreNavEntryDecoratorKt.a for it.
 */
package androidx.lifecycle.viewmodel.navigation3;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function1;

public final class c implements Function1 {
    @Override
    public final Object invoke(Object extras) {
        return ViewModelStoreNavEntryDecoratorKt__ViewModelStoreNavEntryDecoratorKt.a((CreationExtras) extras);
    }
}
