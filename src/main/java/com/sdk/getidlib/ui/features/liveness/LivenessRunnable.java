/*
 * When run, calls a static LivenessFragmentMain helper on the stored fragment. Kind 0 shows the
 * good-command state, and any other kind hides the command dialog.
 */
package com.sdk.getidlib.ui.features.liveness;

public final class LivenessRunnable implements Runnable {
  public final int kind;
  public final LivenessFragmentMain fragment;

  public LivenessRunnable(LivenessFragmentMain fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public void run() {
    switch (kind) {
      case 0: LivenessFragmentMain.showCommandGoodOnUi(fragment); break;
      default: LivenessFragmentMain.hideCommandDialog(fragment); break;
    }
  }
}
