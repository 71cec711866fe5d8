/*
 * Handles clicks on the loading screen through the fragment's presenter. Kind 0 cancels, and any
 * other kind tries again. The clicked view is ignored.
 */
package com.sdk.getidlib.ui.features.loading;

import android.view.View;

public final class LoadingClickListener implements View.OnClickListener {
  public final int kind;
  public final LoadingFragment fragment;

  public LoadingClickListener(LoadingFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    switch (kind) {
      case 0: fragment.getPresenter().onClickCancel(); break;
      default: fragment.getPresenter().onClickTryAgain(); break;
    }
  }
}
