/*
 * Wraps a set of one-argument functions behind a single Function1 chosen by classId, with no other
 * captured state, so two instances with the same id behave the same. invoke casts its argument to
 * the type the chosen target takes and returns the target's result. Targets include the enable-2FA
 * state, design system inputs, switches, text areas and segmented controls, lifecycle creation
 * extras and Ktor client setup.
 */
package com.valvonix.partners.two_fa.presentation.enable2fa;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.lifecycle.viewmodel.CreationExtrasKt;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

import com.valvonix.partners.update_app.presentation.view.apk.ForceUpdateApkBottomSheetKt;
import com.valvonix.uikit.design_system.view.chips.ChipsViewUiState;
import com.valvonix.uikit.design_system.view.input.InputKt;
import com.valvonix.uikit.design_system.view.input.state.InputUiState;
import com.valvonix.uikit.design_system.view.input.state.InputUiStateTestKt;
import com.valvonix.uikit.design_system.view.segmented_control.state.SegmentedControlUiState;
import com.valvonix.uikit.design_system.view.switch_.SwitchUiStateTestKt;
import com.valvonix.uikit.design_system.view.text_area.TextAreaUiStateKt;

import io.ktor.client.HttpClient;
import io.ktor.client.HttpClientConfig;
import io.ktor.client.HttpClientJvmKt;
import io.ktor.client.HttpClientKt;
import io.ktor.client.engine.HttpClientEngineConfig;
import io.ktor.client.engine.HttpClientEngineFactory;
import io.ktor.client.engine.android.AndroidEngineConfig;

import javax.net.ssl.HttpsURLConnection;

import kotlin.jvm.functions.Function1;

public final class UnaryDispatcher implements Function1 {
    // Selects which callback this instance runs.
    public final int classId;

    /**
     * The id is the only input; every other value a target needs must arrive as the invoke
     * argument.
     */
    public UnaryDispatcher(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A wrong argument type throws ClassCastException only when invoke runs, since the
        // constructor checks nothing.
        switch (this.classId) {
            case 0:
                return Enable2FaUiState.ignoreInputCode((String) obj);
            case 1:
                return ForceUpdateApkBottomSheetKt.ignoreDrawScope((DrawScope) obj);
            case 2:
                return ChipsViewUiState.ignoreClickById((String) obj);
            case 3:
                // Ids 3 to 5 share an argument type and call separate InputKt helpers for
                // username, password and new-password fields.
                return InputKt.applyUsernameContentType((SemanticsPropertyReceiver) obj);
            case 4:
                return InputKt.applyPasswordContentType((SemanticsPropertyReceiver) obj);
            case 5:
                return InputKt.applyNewPasswordContentType((SemanticsPropertyReceiver) obj);
            case 6:
                // The boxed Integer is passed as is, so a null argument reaches the target rather
                // than failing here.
                return SegmentedControlUiState.ignoreTabSelection((Integer) obj);
            case 7:
                return SwitchUiStateTestKt.ignoreUncheckedChange((Boolean) obj);
            case 8:
                return SwitchUiStateTestKt.ignoreCheckedChange((Boolean) obj);
            case 9:
                return SwitchUiStateTestKt.ignoreUncheckedDisabledChange((Boolean) obj);
            case 10:
                return SwitchUiStateTestKt.ignoreCheckedDisabledChange((Boolean) obj);
            case 11:
                return TextAreaUiStateKt.ignoreWithMaxTextChange((String) obj);
            case 12:
                return TextAreaUiStateKt.ignoreTextChange((String) obj);
            case 13:
                return CreationExtrasKt.a((MutableCreationExtras) obj);
            case 14:
                // Ids 14 to 18 unbox with booleanValue, so a null argument throws
                // NullPointerException here, unlike ids 7 to 10, which pass the Boolean still
                // boxed.
                return InputUiState.InputPassword.ignoreFocusChange(((Boolean) obj).booleanValue());
            case 15:
                return InputUiState.InputPassword.ignoreVisibilityChange(((Boolean) obj).booleanValue());
            case 16:
                return InputUiState.InputText.ignoreFocusChange(((Boolean) obj).booleanValue());
            case 17:
                return InputUiState.InputTextClose.ignoreFocusChange(((Boolean) obj).booleanValue());
            case 18:
                return InputUiState.InputTextInfo.ignoreFocusChange(((Boolean) obj).booleanValue());
            case 19:
                return InputUiStateTestKt.onTextChange((String) obj);
            case 20:
                return InputUiStateTestKt.onPasswordChange((String) obj);
            case 21:
                return InputUiStateTestKt.onCloseTextChange((String) obj);
            case 22:
                return InputUiStateTestKt.onInfoTextChange((String) obj);
            case 23:
                // Ids 23 to 28 forward to Ktor client members, and the argument type changes from
                // case to case, from HttpClient to its config and engine config.
                return HttpClient.b((HttpClient) obj);
            case 24:
                // Id 24 is the only case that forwards the argument without a cast.
                return HttpClientConfig.f(obj);
            case 25:
                return HttpClientConfig.a((HttpClientEngineConfig) obj);
            case 26:
                return HttpClientJvmKt.a((HttpClientConfig) obj);
            case 27:
                return HttpClientKt.b((HttpClientConfig) obj);
            case 28:
                return HttpClientEngineFactory.DefaultImpls.a((HttpClientEngineConfig) obj);
            // Id 29 and any unlisted id take this branch, which expects an HttpsURLConnection.
            default:
                return AndroidEngineConfig.a((HttpsURLConnection) obj);
        }
    }
}
