/*
 * Puts two scoped composable bodies behind one Function3, rendering either the nav-bar actions in
 * a RowScope or the screen content in a BoxScope.
 */
package com.valvonix.partners.webview.presentation.webview;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class WebViewScreenRowBoxLambda implements Function3 {
  public final int caseIndex;

  public final WebViewScreenUiState uiState;

  public WebViewScreenRowBoxLambda(WebViewScreenUiState webViewScreenUiState, int i10) {
    this.caseIndex = i10;
    this.uiState = webViewScreenUiState;
  }

  @Override
  public final Object invoke(Object obj, Object obj2, Object obj3) {
    // The default label is empty, so every caseIndex other than 0 leaves the switch and reaches
    // the renderScreenContent return below.
    switch(this.caseIndex) {
      case 0:
        // Unboxing obj3 throws NullPointerException if it is null; the same cast is repeated on
        // the fallthrough path.
        return WebViewScreenKt.renderNavBarActions(this.uiState, (RowScope)obj, (Composer)obj2, (int)(Integer) obj3);
      default:
    }
    return WebViewScreenKt.renderScreenContent(this.uiState, (BoxScope)obj, (Composer)obj2, (int)(Integer) obj3);
  }
}
