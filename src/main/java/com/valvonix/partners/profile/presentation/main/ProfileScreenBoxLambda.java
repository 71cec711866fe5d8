/*
 * Adapts three three-argument composable calls over one captured ProfileScreenUiState, choosing by
 * classId. 0 draws ProfileScreen inside a BoxScope, 1 renders the refresh content in that
 * BoxScope, and any other value draws MainBlock as a lazy-list item.
 */
package com.valvonix.partners.profile.presentation.main;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ProfileScreenBoxLambda implements Function3 {
    public final int classId;
    public final ProfileScreenUiState state;

    public ProfileScreenBoxLambda(ProfileScreenUiState profileScreenUiState, int classId) {
        this.classId = classId;
        this.state = profileScreenUiState;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        switch (this.classId) {
            default: {
                LazyItemScope scope = (LazyItemScope)object;
                Composer composer = (Composer)object2;
                int flags = (Integer)object3;
                // MainBlock gets 0 as its changed value instead of the incoming flags. The first
                // argument must still be a LazyItemScope, or the cast above throws
                // ClassCastException.
                ProfileScreenKt.MainBlock(this.state, composer, 0);
                return Unit.INSTANCE;
            }
            case 1: {
                BoxScope boxScope = (BoxScope)object;
                Composer composer = (Composer)object2;
                int flags = (Integer)object3;
                // Only this case passes both the BoxScope and the incoming flags through. It also
                // returns the callee's result instead of Unit.
                return ProfileScreenKt.renderRefreshContent(this.state, boxScope, composer, flags);
            }
            case 0:
        }
        BoxScope boxScope = (BoxScope)object;
        Composer composer = (Composer)object2;
        int flags = (Integer)object3;
        ProfileScreenKt.ProfileScreen(this.state, composer, 0);
        return Unit.INSTANCE;
    }
}
