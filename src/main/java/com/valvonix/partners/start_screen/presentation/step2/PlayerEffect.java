package com.valvonix.partners.start_screen.presentation.step2;

import android.content.Context;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;

import kotlin.jvm.functions.Function1;

/**
 * Four lifecycle effect bodies share one capture list: context, source, a long state and two
 * MutableStates.
 */
public final class PlayerEffect implements Function1 {
    // Selects which lifecycle effect is run.
    public final int variant;
    public final Context context;
    public final String source;
    public final MutableLongState longState;
    public final MutableState firstState;
    public final MutableState secondState;

    public PlayerEffect(Context context, String source, MutableLongState longState, MutableState firstState, MutableState secondState, int variant) {
        this.variant = variant;
        this.context = context;
        this.source = source;
        this.longState = longState;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object scope) {
        // Even variants receive a LifecycleStartStopEffectScope and odd ones a
        // LifecycleResumePauseEffectScope, and the other scope type throws ClassCastException.
        // Variants 0 and 1 are PlayerStep2's effects, and 2 and 3 are PlayerBackground's, whose
        // bodies are the same, so they call PlayerStep2Kt too. Values above 3 act as 3.
        switch (this.variant) {
            case 0:
            case 2:
                return PlayerStep2Kt.startStopEffect((LifecycleStartStopEffectScope) scope, this.context, this.source, this.longState, this.firstState, this.secondState);
            default:
                return PlayerStep2Kt.pauseOrDisposeEffect((LifecycleResumePauseEffectScope) scope, this.context, this.source, this.longState, this.firstState, this.secondState);
        }
    }
}
