/*
 * Maps an index to one single-argument static call and exposes it as a Kotlin Function1 with no
 * captured state. invoke casts its argument to the type the chosen call expects:
 * HttpRequestBuilder for 0 to 15, URLBuilder for 16 and 17, Resources for 18 to 20, animation
 * types for 21 to 27, Float for 28, and Integer for any other index.
 */
package app.dispatch;

import android.content.res.Resources;

import androidx.activity.SystemBarStyle;
import androidx.compose.animation.core.AnimationKt;
import androidx.compose.animation.core.AnimationScope;
import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.SeekableTransitionState;
import androidx.compose.animation.core.SuspendAnimationKt;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.animation.core.VectorConvertersKt;

import io.ktor.client.request.BuildersJvmKt;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.client.request.HttpRequestKt;
import io.ktor.http.URLBuilder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexedFunction1 implements Function1 {
    // Selects which lambda body this instance runs.
    public final int index;

    public IndexedFunction1(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                // The cast is unchecked, so a value of the wrong type for the index throws
                // ClassCastException. Indices 0 to 15 each call a different BuildersJvmKt method.
                return BuildersJvmKt.n((HttpRequestBuilder) obj);
            case 1:
                return BuildersJvmKt.m((HttpRequestBuilder) obj);
            case 2:
                return BuildersJvmKt.d((HttpRequestBuilder) obj);
            case 3:
                return BuildersJvmKt.a((HttpRequestBuilder) obj);
            case 4:
                return BuildersJvmKt.p((HttpRequestBuilder) obj);
            case 5:
                return BuildersJvmKt.g((HttpRequestBuilder) obj);
            case 6:
                return BuildersJvmKt.i((HttpRequestBuilder) obj);
            case 7:
                return BuildersJvmKt.o((HttpRequestBuilder) obj);
            case 8:
                return BuildersJvmKt.l((HttpRequestBuilder) obj);
            case 9:
                return BuildersJvmKt.h((HttpRequestBuilder) obj);
            case 10:
                return BuildersJvmKt.f((HttpRequestBuilder) obj);
            case 11:
                return BuildersJvmKt.k((HttpRequestBuilder) obj);
            case 12:
                return BuildersJvmKt.c((HttpRequestBuilder) obj);
            case 13:
                return BuildersJvmKt.e((HttpRequestBuilder) obj);
            case 14:
                return BuildersJvmKt.j((HttpRequestBuilder) obj);
            case 15:
                return BuildersJvmKt.b((HttpRequestBuilder) obj);
            case 16:
                // Indices 16 and 17 take the URLBuilder itself rather than the request builder.
                return HttpRequestKt.b((URLBuilder) obj);
            case 17:
                return HttpRequestKt.a((URLBuilder) obj);
            case 18:
                // Indices 18 to 20 take Resources and call methods b, c and a in that order.
                return ((SystemBarStyle.Companion) null).b((Resources) obj);
            case 19:
                return ((SystemBarStyle.Companion) null).c((Resources) obj);
            case 20:
                return ((SystemBarStyle.Companion) null).a((Resources) obj);
            case 21:
                // Indices 21 and 22 take an AnimationVector, and 23 to 25 take an AnimationScope.
                return AnimationKt.b((AnimationVector) obj);
            case 22:
                return AnimationKt.a((AnimationVector) obj);
            case 23:
                return SuspendAnimationKt.f((AnimationScope) obj);
            case 24:
                return SuspendAnimationKt.i((AnimationScope) obj);
            case 25:
                return SuspendAnimationKt.b((AnimationScope) obj);
            case 26:
                // Index 26 takes a SeekableTransitionState and 27 takes a Function0.
                return TransitionKt.d((SeekableTransitionState) obj);
            case 27:
                return TransitionKt.c((Function0) obj);
            case 28:
                // Index 28 needs a boxed Float, while the default branch needs an Integer. So
                // index 29 with the value 5 passes its cast, but index 28 with the value 5 throws
                // ClassCastException.
                return VectorConvertersKt.e((Float) obj);
            default:
                return VectorConvertersKt.l((Integer) obj);
        }
    }
}
