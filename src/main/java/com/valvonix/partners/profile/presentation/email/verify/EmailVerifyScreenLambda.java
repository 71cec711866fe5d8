package com.valvonix.partners.profile.presentation.email.verify;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Captures the ColumnScope and uiState so the chosen EmailVerifyScreenKt block can run again with
 * the same inputs. The changed value is passed on with its force bit set.
 */
public final class EmailVerifyScreenLambda implements Function2 {
    public final int classId;
    public final ColumnScope scope;
    public final EmailUiState uiState;
    public final int changed;

    public EmailVerifyScreenLambda(ColumnScope columnScope, EmailUiState emailUiState, int changed, int classId) {
        this.classId = classId;
        this.scope = columnScope;
        this.uiState = emailUiState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // 0 selects invokeIdentityAndOrderBlock after the switch. Any other classId selects
        // invokeIdentityBlock.
        switch (this.classId) {
            default: {
                Composer composer = (Composer)object;
                int flags = (Integer)object2;
                EmailVerifyScreenKt.IdentityBlock(this.scope, this.uiState, composer, this.changed | 1);
                return Unit.INSTANCE;
            }
            case 0:
        }
        Composer composer = (Composer)object;
        int flags = (Integer)object2;
        EmailVerifyScreenKt.IdentityAndOrderBlock(this.scope, this.uiState, composer, this.changed | 1);
        return Unit.INSTANCE;
    }
}
