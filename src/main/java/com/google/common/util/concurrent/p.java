/*
 * Captures a receiver, a reflective Method and its argument array so the invocation can run later
 * as a Callable. call hands all three to SimpleTimeLimiter$1.a.
 */
package com.google.common.util.concurrent;

import java.lang.reflect.Method;
import java.util.concurrent.Callable;

public final class p implements Callable {

    public final Object[] c;

    public final Method a;

    public final Object b;

    public p(Object receiver, Method method, Object[] args) {
        this.a = method;
        this.b = receiver;
        this.c = args;
    }

    @Override
    public final Object call() {
        Object receiver = this.b;
        Object[] args = this.c;
        return SimpleTimeLimiter$1.a(receiver, this.a, args);
    }
}
