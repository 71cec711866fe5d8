/*
 * Produces an object for a Koin lookup from a captured Android Context: invoke receives the Koin
 * Scope and ParametersHolder, and the stored index decides which Refiner helper gets them along
 * with the context.
 */
package io.refiner;

import android.content.Context;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/* Koin definition factory bound to a context, chosen by index. */
public final class a_2 implements Function2 {
    public final int a;
    public final Context b;

    public a_2(Context context, int i) {
        this.a = i;
        this.b = context;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.a;
        Context context = this.b;
        Scope scope = (Scope) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        // Index 0 picks Refiner.b and 1 picks Refiner.l, and any other value picks Refiner.c. Both
        // casts above run first, whatever the index.
        switch (i) {
            case 0:
                return Refiner.b(context, scope, parametersHolder);
            case 1:
                return Refiner.l(context, scope, parametersHolder);
            default:
                return Refiner.c(context, scope, parametersHolder);
        }
    }
}
