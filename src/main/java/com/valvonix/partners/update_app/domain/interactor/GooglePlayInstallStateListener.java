/*
 * Forwards each install-state update to a newly created
 * GooglePlayUpdateInteractor.GooglePlayInstallStateListener, so that nested class does all the
 * handling.
 */
package com.valvonix.partners.update_app.domain.interactor;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

public final class GooglePlayInstallStateListener implements InstallStateUpdatedListener {
  @Override
  public final void onStateUpdate(InstallState installState) {
    new GooglePlayUpdateInteractor.GooglePlayInstallStateListener().onStateUpdate(installState);
  }
}
