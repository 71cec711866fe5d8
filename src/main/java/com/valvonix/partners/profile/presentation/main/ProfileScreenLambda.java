/*
 * Re-runs one of two profile composable blocks with a captured state and changed value, plus the
 * Composer and flags it is called with. classId 0 reruns the main block and any other value reruns
 * the screen-state block.
 */
package com.valvonix.partners.profile.presentation.main;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ProfileScreenLambda implements Function2 {
    /**
     * Set at construction and never changed, this value alone decides which block each invoke
     * reaches.
     */
    public final int classId;
    public final ProfileScreenUiState state;
    public final int changed;

    public ProfileScreenLambda(ProfileScreenUiState profileScreenUiState, int changed, int classId) {
        this.classId = classId;
        this.state = profileScreenUiState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.classId) {
            default: {
                Composer composer = (Composer)object;
                int flags = (Integer)object2;
                return ProfileScreenKt.recomposeProfileScreenState(this.state, this.changed, composer, flags);
            }
            case 0:
        }
        Composer composer = (Composer)object;
        int flags = (Integer)object2;
        return ProfileScreenKt.recomposeMainBlock(this.state, this.changed, composer, flags);
    }
}
