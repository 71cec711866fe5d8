/*
 * Turns WebView download events into calls on AndroidWebViewKt.handleDownload, passing along the
 * web view and Compose State captured here.
 */
package com.valvonix.partners.webview.presentation.view.webview;

import android.webkit.DownloadListener;

import androidx.compose.runtime.State;

public final class WebViewDownloadListener implements DownloadListener {
  public final ValvonixWebView webView;
  public final State state;

  public WebViewDownloadListener(State state, ValvonixWebView valvonixWebView) {
    this.webView = valvonixWebView;
    this.state = state;
  }

  @Override
  public final void onDownloadStart(String str, String str2, String str3, String str4, long j10) {
    // Hands on all five download arguments in the order received, together with the captured
    // webView and state.
    AndroidWebViewKt.handleDownload(this.webView, this.state, str, str2, str3, str4, j10);
  }
}
