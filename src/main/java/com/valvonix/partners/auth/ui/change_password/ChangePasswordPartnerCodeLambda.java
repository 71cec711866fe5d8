/*
 * One Function2 class covers six composables that share the signature (String, int, Composer,
 * int), spread over change password, the partner screen, partner code entry and two start screen
 * steps. Each instance captures a string and a flags value. On invocation the id picks the target,
 * and the caller's Composer and unboxed changed value are passed after the captured pair.
 */
package com.valvonix.partners.auth.ui.change_password;

import androidx.compose.runtime.Composer;

import com.valvonix.partners.partnership.presentation.screen.main.PartnerScreenKt;
import com.valvonix.partners.partnership.presentation.ui.enter_code.EnterPartnerCodeViewKt;
import com.valvonix.partners.start_screen.presentation.step2.PointsStep2Kt;
import com.valvonix.partners.start_screen.presentation.step3.PointsStep3Kt;
import com.valvonix.partners.start_screen.presentation.step3.StartScreenStep3Kt;

import kotlin.jvm.functions.Function2;

public final class ChangePasswordPartnerCodeLambda implements Function2 {
    public final int lambdaId;
    public final String text;
    public final int flags;

    /**
     * The id comes last in the parameter list yet selects everything. For example, id 3 sends the
     * text to PointsStep2Kt, while id 5, or any id above 4, reaches StartScreenStep3Kt through the
     * default branch.
     */
    public ChangePasswordPartnerCodeLambda(String str, int flags, int id) {
        this.lambdaId = id;
        this.text = str;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int id = this.lambdaId;
        Composer composer = (Composer) composerArg;
        // A null changed argument throws NullPointerException here, before any target runs.
        int intValue = ((Integer) changedArg).intValue();
        switch (id) {
            case 0:
                return ChangePasswordScreenKt.recomposeChangePasswordScreenWithString(this.text, this.flags, composer, intValue);
            case 1:
                return PartnerScreenKt.recomposePartnerScreen(this.text, this.flags, composer, intValue);
            case 2:
                return EnterPartnerCodeViewKt.recomposeEnterPartnerCodeView(this.text, this.flags, composer, intValue);
            case 3:
                return PointsStep2Kt.invokeDescriptionRowItem(this.text, this.flags, composer, intValue);
            case 4:
                return PointsStep3Kt.rowItemLambda(this.text, this.flags, composer, intValue);
            default:
                return StartScreenStep3Kt.invokeDrawAmount(this.text, this.flags, composer, intValue);
        }
    }
}
