package com.sdk.getidlib.ui.features.liveness;

import android.view.animation.Interpolator;

import com.sdk.getidlib.ui.features.loading.LoadingFragment;

public final class LivenessInterpolator implements Interpolator {
  /**
   * Holds no fragment, so both paths use only the progress value.
   */
  public final int kind;

  public LivenessInterpolator(int kind) {
    this.kind = kind;
  }

  @Override
  public float getInterpolation(float progress) {
    // 0 uses the frame-step rounding; any other value uses the loading quantizer.
    switch (kind) {
      case 0: return LivenessFragmentMain.roundToFrameStep(progress);
      default: return LoadingFragment.quantizeProgress(progress);
    }
  }
}
