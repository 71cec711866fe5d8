/*
 * Stateless Runnable whose run does nothing but call onFlushComplete.
 */
package com.valvonix.partners.coordinator;

public final class ForceLogoutRunnable implements Runnable {
    @Override
    public final void run() {
        CoordinatorInteractor$forceLogout$1.onFlushComplete();
    }
}
