/*
 * Bundles a Supplier and a Callable into one Callable whose call hands both to Callables.c
 * unchanged.
 */
package com.google.common.util.concurrent;

import com.google.common.base.Supplier;

import java.util.concurrent.Callable;

public final class h implements Callable {
    public final Supplier a;
    public final Callable b;

    public h(Supplier supplier, Callable task) {
        this.a = supplier;
        this.b = task;
    }

    @Override
    public final Object call() {
        return Callables.c(this.a, this.b);
    }
}
