/*
 * Puts two no-argument screen actions behind one Function0, with caseIndex choosing between
 * closing the image and sharing.
 */
package com.valvonix.partners.webview.presentation.webview;

import kotlin.jvm.functions.Function0;

public final class WebViewScreenActionLambda implements Function0 {
  public final int caseIndex;

  public final WebViewScreenUiState uiState;

  public WebViewScreenActionLambda(WebViewScreenUiState webViewScreenUiState, int i10) {
    this.caseIndex = i10;
    this.uiState = webViewScreenUiState;
  }

  @Override
  public final Object invoke() {
    // Only 0 closes the image, and any other value invokes invokeShare.
    switch (this.caseIndex) {
      case 0:
        return WebViewScreenKt.invokeCloseImage(this.uiState);
      default:
        return WebViewScreenKt.invokeShare(this.uiState);
    }
  }
}
