/*
 * Uses one Function1 for two callbacks that differ in the type of their argument, with caseIndex
 * choosing which callback runs.
 */
package com.valvonix.partners.webview.presentation.webview;

import android.content.Context;

import androidx.compose.runtime.DisposableEffectScope;

import kotlin.jvm.functions.Function1;

public final class WebViewScreenCallback implements Function1 {
  public final int caseIndex;

  public final WebViewScreenUiState uiState;

  public WebViewScreenCallback(WebViewScreenUiState webViewScreenUiState, int i10) {
    this.caseIndex = i10;
    this.uiState = webViewScreenUiState;
  }

  @Override
  public final Object invoke(Object obj) {
    // The argument is cast by branch: case 0 needs a Context, and any other case needs a
    // DisposableEffectScope, so passing the wrong one throws ClassCastException.
    switch (this.caseIndex) {
      case 0:
        return WebViewScreenKt.createPhotoViewerView(this.uiState, (Context) obj);
      default:
        return WebViewScreenKt.createDisposableEffect(this.uiState, (DisposableEffectScope) obj);
    }
  }
}
