/*
 * One class serves two unrelated callback roles, chosen by the constructor used: a sample eviction
 * test for a sliding weighted bandwidth average, and a bitmap-ready callback for a selfie screen.
 * An instance only fits the role it was built for, because each callback casts b to that role's
 * type.
 */
package androidx.media3.exoplayer.upstream.experimental;

import android.graphics.Bitmap;

import androidx.media3.common.util.Clock;

import com.otaliastudios.cameraview.BitmapCallback;
import com.sdk.obvizo.ui.features.selfie.SelfieFragmentMain;

import java.util.Deque;

public final class a_2 implements SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction, BitmapCallback {
    /**
     * The maximum age handed to the eviction check, or the value passed back along with each
     * converted bitmap.
     */
    public final long a;
    // Holds the Clock for sample eviction or the SelfieFragmentMain that receives bitmaps.
    public final Object b;

    public a_2(long maxAge, Clock clock) {
        this.a = maxAge;
        this.b = clock;
    }

    public a_2(SelfieFragmentMain fragment, long value) {
        this.b = fragment;
        this.a = value;
    }

    @Override
    public final void onBitmapReady(Bitmap result) {
        SelfieFragmentMain.onBitmapConverted((SelfieFragmentMain) this.b, this.a, result);
    }

    @Override
    public final boolean shouldEvictSample(Deque currentSamples) {
        return SlidingWeightedAverageBandwidthStatistic.a(this.a, (Clock) this.b, currentSamples);
    }
}
