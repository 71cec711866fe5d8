/*
 * Packages a deferred static call as a Runnable. The constructor used fixes the mode a, and run
 * casts the shared Object fields back to the types that constructor took.
 */
package com.google.common.util.concurrent;

import com.google.common.collect.ImmutableList;

public final class f_2 implements Runnable {

    /**
     * Mode tag: 0 from the AggregateFuture constructor, 1 from the InCompletionOrderState
     * constructor. It must match the types in c and d.
     */
    public final int a;

    public final Object c;    // aggregate future, or in-completion-order state

    /**
     * Int passed unchanged to whichever static method run calls.
     */
    public final int b;
    public final Object d;    // future or futures

    public f_2(AggregateFuture target, int i, ListenableFuture argument) {
        this.a = 0;
        this.c = target;
        this.b = i;
        this.d = argument;
    }

    public f_2(Futures.InCompletionOrderState target, ImmutableList futures, int i) {
        this.a = 1;
        this.c = target;
        this.d = futures;
        this.b = i;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                AggregateFuture target = (AggregateFuture) this.c;
                ListenableFuture future = (ListenableFuture) this.d;
                AggregateFuture.x(target, this.b, future);
                return;
            default:
                Futures.a((Futures.InCompletionOrderState) this.c, (ImmutableList) this.d, this.b);
                return;
        }
    }
}
