/*
 * Provides two Compose content lambdas from one Function3 class, each closing over a
 * ComposeScreen.ChatScreen and its ChatScreenUiState. Id 0 draws navigation bar actions in a
 * RowScope, and any other id draws content inside a BoxScope. invoke casts the scope, the Composer
 * and the boxed change flags, then delegates to ChatScreenKt with the captured screen and state.
 */
package com.valvonix.partners.chat.presentation;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import com.valvonix.partners.coordinator.ComposeScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ChatScreenLambda implements Function3 {
    // Selects which lambda body invoke() runs
    public final int lambdaId;
    public final ComposeScreen.ChatScreen screen;
    public final ChatScreenUiState state;

    public ChatScreenLambda(ComposeScreen.ChatScreen chatScreen, ChatScreenUiState chatScreenUiState, int lambdaId) {
        this.lambdaId = lambdaId;
        this.screen = chatScreen;
        this.state = chatScreenUiState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.lambdaId) {
            case 0:
                RowScope MarketsNavigationBar = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // The argument order differs from the content branch, with the scope first here.
                // Unit is returned because the result of renderNavBarActions is not passed on,
                // while renderContent's result is.
                ChatScreenKt.renderNavBarActions(MarketsNavigationBar, this.screen, this.state, composer, intValue);
                return Unit.INSTANCE;
            default:
                BoxScope MarketsScaffold = (BoxScope) scopeArg;
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                return ChatScreenKt.renderContent(this.screen, this.state, MarketsScaffold, composer2, intValue2);
        }
    }
}
