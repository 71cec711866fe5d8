/*
 * Turns smooth animation progress into steps, so the animation jumps from frame to frame instead
 * of blending between them.
 */
package com.sdk.getidlib.ui.features.liveness;

import android.view.animation.Interpolator;

import com.sdk.getidlib.ui.features.loading.LoadingFragment;

public final class LivenessInterpolator implements Interpolator {
  public final int kind;

  public LivenessInterpolator(int kind) {
    this.kind = kind;
  }

  @Override
  public float getInterpolation(float progress) {
    // 0 uses the liveness frame steps; any other value uses the loading frame steps.
    switch (kind) {
      // If the count were 10, progress 0.37 gives floor(3.7) / 10 = 0.3, so each step holds for a
      // tenth of the run. A progress of 1.0 gives exactly 1.
      case 0: return (float) Math.floor(progress * LivenessFragmentMain.ANIM_FRAME_COUNT) / LivenessFragmentMain.ANIM_FRAME_COUNT;
      default: return (float) Math.floor(progress * LoadingFragment.ANIM_FRAME_COUNT) / LoadingFragment.ANIM_FRAME_COUNT;
    }
  }
}
