/*
 * Lets one Function2 class stand for two composables that take the same uiState, with caseIndex
 * choosing which one runs.
 */
package com.valvonix.partners.webview.presentation.view.webview;

import androidx.compose.runtime.Composer;

import com.valvonix.partners.webview.presentation.webview.WebViewScreenKt;
import com.valvonix.partners.webview.presentation.webview.WebViewScreenUiState;

import kotlin.jvm.functions.Function2;

public final class WebViewComposableLambda implements Function2 {
  public final int $changed;
  public final int caseIndex;

  public final WebViewScreenUiState uiState;

  /**
   * As in the constructor signature, i10 becomes $changed and i11 becomes caseIndex, so swapping
   * them selects the wrong branch.
   */
  public WebViewComposableLambda(WebViewScreenUiState webViewScreenUiState, int i10, int i11) {
    this.caseIndex = i11;
    this.uiState = webViewScreenUiState;
    this.$changed = i10;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // Only 0 reaches AndroidWebViewKt.recompose, and every other value renders
    // WebViewScreenKt.recomposeWebViewContent.
    switch (this.caseIndex) {
      case 0:
        return AndroidWebViewKt.recompose(this.uiState, this.$changed, (Composer) obj, (Integer) obj2);
      default:
        return WebViewScreenKt.recomposeWebViewContent(this.uiState, this.$changed, (Composer) obj, (Integer) obj2);
    }
  }
}
